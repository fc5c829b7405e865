/*
 * Sends form-encoded POST requests through the shared OkHttp client and turns the JSON replies
 * into objects with Gson. Each method copies params into a form, adds the common fields from
 * HttpRequest, enqueues the call, and reads the body once into a string that is reused for logging
 * and parsing. obtainList also adds a page size, uses the class and StateCallBack given to the
 * constructor, and tags each outcome with the params value under "pagetype". Outcomes go back
 * through the HttpRequest send helpers, which post to the delivery handler. Every method except
 * String also logs the URL and form after enqueueing.
 */
package com.cyralin.marrysecretary.http.okhttp;

import android.content.Context;
import android.util.Log;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.StateCallBack;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.Tools;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.HashMap;

public class GsonRequest extends HttpRequest {

    /**
     * Leaves mClazz and mCallBack null, so obtainList needs the three-argument constructor.
     */
    public GsonRequest(Context activity) {
        super(activity);
    }

    public GsonRequest(BaseActivity activity, Class clazz, StateCallBack callBack) {
        this(activity);
        this.mClazz = clazz;
        this.mCallBack = callBack;
    }

    /**
     * Raw target type for obtainList; it needs a no-argument constructor for the empty-reply case.
     */
    private Class mClazz;
    private StateCallBack mCallBack;

    /**
     * Here params must be non-null, unlike in the function methods, and page_number is added
     * through appendPageHeader.
     */
    public void obtainList(final String url, final HashMap<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        appendPageHeader(builder);
        Request request = new Request.Builder().url(url).post(builder.build()).build();

        // Checked after the request is built. This failure is reported at once on the caller's
        // thread, not posted like the others.
        if (!Tools.checkNetworkState(mActivity)) {
            // The state type is taken from the params value stored under "pagetype", and
            // may be null.
            mCallBack.onFailure(noInternet, params.get("pagetype"));
            return;
        }

        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Network failure, posted with the same pagetype tag as a success would carry.
                sendFailedStateCallBack(mCallBack, genericError, params.get("pagetype"));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    MediaType contentType = response.body().contentType();
                    String bodyString = response.body().string();
                    Response response1 = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
                    Logger.json(response1.body().string());
                    Response response2 = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build
                            ();
                    String json = response2.body().string();
                    // Gson returns null for an empty body. In that case a fresh instance from the
                    // no-argument constructor is sent, and if construction throws, the catch
                    // reports a data error.
                    Object object = mGson.fromJson(json, mClazz);
                    Class clazz = mClazz;
                    if (object == null) {
                        object = clazz.newInstance();
                    }
                    sendSuccessStateCallBack(mCallBack, object, params.get("pagetype"));
                } catch (Exception e) {
                    e.printStackTrace();
                    sendFailedStateCallBack(mCallBack, dataError, params.get("pagetype"));
                }
            }
        });

        // Runs after build and enqueue, because printlnUrl drains the builder's buffer.
        printlnUrl(url, builder);
    }


    /**
     * 把返回的Json串封装为Entity
     */
    public void function(final String url, HashMap<String, String> params, final CallBack<Entity> callBack) {
        if (mActivity != null && !Tools.checkNetworkState(mActivity)) {
            // Called directly on the caller's thread and skips the request entirely.
            callBack.onFailure(noInternet);
            return;
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params == null) {
            params = new HashMap<>();
        }
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        appendHeader(builder);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailedCallback(callBack, genericError);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    MediaType contentType = response.body().contentType();
                    String bodyString = response.body().string();
                    Response response1 = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
                    Logger.json(response1.body().string());
                    Response response2 = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build
                            ();
                    String json = response2.body().string();
                    Entity entity = mGson.fromJson(json, Entity.class);
                    if (entity == null) {
                        entity = new Entity();
                    }
                    sendSuccessCallback(callBack, entity);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Logs the URL of a reply that could not be read or parsed, to help trace the
                    // bad payload.
                    Log.d("Errordata",""+url);
                    sendFailedCallback(callBack, dataError);
                }
            }
        });

        printlnUrl(url, builder);
    }

    /**
     * Same flow as the Entity variant, but the reply is parsed into clazz. For an empty reply,
     * clazz must be instantiable through newInstance.
     */
    public <T> void function(final String url, HashMap<String, String> params, final Class<T> clazz, final CallBack<T> callBack) {
        try {
            if (!Tools.checkNetworkState(mActivity)) {
                callBack.onFailure(noInternet);
                return;
            }
            FormEncodingBuilder builder = new FormEncodingBuilder();
            if(params==null)params=new HashMap<String,String>();
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
            }
            appendHeader(builder);
            Request request = new Request.Builder().url(url).post(builder.build()).build();

            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Request request, final IOException e) {
                    e.printStackTrace();
                    sendFailedCallback(callBack, genericError);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        MediaType contentType = response.body().contentType();
                        String bodyString = response.body().string();
                        Response response1 = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();
                        Logger.json(response1.body().string());
                        Response response2 = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build
                                ();
                        String json = response2.body().string();
                        T t = mGson.fromJson(json, clazz);
                        if (t == null) {
                            t = clazz.newInstance();
                        }
                        sendSuccessCallback(callBack, t);
                    } catch (Exception e) {
                        e.printStackTrace();
                        sendFailedCallback(callBack, dataError);
                    }

                }
            });

            printlnUrl(url, builder);
        } catch (Exception e) {
            e.printStackTrace();
            sendFailedCallback(callBack, dataError);
        }
    }

    /**
     * Posts the form with the common fields and only logs the reply. It has no callback and no
     * network check, and a failure is only printed.
     */
    public void String(final String url, HashMap<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params == null) {
            params = new HashMap<>();
        }
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        appendHeader(builder);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(Response response) {
                try {
                    Response response1 = response.newBuilder().body(response.body()).build();
                    Logger.json(response1.body().string());
                    String json = response.body().string();
                    Log.e("onResponse", json);
                } catch (Exception e) {
                    // Exceptions while reading the body are printed and dropped, and nothing is
                    // delivered.
                    e.printStackTrace();
                }

            }
        });
    }
}
