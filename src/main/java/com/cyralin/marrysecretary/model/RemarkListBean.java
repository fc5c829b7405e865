/*
 * Maps the review list reply: rating items, replies, a follow-up review, the reviewer's name, time
 * and text, and a questionnaire whose questions carry options. Only ZI is mutable, through
 * setChecked, so a screen can record choices on the same objects it later reads back. Lists are
 * not defaulted and stay null when absent.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Myorders/remark_list 的回复：订单某一类评价的评分项、用户的评价和追评、收到的回复，以及问卷
 */
public class RemarkListBean {

    /** 评分项 */
    ArrayList<RemarkBean> remark;
    /** 对这条评价的回复 */
    ArrayList<ReplyBean> reply;
    /** 追加的评价 */
    SecondReplyBean secondreply;
    /** 已评价时显示的评价人、时间和内容 */
    String username;
    String addtime;
    String comment;
    /** 问卷的说明和题目 */
    String questionkey;
    /**
     * Each MyQustion's zi options matter for types "1" and "2", while type "3" uses content
     * instead.
     */
    ArrayList<MyQustion> question;

    public RemarkListBean() {
    }

    public ArrayList<RemarkBean> getRemark() {
        return remark;
    }

    public ArrayList<ReplyBean> getReply() {
        return reply;
    }

    public SecondReplyBean getSecondreply() {
        return secondreply;
    }

    public String getUsername() {
        return username;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getComment() {
        return comment;
    }

    public String getQuestionkey() {
        return questionkey;
    }

    public ArrayList<MyQustion> getQuestion() {
        return question;
    }

    /**
     * 一道问卷题：questiontype "1" 单选，"2" 多选，"3" 填空(content 是已填的内容)
     */
    public static class MyQustion {

        String id;
        String title;
        String questiontype;
        String content;
        ArrayList<ZI> zi;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestiontype() {
            return questiontype;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<ZI> getZi() {
            return zi;
        }

        /**
         * 选择题的一个选项；checked 为 "1" 表示选中，"0" 表示没选
         */
        public static class ZI {

            String questionzid;
            String content;
            String checked;

            public String getQuestionzid() {
                return questionzid;
            }

            public String getContent() {
                return content;
            }

            /** 没有给出时当作没选 */
            public String getChecked() {
                // Never returns null: a null field gives "0", after setChecked("1") it gives "1",
                // and setChecked(null) makes it "0" again.
                return checked == null ? "0" : checked;
            }

            /**
             * Stores any string as given; for a single-choice question the caller must clear the
             * other options itself.
             */
            public void setChecked(String checked) {
                this.checked = checked;
            }
        }
    }
}
