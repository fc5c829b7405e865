/*
 * Stand-in for com.zhy.http.okhttp.request.RequestCall of the okhttputils library, which no Maven
 * repository serves (see OkHttpUtils). Builds the okhttp3 form POST and sends it.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class RequestCall {

    private final String url;
    private final Map<String, String> params;
    private final int id;

    public RequestCall(String url, Map<String, String> params, int id) {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.params = params;
        this.id = id;
    }

    /**
     * The form body is built here, on the calling thread, from the params as they are now. As in
     * the library, a null value in params throws here.
     */
    public void execute(Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                body.add(key, params.get(key));
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        OkHttpUtils.execute(request, id, callback);
    }
}
