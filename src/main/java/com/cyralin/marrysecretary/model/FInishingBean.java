/*
 * Parsed reply of one procedure step: its name, the timing and explanation in seven, and the
 * responsible contact in datang. All fields are private with getters only. checktruing is either a
 * dash-separated time or a placeholder text, so callers must rule out the placeholder before
 * parsing it as a date.
 */
package com.cyralin.marrysecretary.model;

/**
 * 看精修时间 (Userprocedure/get_userproceduredetail，procedureid=7)：
 * seven.checktruing 是 "yyyy-MM-dd-HH-mm" 形式的时间，未安排时为 "暂未安排"
 */
public class FInishingBean {

    /** 流程名称 */
    private String name;
    /**
     * seven and datang may each be null when the reply lacks them.
     */
    private Seven seven;
    private Datang datang;

    public FInishingBean() {
    }

    public String getName() {
        return name;
    }

    public Seven getSeven() {
        return seven;
    }

    public Datang getDatang() {
        return datang;
    }

    /**
     * 看精修步骤：时间和说明
     */
    public static class Seven {

        private String checktruing;
        private String checktruing_explain;

        public String getChecktruing() {
            // Returned raw. Parse it with the pattern yyyy-MM-dd-HH-mm only after ruling out the
            // placeholder, or parsing throws.
            return checktruing;
        }

        public String getChecktruing_explain() {
            return checktruing_explain;
        }
    }

    /**
     * 负责的部门联系人
     */
    public static class Datang {

        private String name;
        private String phone;
        private String departmentname;

        public String getName() {
            return name;
        }

        public String getPhone() {
            // The phone is text as sent, with no formatting applied.
            return phone;
        }

        public String getDepartmentname() {
            return departmentname;
        }
    }
}
