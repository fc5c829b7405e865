/*
 * A missing code stays null, so comparing "1".equals(code) rather than code.equals("1") cannot
 * throw NullPointerException.
 */
package com.cyralin.marrysecretary.model;

/**
 * 只带结果码和提示的回复（收藏场景、免费设计等提交类接口）。
 * code 以字符串读入，调用方用 "1".equals 判断成功。
 */
public class BaseBean {

    String code;
    String message;

    public BaseBean() {
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
