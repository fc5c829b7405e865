/*
 * Keeps app-wide settings as public static fields: ad slot identifiers, cache directory paths, and
 * the key names used for the push registration id and its upload flag.
 */
package com.cyralin.marrysecretary.data;

/**
 * 配置文件
 */

public class AppConfig {

    public static String APPID = "YOUR_APP_ID";
    //闪屏位ID
    public static String SplashPosID = "YOUR_SPLASH_POS_ID";

    //banner位ID
    public static String BannerPosID1 = "YOUR_BANNER_POS_ID_1";
    public static String BannerPosID2 = "YOUR_BANNER_POS_ID_2";
    public static String BannerPosID3 = "YOUR_BANNER_POS_ID_3";
    public static String BannerPosID4 = "YOUR_BANNER_POS_ID_4";

    //原生位ID
    public static String NativePosID = "YOUR_NATIVE_POS_ID";

    //混拼视频原生广告ID
    public static String HunPinNativePosID = "YOUR_HUNPIN_NATIVE_POS_ID";

    /**
     * Null until other code assigns it, as is PATH_CACHE_MUSIC, so readers must not assume a path
     * is set.
     */
    public static String PATH_CACHE_IMAGES;

    public static String PATH_CACHE_MUSIC;

    public static final String REGISTRATION_ID = "REGISTRATION_ID";
    public static int MESSAGEID = 0;//记录消息的ID

    /**
     * 上传registration_id全局标记
     */
    public static final String UPLOAD_REGISTRATION_ID = "UPLOAD_REGISTRATION_ID";


}
