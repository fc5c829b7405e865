/*
 * Maps the photo-date reply: shoot date and arrival time, booking rules, change counts, the
 * allowed date window, a list of scheduled shoots and the service contact. Flags mix types:
 * isonlinebookcamer and rest_count are ints, while israiders and allow_advance are text compared
 * as strings. Dates stay text, so a date picker must parse min_interval_date and max_interval_date
 * itself. Absent lists or objects stay null.
 */
package com.cyralin.marrysecretary.model;

import java.util.List;

/**
 * 拍照时间（OrderManager/photodate 的回复）
 */
public class PhotoDataBean {

    /** "1" 为成功 */
    String code;
    String message;
    /** 拍照日期，形如 "2024-05-18"，未安排时为 "暂未安排" */
    String photodate;
    /** 到场时间，形如 "09:30"，未安排时为 "等待安排" */
    String arrivearea;
    String explain;
    String servicelevel;
    /** 1: 可在线预约摄影师 */
    int isonlinebookcamer;
    /** "1": 有拍摄攻略 */
    String israiders;
    /** 0: 电话预定，1: 在线选日期，2/3/4: 弹出 message */
    String allow_advance;
    /** 档期电话 */
    String shop_tel_dangqi;
    /** 还可修改的次数 */
    int rest_count;
    /** 可修改的次数 */
    String default_orderModify_nums;
    /** 可选日期的范围，yyyy-MM-dd */
    String min_interval_date;
    /**
     * Upper bound of the selectable range, in the same yyyy-MM-dd text as the minimum; a picker
     * parses both before comparing.
     */
    String max_interval_date;
    /** 拍摄时间安排列表 */
    List<Rephotolist> rephotolist;
    /** 负责的客服 */
    Datang datang;

    public PhotoDataBean() {
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPhotodate() {
        return photodate;
    }

    public String getArrivearea() {
        return arrivearea;
    }

    public String getExplain() {
        return explain;
    }

    public String getServicelevel() {
        return servicelevel;
    }

    public int getIsonlinebookcamer() {
        return isonlinebookcamer;
    }

    public String getIsraiders() {
        return israiders;
    }

    public String getAllow_advance() {
        return allow_advance;
    }

    public String getShop_tel_dangqi() {
        return shop_tel_dangqi;
    }

    /**
     * Defaults to 0 when the key is absent, which reads the same as no changes left.
     */
    public int getRest_count() {
        return rest_count;
    }

    /**
     * Unlike rest_count, this count is text, so comparing the two needs a parse.
     */
    public String getDefault_orderModify_nums() {
        return default_orderModify_nums;
    }

    public String getMin_interval_date() {
        return min_interval_date;
    }

    public String getMax_interval_date() {
        return max_interval_date;
    }

    public List<Rephotolist> getRephotolist() {
        return rephotolist;
    }

    public Datang getDatang() {
        return datang;
    }

    /**
     * 拍摄时间安排的一项
     */
    public static class Rephotolist {
        String photodate;
        /** 拍摄类型 */
        String typeidstr;
        /** "1": 标红 */
        String ismark;

        public Rephotolist() {
        }

        public String getPhotodate() {
            return photodate;
        }

        public String getTypeidstr() {
            return typeidstr;
        }

        public String getIsmark() {
            return ismark;
        }
    }

    /**
     * 客服：姓名、电话、部门
     */
    public static class Datang {
        /**
         * Its own contact type, distinct from the order-detail and select-photo ones.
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
