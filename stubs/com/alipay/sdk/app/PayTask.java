/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask), which no Maven repository
 * serves and which would hand the order to the Alipay app or its web cashier. A plain billing
 * stand-in with the members the app calls: no payment ever takes place, so pay() answers
 * "not paid" (resultStatus 6001, the user left the cashier), in the SDK's own result format
 * resultStatus={..};memo={..};result={..}. Only a test's own call to setResultStatusForTest
 * makes it answer another status (e.g. "9000", paid); the app never calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** 6001: 用户中途取消 */
    private static final String NOT_PAID = "6001";

    private static volatile String sResultStatus = NOT_PAID;

    /**
     * The activity is ignored, unlike the SDK, which opens its cashier from it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * The SDK blocks here until the cashier closes; this one answers at once with the set status.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + sResultStatus + "};memo={};result={}";
    }

    /**
     * For tests only: the status the next pay() calls answer with; null restores "not paid".
     */
    public static void setResultStatusForTest(String resultStatus) {
        sResultStatus = resultStatus == null ? NOT_PAID : resultStatus;
    }
}
