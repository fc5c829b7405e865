/*
 * Stand-in for com.zhy.http.okhttp.builder.PostFormBuilder of the okhttputils library, which no
 * Maven repository serves (see OkHttpUtils). Collects the url and the form fields of a POST.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class PostFormBuilder {

    private String url;
    private Map<String, String> params;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Keeps the map itself, as the library does; the form body is read from it when the call is
     * executed.
     */
    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url, params, 0);
    }
}
