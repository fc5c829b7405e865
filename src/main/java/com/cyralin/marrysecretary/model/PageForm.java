/*
 * Carries a response code, a message and a list of nested Page entries. Each Page holds image
 * sources, a title, ids, an ordering value and a list of ImgMessage boxes giving a width, height
 * and x/y position. Every list getter substitutes an empty list for null, and getImgsrc
 * substitutes "" for null, so callers can iterate without null checks. Page can be copied with
 * clone, and its constructors let code build one from an image count, a source and boxes.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageForm {

    int code;
    String message;
    /**
     * Page here resolves to the nested PageForm.Page, which shadows the top-level model Page in
     * the same package, so the two types are not interchangeable.
     */
    List<Page> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Page> getInfo() {
        if (info==null){
            // Unlike OrderListBean.getData, the fresh list is not stored, so items added to it
            // while info is null are lost on the next call.
            return new ArrayList<>();
        }
        return info;
    }


    /**
     * The copy made by clone is shallow: Object.clone copies field values, so the clone and the
     * original share the same img2srcs and imagessages list objects, and changing one list changes
     * both.
     */
    public static class Page implements Serializable,Cloneable {

        int imgnumber;
        String imgsrc;
        String imgsrc1;
        String title;
        String id;
        String tplid;
        String imgsrc2;
        List<String> img2srcs;
        String listorder;

        List<ImgMessage> imagessages;

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public List<String> getImg2srcs() {
            if (img2srcs == null){
                // Same behaviour as getInfo: a new, unstored empty list each time the field is
                // null.
                return new ArrayList<>();
            }
            return img2srcs;
        }

        public String getListorder() {
            return listorder;
        }

        public void setListorder(String listorder) {
            this.listorder = listorder;
        }

        public String getImgsrc2() {
            return imgsrc2;
        }

        public Page() {
        }

        /**
         * Keeps the caller's list reference as given, and leaves the fields it does not take
         * (title, ids, other sources) null.
         */
        public Page(int imgnumber, String imgsrc, List<ImgMessage> imagessages) {
            this.imgnumber = imgnumber;
            this.imgsrc = imgsrc;
            this.imagessages = imagessages;
        }

        public String getImgsrc() {
            // Maps a null source to "", so string operations on the result do not throw. The other
            // getters return their raw, possibly null, values.
            return imgsrc==null?"":imgsrc;
        }

        public int getImgnumber() {
            return imgnumber;
        }

        public String getTplid() {
            return tplid;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgsrc1() {
            return imgsrc1;
        }

        public List<ImgMessage> getImagessages() {
            if (imagessages == null){
                return new ArrayList<>();
            }
            return imagessages;
        }

        @Override
        public String toString() {
            // Leaves out imgsrc2, img2srcs and imagessages, so two Pages that differ only in those
            // print the same.
            return "Page{" +
                    "tplid='" + tplid + '\'' +
                    ", id='" + id + '\'' +
                    ", imgnumber=" + imgnumber +
                    ", title='" + title + '\'' +
                    ", imgsrc1='" + imgsrc1 + '\'' +
                    ", imgsrc='" + imgsrc + '\'' +
                    ", listorder='" + listorder + '\'' +
                    '}';
        }

        @Override
        public Object clone() {
            // The class implements Cloneable, so super.clone does not throw here and the catch
            // block is not reached. Callers must cast the returned Object back to Page.
            Object o = null;
            try {
                o = super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }



    /**
     * Four int coordinates with getters only. Any value never assigned reads 0, so an unset box
     * has zero size at the origin.
     */
    public static class ImgMessage implements Serializable{

        int width;
        int height;
        int x;
        int y;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        @Override
        public String toString() {
            return "ImgMessage{" +
                    "width=" + width +
                    ", height=" + height +
                    ", x=" + x +
                    ", y=" + y +
                    '}';
        }
    }
}
