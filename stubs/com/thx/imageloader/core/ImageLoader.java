/*
 * Stand-in for the video SDK's bundled image loader (com.thx.imageloader), which is not served:
 * it hands the work on to universal-image-loader 1.9.5, which the app already initialises.
 */
package com.thx.imageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.thx.imageloader.core.assist.FailReason;
import com.thx.imageloader.core.listener.ImageLoadingListener;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView, final ImageLoadingListener listener) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView,
                new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        listener.onLoadingStarted(imageUri, view);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                            com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                        listener.onLoadingFailed(imageUri, view, new FailReason());
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        listener.onLoadingComplete(imageUri, view, loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        listener.onLoadingCancelled(imageUri, view);
                    }
                });
    }
}
