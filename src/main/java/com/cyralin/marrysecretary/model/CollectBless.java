/*
 * Parsed reply of the collected blessings: a code, a message and a list of entries, each holding
 * the sender's nickname and avatar, the text and the time, all as strings. getInfo replaces a
 * missing list with an empty one and keeps it, so callers can iterate without a null check and get
 * the same list on each call.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 收集到的祝福(bless/blesscount)：
 * {"code":1,"message":"..","info":[{"id":"1","nickname":"..","avatar":"..","content":"..","addtime":".."}]}
 */
public class CollectBless {

    int code;
    String message;

    ArrayList<InfoEntity> info;

    public CollectBless() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<InfoEntity> getInfo() {
        // Stored back, so items added through the returned list stay on the bean.
        if (info == null) {
            info = new ArrayList<>();
        }
        return info;
    }

    /**
     * 一条祝福：送祝福的人(昵称、头像)、内容和时间
     */
    public static class InfoEntity {

        String id;
        String nickname;
        String avatar;
        String content;
        String addtime;

        public InfoEntity() {
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Returned raw and may be null. There is no "" fallback here.
         */
        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
