/*
 * Serializable holder for guest replies: a status code, a message, three count strings and a list
 * of InfoEntity rows, one per reply. The three count getters replace a missing count with "0" and
 * store it, so the first read changes the object and later reads return that same "0". The other
 * getters return fields as set, except createtime, which falls back to a single space.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 宾客答复
 */

public class FeedbackBean implements Serializable {

    private String code;
    private String message;
    private String dinnercount;
    private String determincount;
    private String absentcount;
    private ArrayList<InfoEntity> info;

    public void setDinnercount(String dinnercount) {
        this.dinnercount = dinnercount;
    }

    public String getDinnercount() {
        // For example, if dinnercount was never set, the first call assigns "0" and returns it; a
        // later setDinnercount(null) makes the next call fill in "0" again.
        if (null == dinnercount) {
            dinnercount = "0";
        }
        return this.dinnercount;
    }

    /**
     * There is no setter for determincount; when it was never filled, this getter yields "0".
     */
    public String getDetermincount() {
        if (null == determincount) {
            determincount = "0";
        }
        return this.determincount;
    }

    public String getAbsentcount() {
        if (null == absentcount) {
            absentcount = "0";
        }
        return this.absentcount;
    }

    public void setAbsentcount(String absentcount) {
        this.absentcount = absentcount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInfo(ArrayList<InfoEntity> info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<InfoEntity> getInfo() {
        return info;
    }

    /**
     * One guest reply, all kept as strings: ids for the reply, the user and the invitation, the
     * guest name, a dinner flag, a number, a phone, message text, a creation time and a delete
     * flag.
     */
    public static class InfoEntity implements Serializable {
        private String id;
        private String uid;
        private String invitid;
        private String uname;
        private String is_dinner;
        private String number;
        private String phone;
        private String context;
        private String createtime;
        private String isdelete;

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setInvitid(String invitid) {
            this.invitid = invitid;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setIs_dinner(String is_dinner) {
            this.is_dinner = is_dinner;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setIsdelete(String isdelete) {
            this.isdelete = isdelete;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getInvitid() {
            return invitid;
        }

        public String getUname() {
            return uname;
        }

        public String getIs_dinner() {
            return is_dinner;
        }

        public String getNumber() {
            return number;
        }

        public String getPhone() {
            return phone;
        }

        public String getContext() {
            return context;
        }

        /**
         * Returns a single space rather than an empty string when createtime is absent, so a
         * missing value never reads as empty.
         */
        public String getCreatetime() {
            return createtime == null ? " " : createtime;
        }

        public String getIsdelete() {
            return isdelete;
        }
    }
}
