/*
 * Maps a task list reply onto three levels: the reply holds TaskCommon groups, and each group
 * holds Task rows. getList and getTask create and store an empty list when the key is missing.
 * Callers can therefore loop over groups and tasks without null checks, and rows added to a
 * returned list stay on the object. No field has a setter.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * 任务列表的回复(task/get_tasks_date、get_tasks、get_overtasks_date)：
 * list 是分组，每组有日期或标题，task 是组里的任务。
 */
public class TaskListCommon {

    int code;
    String message;

    ArrayList<TaskCommon> list;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<TaskCommon> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 一组任务：按日期查询时有 date，按类型查询时只有 title
     */
    public static class TaskCommon {

        String date;
        String title;

        ArrayList<Task> task;

        public String getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<Task> getTask() {
            if (task == null) {
                task = new ArrayList<>();
            }
            return task;
        }

        /**
         * 一条任务；downdate 是婚期前多少天提醒，isover 为 1 表示已完成
         */
        public static class Task {

            String id;
            String title;
            String descr;
            String downdate;
            String typename;
            String tasktypeid;
            /**
             * isover is an int, so a reply without it leaves 0, which reads as not finished.
             */
            int isover;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescr() {
                return descr;
            }

            public String getDowndate() {
                return downdate;
            }

            public String getTypename() {
                return typename;
            }

            public String getTasktypeid() {
                return tasktypeid;
            }

            public int getIsover() {
                return isover;
            }
        }
    }
}
