/*
 * Holds the pickup-time reply: the date string, its explanation, the contact person and the latest
 * network-disk entry. Every getter returns its field unchanged, so whatever the reply omits comes
 * back as null.
 */
package com.cyralin.marrysecretary.model;

/**
 * 取件时间（getphoto/getphotodate 的回复）
 */
public class GetphotodateBean {

    /**
     * 形如 "2024-05-18-09-30"
     */
    private String getphotodate;
    /**
     * Its getter has no null fallback, so a reply without this key gives null.
     */
    private String getphoto_explain;
    /**
     * 负责的客服
     */
    private Datang datang;
    /**
     * 最新的网盘地址
     */
    private Wangpan wangpan;

    public GetphotodateBean() {
    }

    public String getGetphotodate() {
        return getphotodate;
    }

    public String getGetphoto_explain() {
        return getphoto_explain;
    }

    /**
     * Null when the reply has no contact block, so check it before reading name, phone or
     * departmentname.
     */
    public Datang getDatang() {
        return datang;
    }

    /**
     * Likewise null when the reply has no disk block.
     */
    public Wangpan getWangpan() {
        return wangpan;
    }

    /**
     * 客服：姓名、电话、部门
     */
    public static class Datang {
        private String name;
        private String phone;
        private String departmentname;

        public Datang() {
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDepartmentname() {
            return departmentname;
        }
    }

    /**
     * 网盘：显示的文字和复制的地址
     */
    public static class Wangpan {
        private String content;
        private String url;

        public Wangpan() {
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
