/*
 * Read-only holder for a response with a status code, a message and a nested Data record
 * describing a subsidy application: payout account, wedding city and store, review status, images,
 * candidate stores and amount messages. Data's getters return most fields unchanged, but a few
 * replace null or placeholder values with an empty string or an empty list, and one turns the
 * numeric status into a Chinese label.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

public class CashBackForm {
    int code;
    String message;
    Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String subsidyid;//": 补贴id
        String apply_marrydate;//": 结婚日期
        String account_type;//": 账户类型
        String account_uname;//": 账户名
        String account_card;//": 账户号码
        String bank_name;//": 开户银行
        String bank_address;//": 开户行地址
        String cityid;//": 主婚礼城市id
        String city_name;//": 主婚礼城市
        String store_id;//": 门店id
        String store_name;//": 门店名称
        /**
         * Numeric review state, read raw through getStatus or as a display label through
         * getStatusString.
         */
        int status;
        String[] images;
        private List<RecommendForm.EcShop> stores;
        String message1;//": 已领取金额
        String message2;//": 预计可领取金额
        String message3;//": 婚博会额外礼金
        String reject_remark;//": 驳回原因
        String transfer_remark;//": 打款备注
        String cash;
        String firstmessage;
        String url;

        public String getUrl() {
            return url;
        }

        public String getReject_remark() {
            return reject_remark;
        }

        public String getTransfer_remark() {
            return transfer_remark;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getStore_name() {
            return store_name;
        }

        /**
         * Maps status 1 to 4 to labels for pending review, reviewed, rejected and paid out; any
         * other value, including 0 when status was never set, yields the label for applied.
         */
        public String getStatusString() {
            String result;
            switch (status) {
                case 1:
                    result = "待审核";
                    break;
                case 2:
                    result = "已审核";
                    break;
                case 3:
                    result = "已驳回";
                    break;
                case 4:
                    result = "已发放";
                    break;
                default:
                    result = "已申请";
                    break;
            }
            return result;
        }

        public String getCityid() {
            return cityid;
        }

        public String getStore_id() {
            return store_id;
        }

        public int getStatus() {
            return status;
        }

        public String getApply_marrydate() {
            return apply_marrydate;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getAccount_uname() {
            return account_uname;
        }

        public String getAccount_card() {
            return account_card;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_address() {
            return bank_address;
        }

        public String[] getImages() {
            return images;
        }

        /**
         * Null, empty and "0" all become an empty string, so callers can use isEmpty() to tell
         * whether a subsidy id exists; for example "0" gives "" while "15" gives "15".
         */
        public String getSubsidyid() {
            return subsidyid == null || subsidyid.isEmpty() || "0".equals(subsidyid) ? "" : subsidyid;
        }

        /**
         * Returns a new empty list when stores is null; that list is not kept, so adding to it
         * leaves this object unchanged.
         */
        public List<RecommendForm.EcShop> getStores() {
            return stores == null ? new ArrayList<RecommendForm.EcShop>() : stores;
        }

        /**
         * The three message getters map null to an empty string so the text can be shown directly,
         * unlike the other getters here, which return null as is.
         */
        public String getMessage1() {
            return message1 == null ? "" : message1;
        }

        public String getMessage2() {
            return message2 == null ? "" : message2;
        }

        public String getMessage3() {
            return message3 == null ? "" : message3;
        }

        public String getCash() {
            return cash;
        }

        public String getFirstmessage() {
            return firstmessage;
        }
    }
}
