/*
 * Base for the request classes: it takes the shared OkHttp client, Gson and delivery handler from
 * OkHttpUtil, loads three localized error messages, and adds the common form fields. Subclasses
 * build a form, call appendHeader or appendPageHeader, enqueue the call, and hand outcomes to the
 * send helpers. The helpers post each callback to mDelivery, so it runs on that handler's thread
 * rather than OkHttp's. printlnUrl logs a request's URL together with its encoded form.
 */
package com.cyralin.marrysecretary.http.okhttp;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.StateCallBack;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Field;
import java.nio.charset.Charset;

import okio.Buffer;

import org.json.JSONArray;

public abstract class HttpRequest {
    /**
     * Simple name of the runtime subclass, such as "FileRequest", so log tags name the actual
     * class.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Preferences key under which the selected city is stored as JSON.
     */
    public static final String CITY = "CITY";

    protected final OkHttpClient mOkHttpClient;
    protected final Handler mDelivery;
    protected final Gson mGson;

    /**
     * Any Context. It supplies the strings, preferences, network checks and cache directory used
     * by the subclasses.
     */
    protected Context mActivity;

    protected String noInternet;
    protected String genericError;
    protected String dataError;

    /**
     * activity must be non-null, because the error messages are read from it here.
     */
    protected HttpRequest(Context activity) {
        this.mActivity = activity;
        OkHttpUtil okHttpUtil = OkHttpUtil.getInstance();
        mDelivery = okHttpUtil.getDelivery();
        mOkHttpClient = okHttpUtil.getOkHttpClient();
        mGson = okHttpUtil.getGson();
        noInternet = mActivity.getString(R.string.no_internet);
        genericError = mActivity.getString(R.string.generic_error);
        dataError = mActivity.getString(R.string.server_data_error);
    }




    /**
     * Adds a fixed page_number of 40 ahead of the common fields.
     */
    protected void appendPageHeader(FormEncodingBuilder builder){
        builder.add("page_number","40");
        appendHeader(builder);
    }
    /**
     * Adds token and a fixed driver value on every call. City fields are added only when a stored
     * city parses, and user ids only when a logged-in user exists.
     */
    protected void appendHeader(FormEncodingBuilder builder) {
        builder.add("token", "YOUR_API_TOKEN");
        builder.add("driver", "2");


        // The stored city is JSON. If it parses to null, the city fields are skipped.
        String json = SpUtil.getStringSharedPreferences(mActivity, CITY);
        if (json != null) {
            CityForm.City city = mGson.fromJson(json, CityForm.City.class);
            if (city != null) {
                // The feast id is sent as the text of a one-element JSON array, while cityid is
                // sent as a plain value.
                JSONArray feastids = new JSONArray();
                feastids.put(city.getFeastid());
                builder.add("feastid", feastids.toString());
                builder.add("cityid", city.getCityid());
            }
        }
        if (AppApplication.app.getUserCommon() != null) {
            UserCommon.User user = AppApplication.app.getUserCommon().getData();
            if (user != null) {
                // The same user id goes under both uid and userid.
                builder.add("uid", user.getId());
                builder.add("userid",user.getId());
            }
        }
    }

    /**
     * Reads FormEncodingBuilder's private content buffer by reflection and logs it as url&form.
     * The read drains that buffer, so it must follow build. Any reflection error is only printed
     * and does not affect the request.
     */
    protected void printlnUrl(String url, FormEncodingBuilder builder) {
        try {
            if (builder == null) {
                Log.e("URL", url);
                return;
            }
            Field field = FormEncodingBuilder.class.getDeclaredField("content");
            field.setAccessible(true);
            Buffer buffer = (Buffer) field.get(builder);
            Log.e("URL",url+"&"+buffer.readString(Charset.forName("UTF-8")));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to mDelivery so callBack runs on that handler's thread; raw types let one helper serve
     * every result type.
     */
    protected void sendFailedCallback(final CallBack callBack, final String message) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(message);
            }
        });
    }

    protected void sendSuccessCallback(final CallBack callBack, final Object object) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(object);
            }
        });
    }

    /**
     * sendMode is handed back as the second argument; obtainList supplies its "pagetype" value
     * here.
     */
    protected void sendFailedStateCallBack(final StateCallBack callBack, final String message, final String
            sendMode) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(message, sendMode);
            }
        });
    }

    /**
     * Delivers the parsed object together with the same tag that was given for the request.
     */
    protected void sendSuccessStateCallBack(final StateCallBack callBack, final Object object, final String sendMode) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(object, sendMode);
            }
        });
    }

    protected void sendAlertCallback(final BaseActivity activity) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}
