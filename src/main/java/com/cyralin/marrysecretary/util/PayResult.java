/*
 * Splits the raw Alipay result string on ";" and keeps the values of resultStatus, result and
 * memo. Each value is taken from between "key={" and the closing "}". Missing parts stay null, and
 * toString rebuilds the same key={value} layout.
 */
package com.cyralin.marrysecretary.util;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 返回的结果串，形如
 * resultStatus={9000};memo={...};result={...}。
 * resultStatus: 9000 支付成功，8000 处理中，其余(6001 用户取消、4000 失败...)都算没有付款。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // Empty or null input leaves all three fields null.
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // Because of the "={" suffix in each prefix, "resultStatus={" never matches
            // "result={", so the order of these checks does not matter.
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo={")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * 取出 key={value} 里的 value
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Without a closing brace, everything after the prefix is kept.
        if (!content.endsWith("}")) {
            return content.substring(prefix.length());
        }
        // For example, "memo={abc}" gives "abc".
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
