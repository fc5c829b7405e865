/*
 * Serializable holder for an advertisement reply: a code and message plus one InfoEntity with the
 * ad's id, title, image path, status flags, creation time and link. Every value, numbers included,
 * is held as a String. The outer class has getters and setters, while InfoEntity exposes only
 * getters, so its fields are set only by code that writes them directly.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

public class AdvconBean implements Serializable {

    /**
     * code : 0
     * message : null
     * info : {"id":"206","ads_id":"45","title":"便宜好吃的兰州拉面","image":"/Public/upload/advcon/2017/08/15/59924de02a347.jpg","status":"1","isdelete":"0","createtime":"1502600416","href":"http://www.sample.example"}
     */

    private String code;
    private String message;
    private InfoEntity info;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * InfoEntity is Serializable as well, so an AdvconBean with info set can be serialized whole.
     */
    public static class InfoEntity implements Serializable {
        /**
         * id : 206
         * ads_id : 45
         * title : 便宜好吃的兰州拉面
         * image : /Public/upload/advcon/2017/08/15/59924de02a347.jpg
         * status : 1
         * isdelete : 0
         * createtime : 1502600416
         * href : http://www.sample.example
         */

        private String id;
        private String ads_id;
        private String title;
        private String image;
        private String status;
        private String isdelete;
        private String createtime;
        private String href;

        public String getId() {
            return id;
        }

        public String getAds_id() {
            return ads_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns "" instead of null, so callers can concatenate it or call methods on it without
         * a null check.
         */
        public String getImage() {
            return image == null ? "" : image;
        }

        public String getStatus() {
            return status;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public String getCreatetime() {
            return createtime;
        }

        /**
         * Follows the same null-to-empty rule as getImage; every other getter here can return
         * null.
         */
        public String getHref() {
            return href == null ? "" : href;
        }


        /**
         * Lists every InfoEntity field, and unset fields print as "null".
         */
        @Override
        public String toString() {
            return "InfoEntity{" +
                    "id='" + id + '\'' +
                    ", ads_id='" + ads_id + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", status='" + status + '\'' +
                    ", isdelete='" + isdelete + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", href='" + href + '\'' +
                    '}';
        }
    }
}
