/*
 * The outer bean wraps the appointment list, and each AppointmentlistBean is one row whose fields
 * hold the reply's text unchanged. No code here fills, parses or checks a field. The list and any
 * field are therefore null when the reply lacks them, and times and states stay strings for the
 * screens to compare.
 */
package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * 预约列表(ecshop/appointment_list)的回复，appointment_isfeed 是商家回访状态的文字，如 "商家未回访"。
 */
public class AppointmentBean {

    /**
     * Package-private without a setter; null, not empty, when the reply has no list, so callers
     * iterating it must check first.
     */
    List<AppointmentlistBean> appointmentlist;

    public AppointmentBean() {
    }

    public List<AppointmentlistBean> getAppointmentlist() {
        return appointmentlist;
    }

    public static class AppointmentlistBean {

        String appointment_id;
        String goods_name;
        String goods_image;
        String store_name;
        String store_avatar;
        /** 预约时间，空字符串表示商家还没安排 */
        String appointment_time;
        String appointment_isfeed;

        public AppointmentlistBean() {
        }

        public String getAppointment_id() {
            return appointment_id;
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

        public String getAppointment_isfeed() {
            return appointment_isfeed;
        }
    }
}
