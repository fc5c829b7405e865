/*
 * Keeps a count of phone-count requests still in flight in mPending. Each start sends one request,
 * and each reply or failure lowers the count. When the count reaches zero, the service stops
 * itself with the latest start id.
 */
package com.cyralin.marrysecretary.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;

import java.util.HashMap;

/**
 * 客服中心拨打门店电话前启动：把这次拨打记到门店的电话次数里 (Usermessage/phonecount)。
 * 拨号界面打开后客服中心可能被回收，放在服务里请求才能发完。
 * extras: shopid, uid；客服中心关闭时 stopService。
 */
public class CallTel_Service extends Service {

    private static final String TAG = "CallTel_Service";

    /**
     * Created once in onCreate and shared by every start of this service instance.
     */
    private GsonRequest mGsonRequest;
    /** 还没有返回的请求数，全部返回后服务自己停止 */
    private int mPending;
    /** 最近一次启动的 startId */
    private int mLastStartId;

    @Override
    public void onCreate() {
        super.onCreate();
        mGsonRequest = new GsonRequest(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf(int) stops the service only when its id is the most recent start, so keeping
        // the latest id prevents a stop while a newer start is still being handled.
        mLastStartId = startId;
        // A start with no Intent sends nothing, and the service stops only if no earlier request
        // is still waiting.
        if (intent == null) {
            if (mPending <= 0) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        HashMap<String, String> params = new HashMap<>();
        String shopid = intent.getStringExtra("shopid");
        String uid = intent.getStringExtra("uid");
        // A missing extra is left out of the parameters rather than being sent as null.
        if (shopid != null) {
            params.put("shopid", shopid);
        }
        if (uid != null) {
            params.put("uid", uid);
        }
        // The request is counted before it is sent so that the finishRequest call from either
        // callback always balances it.
        mPending++;
        mGsonRequest.function(MarryConstant.PHONECOUNT, params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity response) {
                Log.i(TAG, "phonecount: " + response.getCode() + " " + response.getMessage());
                finishRequest();
            }

            @Override
            public void onFailure(String message) {
                Log.e(TAG, "phonecount: " + message);
                finishRequest();
            }
        });
        // START_NOT_STICKY means the system does not restart the service after killing it, so any
        // requests still counted are simply dropped.
        return START_NOT_STICKY;
    }

    /**
     * For example, two quick calls make mPending 2: the first reply lowers it to 1 and the service
     * keeps running; the second lowers it to 0 and stops the service with start id 2.
     */
    private void finishRequest() {
        mPending--;
        if (mPending <= 0) {
            // 之后又有拨打时服务会重新启动
            stopSelf(mLastStartId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
