/*
 * Stand-in for com.zhy.http.okhttp.OkHttpUtils of hongyangAndroid's okhttputils library, which no
 * Maven repository serves. A small working replacement with the members the app calls: post()
 * starts a form POST whose request is handed on to okhttp3 (3.12.13). As in the library,
 * parseNetworkResponse runs on the okhttp3 worker thread, and onResponse / onError are delivered
 * on the main looper. A reply with a non-2xx code, a cancelled call, a failed connection or an
 * exception thrown by parseNetworkResponse all end in onError.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        // The JVM's default proxy settings are read at each request, not once when the client is
        // built, so a ProxySelector installed later still applies.
        mOkHttpClient = new OkHttpClient.Builder()
                .proxySelector(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        ProxySelector current = ProxySelector.getDefault();
                        if (current == null || current == this) {
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }
                        return current.select(uri);
                    }

                    @Override
                    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                        ProxySelector current = ProxySelector.getDefault();
                        if (current != null && current != this) {
                            current.connectFailed(uri, sa, ioe);
                        }
                    }
                })
                .build();
    }

    private static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * Sends the built request. Called by RequestCall.execute.
     */
    public static void execute(final okhttp3.Request request, final int id, final Callback callback) {
        Call call = getInstance().mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResultCallback(call, new IOException(
                                "request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    Object o = callback == null ? null : callback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(o, callback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void sendFailResultCallback(final Call call, final Exception e,
                                               final Callback callback, final int id) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void sendSuccessResultCallback(final Object object, final Callback callback,
                                                  final int id) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
            }
        });
    }
}
