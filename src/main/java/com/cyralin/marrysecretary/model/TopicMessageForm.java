/*
 * Carries a paged message thread: a status code and message, page defaults, and a Data block with
 * paging numbers, counters, the theme id and a list of Message entries. Each Message has its
 * content, post time and the member being replied to. Nothing here assigns the fields and the
 * getters only read them. The message list and the reply avatar fall back to empty values instead
 * of null.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

public class TopicMessageForm {

    int code;

    Data data;

    String message;


    private PageDefault pagedefault;

    public Data getData() {
        return data;
    }

    public PageDefault getPagedefault() {
        return pagedefault;
    }

    public int getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }


    public static class Data {

        int appear;
        int count_thememessage;
        int count_zanmessage;
        int floor;

        List<Message> messages;

        int page;
        String theme_id;

        public int getAppear() {
            return appear;
        }

        public int getCount_thememessage() {
            return count_thememessage;
        }

        public int getCount_zanmessage() {
            return count_zanmessage;
        }

        public int getFloor() {
            return floor;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public int getPage() {
            return page;
        }

        /**
         * A null list gives a new empty ArrayList on each call, so additions to it are lost. A
         * non-null list is returned as is, so changes to it show in this object.
         */
        public List<Message> getMessages() {
            return messages == null ? new ArrayList<Message>() : messages;
        }


        /**
         * Messages are printed through List.toString, so each Message appears in its default
         * Object form, because Message does not override toString.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "messages=" + messages +
                    ", page=" + page +
                    ", floor=" + floor +
                    ", theme_id='" + theme_id + '\'' +
                    ", count_thememessage=" + count_thememessage +
                    ", count_zanmessage=" + count_zanmessage +
                    ", appear=" + appear +
                    '}';
        }

    }

    public static class Message {
        String id;
        int reply_id; //     回复哪个
        String replymember_avatar;
        String replymember_name;
        String theme_id;


        public String getId() {
            return id;
        }

        public int getReply_id() {
            return reply_id;
        }

        /**
         * Returns "" in place of null so callers always get a non-null avatar string; the name and
         * the other fields can still return null.
         */
        public String getReplymember_avatar() {
            return replymember_avatar == null ? "" : replymember_avatar;
        }

        public String getReplymember_name() {
            return replymember_name;
        }

        public String getTheme_id() {
            return theme_id;
        }

        public String getPosttime() {
            return posttime;
        }

        public String getReplymember_id() {
            return replymember_id;
        }

        public String getReplycontent() {
            return replycontent;
        }

        public String getContent() {
            return content;
        }

        String posttime;
        String replymember_id;
        String replycontent;
        String content;
    }
}
