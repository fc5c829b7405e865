/*
 * Parsed reply of a route detail: a code, the route itself in line, and its scenes in linescenes.
 * Every field is exposed through a getter only, so values come solely from the parser. Objects and
 * lists are returned as parsed, with no empty fallback, so either may be null when the reply lacks
 * it. The collect flags are strings compared against "1", not booleans.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 一条外景线路的详情（Raiders/linedetail、Raidersnew/linedetail 接口的回复）：
 * 线路本身的封面、名称、介绍，加上线路里的场景列表。
 */
public class CircuitViewPagerBean {

    /** 1: 成功 */
    int code;
    /**
     * Null when the reply has no line object. Callers should check before reading the name or
     * picture.
     */
    Line line;
    ArrayList<Linescenes> linescenes;

    public CircuitViewPagerBean() {
    }

    public int getCode() {
        return code;
    }

    public Line getLine() {
        return line;
    }

    public ArrayList<Linescenes> getLinescenes() {
        // Returns the parsed list itself, which may be null.
        return linescenes;
    }

    /**
     * 线路：封面图、名称、介绍，以及当前用户是否已收藏
     */
    public static class Line {
        String name;
        String pic;
        String text;
        /** "1": 已收藏 */
        String iscollect;

        public Line() {
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getText() {
            return text;
        }

        /**
         * A String, so the test is "1".equals(...), not a number or boolean check.
         */
        public String getIscollect() {
            return iscollect;
        }
    }

    /**
     * 线路里的一个场景
     */
    public static class Linescenes {
        /**
         * Kept separate from sceneid. The two may differ, so use the one the target interface
         * expects.
         */
        String id;
        /** 场景 id（新接口用它打开场景详情） */
        String sceneid;
        String name;
        /** 场景的图片数 */
        String count;
        String pic;
        /** 场景详情页地址 */
        String url;
        /** "1": 已收藏 */
        String iscollect;

        public Linescenes() {
        }

        public String getId() {
            return id;
        }

        public String getSceneid() {
            return sceneid;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public String getIscollect() {
            return iscollect;
        }
    }
}
