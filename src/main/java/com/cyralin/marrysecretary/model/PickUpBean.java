/*
 * Maps the pickup detail reply into a list of finished items, each with name, quantity and status
 * kept as text.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 取件明细（getphoto/orderphotodetail 的回复）
 */
public class PickUpBean {

    /**
     * Null when the reply omits the array; nothing substitutes an empty list.
     */
    private ArrayList<InfoBean> info;

    public PickUpBean() {
    }

    public ArrayList<InfoBean> getInfo() {
        return info;
    }

    /**
     * 一件成品：名称、数量、取件状态
     */
    public static class InfoBean {
        private String name;
        private String num;
        private String status;

        public InfoBean() {
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }
    }
}
