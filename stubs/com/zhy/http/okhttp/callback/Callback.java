/*
 * Stand-in for com.zhy.http.okhttp.callback.Callback of the okhttputils library, which no Maven
 * repository serves (see OkHttpUtils). parseNetworkResponse runs on the okhttp3 worker thread;
 * onResponse and onError run on the main looper.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /**
     * Turns the reply into the result handed to onResponse. Runs on the worker thread; anything
     * thrown here is delivered to onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
