/*
 * Maps the order-detail reply onto nested holders. Data carries the couple's contacts, dates,
 * prices, places and remark as text, with the package contents in PackageX and the product lines
 * in Packagegoods, while Datang holds the responsible contact. Every field is private and read
 * only through getters, so the values come from the Gson reader, which maps the JSON key package
 * through the @SerializedName annotation. Nothing is converted, so callers parse any number
 * themselves and must expect null for absent keys or objects.
 */
package com.cyralin.marrysecretary.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 订单详情 (myorders/orderdetail2)：新人信息、套系内容、具体产品，以及负责该订单的部门联系人 datang
 */
public class MyOrderBean {

    /**
     * Null when the reply has no data object; check it before reading any order field.
     */
    private Data data;
    private Datang datang;

    public MyOrderBean() {
    }

    public Data getData() {
        return data;
    }

    public Datang getDatang() {
        return datang;
    }

    /**
     * 订单信息，金额和数量都是服务器给的文字
     */
    public static class Data {

        /** 男方姓名和电话 */
        private String mname;
        private String mphone;
        /** 女方姓名和电话 */
        private String wname;
        private String wphone;
        /** 婚期 */
        private String marrydate;
        /** 拍摄级别 */
        private String photolevelname;
        /**
         * Total order price kept as the server's text; no parsing or currency handling happens
         * here.
         */
        private String order_price;
        /** 尾款 */
        private String balance;
        /** 外景和内景 */
        private String placeout;
        private String placein;
        /** 备注 */
        private String authorizedescr;
        /** 套系内容，JSON 里的 key 是 package */
        @SerializedName("package")
        private PackageX packageX;
        /** 具体产品 */
        private ArrayList<Packagegoods> packagegoods;

        public String getMname() {
            return mname;
        }

        public String getMphone() {
            return mphone;
        }

        public String getWname() {
            return wname;
        }

        public String getWphone() {
            return wphone;
        }

        public String getMarrydate() {
            return marrydate;
        }

        public String getPhotolevelname() {
            return photolevelname;
        }

        public String getOrder_price() {
            return order_price;
        }

        public String getBalance() {
            return balance;
        }

        public String getPlaceout() {
            return placeout;
        }

        public String getPlacein() {
            return placein;
        }

        public String getAuthorizedescr() {
            return authorizedescr;
        }

        public PackageX getPackageX() {
            return packageX;
        }

        /**
         * The list as deserialized; null when the key is absent, since no empty default is created
         * here.
         */
        public ArrayList<Packagegoods> getPackagegoods() {
            return packagegoods;
        }
    }

    /**
     * 套系：男女服装套数、拍摄张数、精修张数
     */
    public static class PackageX {

        private String man;
        private String woman;
        /**
         * Photo counts stay as text; a caller adding or comparing them must parse them and cope
         * with non-numeric values.
         */
        private String photonumber;
        private String vipphotonumber;

        public String getMan() {
            return man;
        }

        public String getWoman() {
            return woman;
        }

        public String getPhotonumber() {
            return photonumber;
        }

        public String getVipphotonumber() {
            return vipphotonumber;
        }
    }

    /**
     * 一件具体产品：名称、尺寸、数量、张数 (pnumber)、页数 (page)
     */
    public static class Packagegoods {

        private String goodname;
        private String goodsizename;
        private String number;
        private String pnumber;
        private String page;

        public String getGoodname() {
            return goodname;
        }

        public String getGoodsizename() {
            return goodsizename;
        }

        public String getNumber() {
            return number;
        }

        public String getPnumber() {
            return pnumber;
        }

        public String getPage() {
            return page;
        }
    }

    /**
     * 负责的部门联系人
     */
    public static class Datang {

        /**
         * Separate from PhotoDataBean.Datang and SelectPhotoDateBean.Datang despite the identical
         * fields, so a value of one cannot be passed as another without copying.
         */
        private String name;
        private String phone;
        private String departmentname;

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
