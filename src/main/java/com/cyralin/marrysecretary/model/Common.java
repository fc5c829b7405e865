package com.cyralin.marrysecretary.model;

/**
 * 只有 code 和 message 的简单回复，code 为 1 表示成功
 */
public class Common {

    /**
     * 0 when the reply has no code, which reads as failure.
     */
    int code;
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
