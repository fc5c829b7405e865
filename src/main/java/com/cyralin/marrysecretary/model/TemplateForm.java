/*
 * Holds a template listing result: a status code and message, an Invitation, page defaults and a
 * list of Template entries, each with image sources, a preview, text fields and one ImgMessage.
 * The code here never assigns these fields and only reads them through getters. The list getters
 * hand back new lists, so callers can iterate without null checks.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an instance also writes info, pagedefault and every template, so those field types
 * must be Serializable for the write to succeed.
 */
public class TemplateForm implements Serializable {

    private int code;

    Invitation info;

    public Invitation getInfo() {
        return info;
    }


    private String message;
    PageDefault pagedefault;
    private List<Template> tpls;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageDefault getPageDefault() {
        return pagedefault;
    }

    public List<Template> getTpls() {
        // When tpls is null, each call returns a new empty list, so items added to that result are
        // not kept on this object.
        return tpls == null ? new ArrayList<>() : tpls;
    }

    public static class Template implements Serializable {

        String imgsrc2;
        String imgsrc3;

        /**
         * Wraps the single imagemessages value in a new one-element list on every call; when
         * imagemessages is null the list still has size 1 and holds a null element.
         */
        public List<PageForm.ImgMessage> getImagemessages() {
            List<PageForm.ImgMessage> imgMessages = new ArrayList<>();
            imgMessages.add(imagemessages);
            return imgMessages;
        }

        PageForm.ImgMessage imagemessages;

        public String getWmessage() {
            return wmessage;
        }

        public String getAddressmessage() {
            return addressmessage;
        }

        public String getMarrymessage() {
            return marrymessage;
        }

        String addressmessage;
        String marrymessage;

        public String getMmessage() {
            return mmessage;
        }


        public int getImagenumber() {
            return imagenumber;
        }

        int imagenumber;

        public String getImgsrc2() {
            return imgsrc2;
        }


        public String getImgsrc3() {
            return imgsrc3;
        }


        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public String getPreview() {
            return preview;
        }

        String wmessage;

        String mmessage;

        String marrychinamessage;

        public String getMarrychinamessage() {
            return marrychinamessage;
        }

        String id;
        String title;
        String imgsrc;
        String preview;
    }
}
