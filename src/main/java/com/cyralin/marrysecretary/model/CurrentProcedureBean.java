/*
 * Parsed reply of the user's current shooting procedure: the order and shop ids, the step key in
 * status, the order number, the booking time, an isopen switch, and the package in orderpackage.
 * All fields are private with getters only, so values come solely from the parser. The string
 * fields and orderpackage may be null when the reply lacks them, and isopen is 0 when absent,
 * which selects the non-1 branch.
 */
package com.cyralin.marrysecretary.model;

/**
 * 用户当前所处的拍摄流程 (Userprocedure/get_usercurrentprocedure)：
 * 订单的套系信息、订单号、预定成功时间，以及当前步骤 status (order, photodate, camer...)
 */
public class CurrentProcedureBean {

    /**
     * Kept separate from orderpayforkey, which holds the order number.
     */
    private String orderid;
    private String shopid;
    /** 当前流程的标志，对应 OrderFragment.orderProcessSwitch 的 key */
    private String status;
    /** 订单编号 */
    private String orderpayforkey;
    /** 预定成功时间 */
    private String booksuccessdate;
    /** 1: 点击套系图片进入返现留言，其他: 进入订单流程详情 */
    private int isopen;
    /**
     * Null when the reply has no package. Check it before reading the type, price or image.
     */
    private Orderpackage orderpackage;

    public CurrentProcedureBean() {
    }

    public String getOrderid() {
        return orderid;
    }

    public String getShopid() {
        return shopid;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderpayforkey() {
        return orderpayforkey;
    }

    public String getBooksuccessdate() {
        return booksuccessdate;
    }

    public int getIsopen() {
        return isopen;
    }

    public Orderpackage getOrderpackage() {
        return orderpackage;
    }

    /**
     * 订单的套系：类型、价格、封面图
     */
    public static class Orderpackage {

        private String packagetype;
        /**
         * The price is text, so it must be parsed before any arithmetic.
         */
        private String price;
        private String imgsrc;

        public String getPackagetype() {
            return packagetype;
        }

        public String getPrice() {
            return price;
        }

        public String getImgsrc() {
            return imgsrc;
        }
    }
}
