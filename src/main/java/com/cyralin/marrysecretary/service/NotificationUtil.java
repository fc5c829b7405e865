package com.cyralin.marrysecretary.service;

/**
 * 下载新版本时的通知栏进度；主界面只持有它的引用，还没有调用任何方法
 */
public class NotificationUtil {
}
