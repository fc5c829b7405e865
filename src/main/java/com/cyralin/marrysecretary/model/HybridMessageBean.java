/*
 * Models the mixed message-list reply: a numeric code and message, two unread label texts and the
 * Info entries. getInfo and four of Info's fields fall back to empty values, so lists can be
 * looped and those fields switched on without null checks; the other getters may return null.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 复合消息列表的回复(usermessage/messagexmslist)：
 * {"code":1,"message":"..","isread0":"3","isread1":"1","info":[{...}]}
 * isread0 / isread1 是 istype 为 0 / 1 的两类消息未读时显示的标签文字。
 */
public class HybridMessageBean {

    /**
     * An int, so a missing code reads as 0.
     */
    int code;
    String message;
    String isread0;
    String isread1;

    List<Info> info;

    public HybridMessageBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getIsread0() {
        return isread0;
    }

    public String getIsread1() {
        return isread1;
    }

    /**
     * The empty list is stored in the field, so repeated calls return the same list.
     */
    public List<Info> getInfo() {
        if (info == null) {
            info = new ArrayList<>();
        }
        return info;
    }

    /**
     * 一条消息；istype 0/1 是分类消息，2 按 desc 打开对应的界面，isread 为 0 表示未读。
     * 列表和点击处直接 switch / equals 这几个字段，所以 imgsrc、isread、istype、desc 缺少时返回空串。
     */
    public static class Info {

        String id;
        String title;
        String content;
        String formatTime;
        String imgsrc;
        String isread;
        String istype;
        String desc;
        String shopid;
        String orderid;
        String servicelevel;
        String photodate;
        String remarktype;
        String messageurl;

        public Info() {
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public String getImgsrc() {
            return imgsrc == null ? "" : imgsrc;
        }

        /**
         * A message is unread only when this equals "0"; a missing isread gives "", which does not
         * equal "0".
         */
        public String getIsread() {
            return isread == null ? "" : isread;
        }

        public String getIstype() {
            // switch on a null String throws NullPointerException, which the empty fallback
            // avoids; e.g. a missing istype matches no case.
            return istype == null ? "" : istype;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getShopid() {
            return shopid;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getServicelevel() {
            return servicelevel;
        }

        public String getPhotodate() {
            return photodate;
        }

        public String getRemarktype() {
            return remarktype;
        }

        public String getMessageurl() {
            return messageurl;
        }

        @Override
        public String toString() {
            // Prints only identifying and routing fields; content, time and the rest are left out,
            // and absent fields print as null.
            return "Info{id=" + id + ", title=" + title + ", istype=" + istype + ", desc=" + desc
                    + ", isread=" + isread + ", shopid=" + shopid + ", orderid=" + orderid + "}";
        }
    }
}
