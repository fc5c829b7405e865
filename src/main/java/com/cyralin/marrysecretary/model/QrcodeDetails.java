/*
 * Maps the gift detail reply: an int result code and message plus one Qrcode holding the gift's
 * name, images, code text, time, contact number, place, explanation page address and state text.
 * Every gift field is a string and nothing is defaulted, so absent values arrive as null.
 */
package com.cyralin.marrysecretary.model;

/**
 * 礼包详情(Cartshop/gift_detail)的回复，礼包在 qrcode 里
 */
public class QrcodeDetails {

    /**
     * Numeric result code; qrcode stays null whenever the reply carries no gift object, so check
     * it first.
     */
    int code;
    String message;
    Qrcode qrcode;

    public QrcodeDetails() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Qrcode getQrcode() {
        return qrcode;
    }

    /**
     * 一个礼包：图片、兑换二维码图片和兑换码、领取时间、咨询电话、兑换地点、
     * 说明网页的地址(content)和兑换码的状态文字(code_state)
     */
    public static class Qrcode {

        String gift_name;
        String gift_image;
        /**
         * qrcode_img is an image address while qrcode is the code's own text; keep them apart when
         * displaying.
         */
        String qrcode_img;
        String qrcode;
        String createtime;
        String explain_tel;
        String exchange_place;
        String content;
        /**
         * Display text for the code's state, not a numeric flag, so it is shown as given.
         */
        String code_state;

        public Qrcode() {
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getExplain_tel() {
            return explain_tel;
        }

        public String getExchange_place() {
            return exchange_place;
        }

        public String getContent() {
            return content;
        }

        public String getCode_state() {
            return code_state;
        }
    }
}
