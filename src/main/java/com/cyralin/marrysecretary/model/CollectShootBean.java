/*
 * Parsed reply of the image collect and uncollect actions: a string code, a message, and pic_data
 * holding the ids of the collected images. The getters do no null replacement.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 收藏/取消收藏攻略图片的回复（raiders_collect、raiders_cancel_collect、raiders_newcancel_collect）。
 * pic_data 是操作之后用户已收藏的全部图片。
 */
public class CollectShootBean {

    /** 1: 成功，1001/1099: 成功但带提示，1002: 已没有攻略 */
    String code;
    String message;
    ArrayList<PicData> pic_data;

    public CollectShootBean() {
    }

    /**
     * The code is a String, so compare it with equals, e.g. "1".equals(code), never with ==.
     */
    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * May be null when the reply has no pic_data.
     */
    public ArrayList<PicData> getPic_data() {
        return pic_data;
    }

    /**
     * 一张已收藏的图片
     */
    public static class PicData {
        String id;

        public PicData() {
        }

        public String getId() {
            return id;
        }
    }
}
