/*
 * Holds a response with a status code, a message, paging data and a list of Evaluation entries,
 * each with an avatar, a nickname, a time, comment text and an integer score. The fields have no
 * setters, so code outside this package can read them but not assign them.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价表单
 */
public class EvaluationForm {
    int code;
    String message;
    PageDefault pagedefault;
    List<Evaluation> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageDefault getPagedefault() {
        return pagedefault;
    }

    /**
     * Returns a new empty list when info is absent, so callers can iterate without a null check;
     * that list is not stored, so each such call yields a separate list.
     */
    public List<Evaluation> getInfo() {
        return info == null ? new ArrayList<>() : info;
    }


    public static class Evaluation {

        String avatar;
        String user_nicename;
        String time;
        String comment;
        int score;

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getTime() {
            return time;
        }

        public String getComment() {
            return comment;
        }

        public int getScore() {
            return score;
        }
    }
}
