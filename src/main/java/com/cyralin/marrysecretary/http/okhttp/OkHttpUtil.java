/*
 * Keeps a single OkHttpClient with a 15 s connect and 30 s read timeout, a Handler on the main
 * looper and a Gson, created together on the first getInstance call and shared by every caller.
 */
package com.cyralin.marrysecretary.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * 所有请求共用的OkHttpClient、主线程Handler和Gson
 */
public class OkHttpUtil {

    private static OkHttpUtil mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpUtil() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        // Posting to this Handler moves work from OkHttp's threads to the main thread.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    /**
     * Synchronized, so two threads making the first call at once still create only one instance.
     */
    public static synchronized OkHttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtil();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public Gson getGson() {
        return mGson;
    }
}
