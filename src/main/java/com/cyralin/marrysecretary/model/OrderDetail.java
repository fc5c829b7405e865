/*
 * Describes one detailed order as a status code, a message and a nested Data record of order
 * attributes. Nothing here reads or writes a field: there are no getters, setters or constructors,
 * so values can only be set or read by reflection or by code inside the class. Both classes
 * implement Serializable and neither declares a serialVersionUID, so the default one is computed
 * from the class shape. Adding, removing, renaming or retyping any field therefore changes it and
 * stops older serialized instances from deserializing.
 */
package com.cyralin.marrysecretary.model;

import java.io.Serializable;

/**
 * The data field's type is itself Serializable, so an instance serializes with its nested record.
 * Leaving out that interface on Data would make serialization throw NotSerializableException
 * whenever data is non-null.
 */
public class OrderDetail implements Serializable{

    private String message;
    /**
     * An int, so it reads 0 when never assigned, while message and data stay null.
     */
    private int code;
    private Data data;

    /**
     * Static nested, so a Data holds no hidden reference to an enclosing OrderDetail and can be
     * built and serialized on its own. Every field is a String, including flags, counts, prices
     * and dates. An absent value is therefore null rather than false, 0 or an empty string, and
     * each consumer must handle null and unparsable text itself.
     */
    public static class Data implements Serializable{

        private String orderid;
        /**
         * The m-prefixed fields from here down to mbirthday each pair with a w-prefixed field of
         * the same suffix (mname/wname, mphone/wphone and so on), so a change to one side usually
         * needs the matching change on the other.
         */
        private String mname;
        private String mphone;
        private String mweight;
        private String mheight;
        private String mshoesize;
        private String mbirthday;
        private String wname;
        private String wphone;
        private String wweight;
        private String wheight;
        private String wshoesize;
        private String wbirthday;
        private String cityid;
        private String provinceid;
        private String arriveareaid;
        private String origin;
        private String origin_id;
        private String origin_parentid;
        private String introducerid;
        private String introducerdid;
        private String zhuandanguid;
        private String zhuandangtime;
        private String creatermemberid;
        private String createdepartmentid;
        private String createtime;
        private String currentmemberid;
        private String currentdepartmentid;
        private String serviceid;
        private String servicedepartmentid;
        private String levelright;
        private String ordergroup;
        private String twosales;
        private String isdelete;
        private String isread;
        /**
         * isremark and isremark1 through isremark3 are four separate fields, and similar pairs
         * such as cameramandid and cameramandid2 or dresserid and dresserid2 also stay independent
         * of each other.
         */
        private String isremark;
        private String isdeal;
        private String isremark1;
        private String isremark2;
        private String isremark3;
        private String cameramand;
        private String cameraman;
        private String dresser;
        private String photodayareaid;
        private String photocompletetime;
        private String photolevel;
        private String photolevelname;
        private String photosite;
        private String packageroot;
        private String packagechild;
        private String dresserid;
        private String cameramandid;
        private String marrydate;
        private String photodate;
        private String photodate2;
        private String urgentdate;
        private String urgentdateareaid;
        private String diaoduid;
        private String bookcard;
        private String booksuccess;
        private String booksuccessid;
        private String booksuccessdate;
        private String booksuccdepartmentid;
        private String getphotouid;
        /**
         * These contact fields repeat the m/w pairing used above, one set for each prefix.
         */
        private String mqq;
        private String mmail;
        private String mwx;
        private String mweibo;
        private String wqq;
        private String wmail;
        private String wwx;
        private String wweibo;

        /**
         * Amounts are held as text, so any sum or comparison must parse them first and decide what
         * null or non-numeric text means.
         */
        private String order_price;
        private String payfor_sum;

        private String isinvalid;

        private String authorizeid;

        private String authorize_price;

        private String beizhu1;

        private String beizhu2;
        private String bookdressdate;

        private String shopid;
        private String isdistribute;

        private String isexportgood;

        private String getphotodate;
        private String getphotoareaid;
        private String orderkey;

        private String islock;
        private String selectphotodatelock;
        private String islockselectphotodate;

        private String isems;
        private String cameramandid2;
        private String printshopid;

        private String shejiid;
        private String tiaoxiuid2;

        private String selectphotodate;
        private String selectphotoareaid;
        private String customarrivetime1;
        private String customarrivetime2;

        private String twosalesdebt;
        private String allpayfor;

        private String chupianzhijianid;
        private String isnoticegetphoto;
        private String seokeywordid;
        private String isabc;
        private String orderstatus;

        private String dresserid2;

        private String isreplace;

        private String countstatus;

        private String checktruing;


        /**
         * Unlike its neighbours, this name starts with a capital letter. Java field names are
         * case-sensitive, so compareDate would be a different field and a different serialized
         * name.
         */
        private  String CompareDate;
        private  String isCustomerInfo;
        private  String  dresserFinishedTime;
        private  String  camerFinishedTime;
        private  String isself;
        private String camer2FinishedTime;
        private String dresser2FinishedTime;
        private String taobao  ;         //  - 淘宝
        private String zhifubao   ;         //   - 支付宝

        /**
         * From here to the end, the field names are in alphabetical order. That makes a duplicate
         * easy to spot, though the compiler rejects duplicates anyway. Some of them look like
         * earlier fields without being the same, for example tiaoxiuid here versus tiaoxiuid2
         * above, or selectphototime versus selectphotodate.
         */
        private String advancepayment;
        private String authorizedescr;
        private String balance;
        private String bookdressdayareaid;
        private String chupianzhijiantime;
        private String customsourcechild;
        private String customsourceroot;
        private String customtype;
        private String dressdetails;
        private String dutydetailid;
        private String finalpayment;
        private String finishgetphotodate;
        private String finishphotodate;
        private String giftid;
        private String gotodigitalid;
        private String gotodigitaltime;
        private String ifsign;
        private String ifsigntime;
        private String invite;
        private String invitedepartmentid;
        private String inviteuid;
        private String isapply;
        private String isautoorder;
        private String iscounttwosales;
        private String isexport;
        private String isrefund;
        private String isupgrade;
        private String isurgentselectphoto;
        private String orderbakpicpath;
        private String orderdescr;
        private String ordermessage;
        private String orderpayforkey;
        private String orderpicpath;
        private String payfors;
        private String payuid;
        private String pirnttime;
        private String place;
        private String printshoptime;
        private String printshopuid;
        private String readphototime;
        private String realitypatdate;
        private String realitypatgroupid;
        private String realitypatuid;
        private String s1;
        private String s1_name;
        private String s2;
        private String s2_name;
        private String selectphototime;
        private String selectphotouid;
        private String selfdriving;
        private String selfsite;
        private String setchupianzhijiantime;
        private String setshejitime;
        private String settiaosetime;
        private String settiaoxiutime;
        private String settiaoxiutime1;
        private String settiaoxiuzhijiantime;
        private String setzhuandangtime;
        private String shejitime;
        private String taskgroupid;
        private String tiaoseid;
        private String tiaosetime;
        private String tiaoxiuid;
        private String tiaoxiutime;
        private String tiaoxiutime2;
        private String tiaoxiuzhijianid;
        private String tiaoxiuzhijiantime;
        private String twosaleshavemoneygoods;
        private String twosaleshavemoneyphoto;
    }
}
