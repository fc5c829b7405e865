/*
 * Sets up process-wide services once, when the process starts. It publishes itself in a static
 * field, creates image and music cache folders and stores their paths in AppConfig, starts Fresco
 * and Universal Image Loader, and restores the user saved through SpUtil. After that it holds
 * state that the screens share: the current user, the order-refresh flag, and a list of
 * activities. Screens register and unregister themselves in that list so that finishActivity can
 * close them by class name.
 */
package com.cyralin.marrysecretary;

import android.app.Activity;
import android.app.Application;

import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.util.SpUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化图片库、缓存目录，保存登录用户和打开的界面
 */
public class AppApplication extends Application {

    /**
     * Assigned in onCreate, so it is null until the Application has been created.
     */
    public static AppApplication app;

    public static ImageLoader imageLoader;

    /** 当前登录的用户，未登录为null */
    private UserCommon mUserCommon;

    /** 订单列表是否需要刷新 */
    private boolean orderNullAction;

    /** 打开着的界面，finishActivity按类名关闭 */
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Application.onCreate runs before any activity is created, so these paths are set before
        // a screen can read them.
        AppConfig.PATH_CACHE_IMAGES = cacheDir("images");
        AppConfig.PATH_CACHE_MUSIC = cacheDir("music");
        Fresco.initialize(this);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // 上次登录保存的用户
        mUserCommon = SpUtil.getEntityPreferences(this, UserCommon.class);
    }

    /**
     * Creates the folder under the app's internal cache directory. The result of mkdirs is not
     * checked, so the path is returned whether the folder was just made or already existed.
     */
    private String cacheDir(String name) {
        File dir = new File(getCacheDir(), name);
        dir.mkdirs();
        return dir.getPath();
    }

    public UserCommon getUserCommon() {
        return mUserCommon;
    }

    public void setUserCommon(UserCommon userCommon) {
        mUserCommon = userCommon;
    }

    public boolean isOrderNullAction() {
        return orderNullAction;
    }

    public void setOrderNullAction(boolean orderNullAction) {
        this.orderNullAction = orderNullAction;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭类名为name的界面
     */
    public void finishActivity(String name) {
        // Loops over a copy so the list can change during the loop. Every open activity whose
        // simple class name matches is finished, so "Ac_Calendar" closes all of its instances.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().getSimpleName().equals(name)) {
                activity.finish();
            }
        }
    }
}
