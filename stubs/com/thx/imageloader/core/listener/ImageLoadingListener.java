/*
 * Stand-in for the video SDK's bundled image loader (com.thx.imageloader), which is not served.
 */
package com.thx.imageloader.core.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.thx.imageloader.core.assist.FailReason;

public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
