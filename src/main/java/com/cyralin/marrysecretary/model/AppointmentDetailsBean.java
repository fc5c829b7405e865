/*
 * The outer bean holds the one appointment, and Appointment carries the reply's fields as plain
 * text with no parsing or defaults. Because nothing here replaces null, both appointment and each
 * field are null when the reply omits them. Callers must tell a null feedtime from the empty one
 * that marks no visit yet.
 */
package com.cyralin.marrysecretary.model;

/**
 * 预约详情(Ecshop/appointment_detail)的回复：appointment 是这一条预约。
 * appointment_feedtime 为空字符串表示商家还没回访。
 */
public class AppointmentDetailsBean {

    /**
     * Null when the reply has no appointment object; getAppointment returns it unchanged.
     */
    Appointment appointment;

    public AppointmentDetailsBean() {
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public static class Appointment {

        String goods_name;
        String goods_image;
        String store_name;
        String store_avatar;
        String appointment_time;
        /** 预约码 */
        String appointment_code;
        /**
         * Feedback state as text, the same kind of value the list row carries; compare it as a
         * string.
         */
        String appointment_isfeed;
        String appointment_feedtime;

        public Appointment() {
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public String getAppointment_code() {
            return appointment_code;
        }

        public String getAppointment_isfeed() {
            return appointment_isfeed;
        }

        public String getAppointment_feedtime() {
            return appointment_feedtime;
        }
    }
}
