/*
 * Response holding a code, a message and a nested Data with ads, circles and themes for an index.
 * getData may return null, but each list getter on Data falls back to a new empty list. A caller
 * holding a Data can therefore iterate without null checks.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

public class MarriageCircleForm {
    int code;
    String message;
    Data data ;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class Data{
        private List<RecommendForm.RecommendAdv> adv;

        List<CircleForm.Circle> circlesindex;
        List<TopicForm.Theme> themesindex;

        public List<RecommendForm.RecommendAdv> getAdv() {
            return adv==null?new ArrayList<>():adv;
        }

        public List<CircleForm.Circle> getCirclesindex() {
            return circlesindex==null?new ArrayList<>():circlesindex;
        }

        public List<TopicForm.Theme> getThemesindex() {
            return themesindex==null?new ArrayList<>():themesindex;
        }

    }

    public String getMessage() {
        return message;
    }
}
