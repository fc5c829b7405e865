/*
 * Carries the server's answer to a login or profile request: a status code and message, the user
 * id and store flag at the top level, and the profile in a nested User. User's setters let the app
 * fill in or edit the profile locally before the object is stored again.
 */
package com.cyralin.marrysecretary.model;

/**
 * 登录和获取用户信息的回复。登录接口只返回 uid，调用方自己建一个 User 放进 data；
 * 整个对象由 SpUtil.putEntityPreferences 存成 JSON，AppApplication 里保存当前用户。
 */
public class UserCommon {

    /**
     * The reply's status code; nothing in this class interprets its values.
     */
    int code;
    String message;

    /** 登录用户的 id */
    String uid;
    /** "1" 表示用户有商城权限 */
    String ecshop;

    /**
     * The user profile. It stays null until a reply carries one or setData is called, and getData
     * returns it unchecked.
     */
    User data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public String getEcshop() {
        return ecshop;
    }

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    /**
     * 用户资料；sex 为 "0" 保密、"1" 男、"2" 女
     */
    public static class User {

        /**
         * Every profile field is kept as the string the server sends, including the counts and
         * dates, so nothing here parses or validates them.
         */
        String id;
        String user_login;
        String user_nicename;
        String signature;
        String sex;
        String avatar;
        String birthday;
        String marrydate;
        String ordercount;

        public User() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public void setUser_nicename(String user_nicename) {
            this.user_nicename = user_nicename;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Unlike marrydate, birthday has no setter, so it only changes when a whole new User is
         * read or assigned.
         */
        public String getBirthday() {
            return birthday;
        }

        public String getMarrydate() {
            return marrydate;
        }

        public void setMarrydate(String marrydate) {
            this.marrydate = marrydate;
        }

        /**
         * The order count is read-only here and never computed locally.
         */
        public String getOrdercount() {
            return ordercount;
        }

        @Override
        public String toString() {
            return "User{id='" + id + "', user_login='" + user_login + "', user_nicename='" + user_nicename + "'}";
        }
    }
}
