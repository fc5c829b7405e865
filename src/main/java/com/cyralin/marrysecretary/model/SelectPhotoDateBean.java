/*
 * Maps the selection-date reply: booking mode and message, remaining and default change counts,
 * the current appointment, the allowed date window and the service contact. allow_selectphoto and
 * rest_count are ints that fall back to 0 when absent, while the default count and the dates stay
 * text. The appointment packs date and time into dash-separated parts, so a caller must split it:
 * "2024-05-18-09-30" gives date 2024-05-18 and time 09:30.
 */
package com.cyralin.marrysecretary.model;

/**
 * 选样时间及预约状态（selectphoto/selectphotodate 的回复）
 */
public class SelectPhotoDateBean {

    private String message;
    /**
     * 0 电话预约，1 在线预约，2/4/5 弹出 message，3 直接显示 message
     */
    private int allow_selectphoto;
    /**
     * 剩余修改次数，为 0 时只能联系门店
     */
    private int rest_count;
    /**
     * Text, unlike the int rest_count, so comparing the two needs a parse.
     */
    private String default_orderselectphoto_nums;
    /**
     * 形如 "2024-05-18-09-30"，未安排时为 "暂未安排"
     */
    private String selectphotodate;
    private String explain;
    private String shop_tel_dangqi;
    /**
     * 可选样日期范围，yyyy-MM-dd
     */
    private String min_interval_date;
    private String max_interval_date;
    /**
     * 负责的客服
     */
    private Datang datang;

    public SelectPhotoDateBean() {
    }

    public String getMessage() {
        return message;
    }

    public int getAllow_selectphoto() {
        return allow_selectphoto;
    }

    public int getRest_count() {
        return rest_count;
    }

    public String getDefault_orderselectphoto_nums() {
        return default_orderselectphoto_nums;
    }

    public String getSelectphotodate() {
        return selectphotodate;
    }

    public String getExplain() {
        return explain;
    }

    public String getShop_tel_dangqi() {
        return shop_tel_dangqi;
    }

    public String getMin_interval_date() {
        return min_interval_date;
    }

    public String getMax_interval_date() {
        return max_interval_date;
    }

    public Datang getDatang() {
        return datang;
    }

    /**
     * 客服：姓名、电话、部门
     */
    public static class Datang {
        /**
         * Separate from the other contact types that have the same fields.
         */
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
}
