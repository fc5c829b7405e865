/*
 * Models a response made of a numeric code, a message, a list of budget plans and one block
 * holding content and an image source. No field has a setter, and the getters return values as
 * stored, except getInfo, which replaces a missing list with an empty one.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

public class WeddingBudgetForm {
    int code;
    String message;
    List<WeddingBudget> info;

    BaseInfo baseinfo;

    public BaseInfo getBaseinfo() {
        return baseinfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * When info is null, this creates an empty ArrayList and keeps it in the field. Later calls
     * return that same list, and callers can loop over it without a null check.
     */
    public List<WeddingBudget> getInfo() {
        if (info==null){
            info=new ArrayList<>();
        }
        return info;
    }

    public static class BaseInfo{
        String content;
        String imgsrc;

        public String getContent() {
            return content;
        }

        public String getImgsrc() {
            return imgsrc;
        }
    }
    /**
     * One plan row. Every field except plan_submit_status is a string returned unchanged, null
     * included; plan_submit_status is an int and reads 0 when never set.
     */
    public static class WeddingBudget{
        String plan_id;
        String plan_name;
        String plan_area_id;
        String plan_member_id;
        String plan_member_tel;
        String plan_describe;
        String plan_price_from;
        String plan_price_to;
        String plan_create_time;
        String plan_edit_time;
        String plan_status;
        String area_id;
       int plan_submit_status;

        public String getPlan_id() {
            return plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getPlan_area_id() {
            return plan_area_id;
        }

        public String getPlan_member_id() {
            return plan_member_id;
        }

        public String getPlan_member_tel() {
            return plan_member_tel;
        }

        public String getPlan_describe() {
            return plan_describe;
        }

        public String getPlan_price_from() {
            return plan_price_from;
        }

        public String getPlan_price_to() {
            return plan_price_to;
        }

        public String getPlan_create_time() {
            return plan_create_time;
        }

        public String getPlan_edit_time() {
            return plan_edit_time;
        }

        public String getPlan_status() {
            return plan_status;
        }

        public String getArea_id() {
            return area_id;
        }

        public int getPlan_submit_status() {
            return plan_submit_status;
        }
    }
}
