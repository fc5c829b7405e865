/*
 * Stand-in for com.qq.e.comm.util.AdError of the Tencent GDT ad SDK, which no Maven repository
 * serves. Plain stand-in: the error the stand-in ad classes hand to onNoAD.
 */
package com.qq.e.comm.util;

public class AdError {

    /** The code the stand-in reports: no ad to serve. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMsg + "}";
    }
}
