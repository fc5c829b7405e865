package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Marrytopic/topicgoods for one subject (topicid): the subject itself and all its goods.
 */
public class SubjectDetailForm {

    int code;
    String message;
    Data data;

    public SubjectDetailForm() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Never null: a reply without a data block gives an empty one.
     */
    public Data getData() {
        if (data == null) {
            // Stored, so later calls and changes act on the same object.
            data = new Data();
        }
        return data;
    }

    public static class Data {

        SubjectForm.Subject topic;
        List<ShopClassBean.TaoBaoProduct> goods;

        /**
         * Never null: a reply without a topic gives an empty one.
         */
        public SubjectForm.Subject getTopic() {
            if (topic == null) {
                topic = new SubjectForm.Subject();
            }
            return topic;
        }

        /**
         * A changeable list, never null: the detail screen puts the subject's text row in front.
         */
        public List<ShopClassBean.TaoBaoProduct> getGoods() {
            if (goods == null) {
                // Stored back; the text row put in front would be lost if each call returned a
                // fresh list.
                goods = new ArrayList<>();
            }
            return goods;
        }
    }
}
