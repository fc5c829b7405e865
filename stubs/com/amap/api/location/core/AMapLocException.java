/*
 * Stand-in for com.amap.api.location.core.AMapLocException of the AMap location SDK (a device
 * service, not served by any Maven repository). It carries the result code of one location
 * request: 0 is a fix, anything else is no fix.
 */
package com.amap.api.location.core;

public class AMapLocException extends Exception {

    /** No fix: the location setting (system property amap.location) is absent or unreadable. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 33;
    public static final String ERROR_FAILURE_LOCATION = "定位失败";

    private final int errorCode;

    public AMapLocException() {
        this.errorCode = 0;
    }

    public AMapLocException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
