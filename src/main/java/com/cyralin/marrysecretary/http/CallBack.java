/*
 * Reports a request's outcome: a failure message or the typed result.
 */
package com.cyralin.marrysecretary.http;

public interface CallBack<T> {

    void onFailure(String message);
    void onResponse(T response);

}
