/*
 * Like a plain callback, but each outcome also carries a type string.
 */
package com.cyralin.marrysecretary.http;

public interface StateCallBack<T> {

    void onFailure(String message, String type);
    void onResponse(T response, String type);

}
