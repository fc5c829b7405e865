/*
 * Holds a procedure name and its step-eight schedule, both read from the reply by field name;
 * getEight returns the field unchanged, so it is null when the reply has no such block.
 */
package com.cyralin.marrysecretary.model;

/**
 * 看版时间 (Userprocedure/get_userproceduredetail，procedureid=8)：
 * eight.CompareDate 是 "yyyy-MM-dd-HH-mm" 形式的时间，未安排时为 "暂未安排"
 */
public class TEmplateBean {

    /** 流程名称 */
    private String name;
    private Eight eight;

    public TEmplateBean() {
    }

    public String getName() {
        return name;
    }

    public Eight getEight() {
        return eight;
    }

    /**
     * 看版步骤：时间和说明，JSON 的 key 就是 CompareDate / CompareDate_explain
     */
    public static class Eight {

        private String CompareDate;
        private String CompareDate_explain;

        public String getCompareDate() {
            return CompareDate;
        }

        public String getCompareDate_explain() {
            return CompareDate_explain;
        }
    }
}
