/*
 * Stand-in for com.amap.api.services.core.AMapException of the AMap search SDK (a map service, not
 * served by any Maven repository). Thrown for a request that cannot be made; the asynchronous
 * searches report failures by the result code given to their listeners instead (0 is success).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final String ERROR_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";
    public static final String ERROR_IO = "IO 操作异常 - IOException";

    /** Result code: the search worked. */
    public static final int CODE_SUCCESS = 0;
    /** Result code: the place list could not be read (the SDK's code for a failed connection). */
    public static final int CODE_IO = 27;

    public AMapException(String message) {
        super(message);
    }
}
