/*
 * Read-only schedule reply holding several parts. The assigned photographer and dresser come as
 * names and numbers in text. Int flags decide which buttons show, the online-booked photographer
 * is a Camera, and the service contact is a Datang. Nothing here assigns fields, so absent flags
 * read as 0 (button hidden) and absent objects as null, which callers must check before using
 * online_camer or datang.
 */
package com.cyralin.marrysecretary.model;

/**
 * 摄影师化妆师安排（myorders/cameramand 的回复）
 */
public class CameramandBean {

    /** 摄影师 */
    String cameramand;
    String cameramand_number;
    /** 化妆师 */
    String dresser;
    String dresser_number;
    /** 说明文字 */
    String camer_dresser_explain;
    /** 拍照日期，传给在线选摄影师 */
    String photodate;
    /**
     * Service level as text, handed on unparsed.
     */
    String servicelevel;
    /** 1: 显示“在线选摄影师”按钮 */
    int bookbtn;
    /** 1: 显示“预约记录”按钮 */
    int lookbtn;
    /** 1: 自选的摄影师，头像可点 */
    int isdiycamer;
    /** 在线预约的摄影师 */
    Camera online_camer;
    /** 负责的客服 */
    Datang datang;

    public CameramandBean() {
    }

    public String getCameramand() {
        return cameramand;
    }

    public String getCameramand_number() {
        return cameramand_number;
    }

    public String getDresser() {
        return dresser;
    }

    public String getDresser_number() {
        return dresser_number;
    }

    public String getCamer_dresser_explain() {
        return camer_dresser_explain;
    }

    public String getPhotodate() {
        return photodate;
    }

    public String getServicelevel() {
        return servicelevel;
    }

    public int getBookbtn() {
        return bookbtn;
    }

    public int getLookbtn() {
        return lookbtn;
    }

    public int getIsdiycamer() {
        return isdiycamer;
    }

    /**
     * Null when the reply has no online booking; this Camera comes from the reply, not a parcel,
     * so its transient selected flag starts false.
     */
    public Camera getOnline_camer() {
        return online_camer;
    }

    /**
     * Null when the reply has no contact object.
     */
    public Datang getDatang() {
        return datang;
    }

    /**
     * 客服：姓名、电话、部门
     */
    public static class Datang {
        /**
         * Contact fields are plain text; phone is not checked or formatted here.
         */
        String name;
        String phone;
        String departmentname;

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
}
