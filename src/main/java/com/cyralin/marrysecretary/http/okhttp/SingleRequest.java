/*
 * Downloads a file from a URL with OkHttp and saves it in a local cache directory, reporting
 * start, whole-percent progress, size in megabytes and the finished File through a DownCallBack.
 * Each download method queues its request without blocking. The OkHttp callback thread then
 * streams the body to disk in 100 KB chunks and wraps every callback call in a Runnable handed to
 * mDelivery. The two methods differ only in the target directory, and both write the one progress
 * field of the instance.
 */
package com.cyralin.marrysecretary.http.okhttp;

import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.FileUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * mOkHttpClient, mDelivery and genericError used below are inherited, not declared in this class.
 */
public class SingleRequest extends HttpRequest {

    public SingleRequest(BaseActivity context) {
        super(context);
    }

    /**
     * 下载apk
     *
     * @param appUrl     app地址
     * @param filenaem   保存到本地的文件名
     * @param callBack
     */
    public void downApp(String appUrl, final String filenaem, final DownCallBack callBack) {
        final Request request = new Request.Builder()
                .url(appUrl)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread, so
        // downApp itself returns nothing and reports nothing.
        call.enqueue(new Callback() {
            // Called when no reply arrives, for example on a connection or I/O error; the
            // exception is dropped and the listener only gets genericError.
            @Override
            public void onFailure(Request request, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downFail(genericError);
                    }
                });
            }

            // Runs for every HTTP reply whatever its status code, and the body is written to disk
            // as returned.
            @Override
            public void onResponse(Response response) throws IOException {
                // UI 线程
                // 下载接口回调开始
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downStart();
                    }
                });
                // 文件下载
                String saveFile = AppConfig.PATH_CACHE_IMAGES;
                // The cache directory must exist before the FileOutputStream below can open a file
                // inside it.
                FileUtils.createDirectory(saveFile);
                final File apkFile = new File(saveFile, filenaem);
                // Removes any file left under the same name by an earlier download before the new
                // body is written.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                InputStream is = response.body().byteStream();
                // contentLength is the size in bytes, used both for the megabyte label and as the
                // divisor of the percentage.
                final long apkSize = response.body().contentLength();// apk大小
                final Double dSize = (apkSize / 1024.0 / 1024.0);// 换算为M
                final String apkSizeStr;
                // Double.toString is cut to four characters, which truncates rather than rounds:
                // 3,500,000 bytes is 3.3378... MB and shows as "3.33", while 5,242,880 bytes gives
                // "5.0", which is shorter than four and kept whole.
                if (dSize.toString().length() > 4) {
                    apkSizeStr = dSize.toString().substring(0, 4);
                } else {
                    apkSizeStr = dSize.toString();
                }

                FileOutputStream fos = new FileOutputStream(apkFile);
                int len = 0;
                int writeLength = 0;
                // Each read may fill less than this 100 KB buffer, so len, not the buffer size, is
                // written and counted.
                byte[] buff = new byte[1024 * 100];
                long oldProgress = 0;
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                    writeLength += len;
                    // writeLength * 100L is computed as a long and then integer-divided: with
                    // apkSize 1,000,000 and 102,400 bytes written, progress is 10240000 / 1000000
                    // = 10.
                    progress = (writeLength * 100L / apkSize);
                    // 进度条回调
                    if (oldProgress != progress) {
                        oldProgress = progress;
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the progress field when the Runnable runs, not when it was
                                // posted, so the percent delivered may be newer than the one that
                                // triggered the post.
                                callBack.downIng(progress, apkSizeStr);
                            }
                        });
                    }

                }
                // Holds the download thread for 500 ms after the last chunk before downFinish is
                // posted; an interrupt only ends the wait early.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // UI 线程
                // 下载接口完成
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downFinish(apkFile);
                    }
                });
                // Both streams are closed after downFinish has been posted.
                fos.close();
                is.close();
            }
        });
    }

    /**
     * 下载音频
     *
     * @param appUrl     音频地址
     * @param filenaem   保存到本地的文件名
     * @param callBack
     */
    public void downMusic(String appUrl, final String filenaem, final DownCallBack callBack) {
        // Mirrors downApp step for step apart from the target directory, so a change to the
        // download loop has to be made in both methods.
        final Request request = new Request.Builder()
                .url(appUrl)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downFail(genericError);
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // UI 线程
                // 下载接口回调开始
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downStart();
                    }
                });
                // 文件下载
                String saveFile = AppConfig.PATH_CACHE_MUSIC;
                // Music goes under PATH_CACHE_MUSIC, where downApp writes under PATH_CACHE_IMAGES.
                FileUtils.createDirectory(saveFile);
                final File apkFile = new File(saveFile, filenaem);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                InputStream is = response.body().byteStream();
                final long apkSize = response.body().contentLength();// 文件大小
                final Double dSize = (apkSize / 1024.0 / 1024.0);// 换算为M
                final String apkSizeStr;
                if (dSize.toString().length() > 4) {
                    apkSizeStr = dSize.toString().substring(0, 4);
                } else {
                    apkSizeStr = dSize.toString();
                }

                FileOutputStream fos = new FileOutputStream(apkFile);
                int len = 0;
                int writeLength = 0;
                byte[] buff = new byte[1024 * 100];
                long oldProgress = 0;
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                    writeLength += len;
                    // Uses the same percent arithmetic as downApp and writes the same shared
                    // field.
                    progress = (writeLength * 100L / apkSize);
                    // 进度条回调
                    if (oldProgress != progress) {
                        oldProgress = progress;
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.downIng(progress, apkSizeStr);
                            }
                        });
                    }

                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // UI 线程
                // 下载接口完成
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.downFinish(apkFile);
                    }
                });
                fos.close();
                is.close();
            }
        });
    }

    /**
     * Holds the last percent written by any download on this instance; both methods and any
     * concurrent downloads overwrite it.
     */
    private long progress;

    /**
     * Callbacks are posted through mDelivery, in the order start, progress, finish; a request
     * that fails before a reply gets downFail alone.
     */
    public interface DownCallBack {
        /**
         * 下载开始
         */
        void downStart();

        /**
         * @param progress 进度
         * @param size     文件总大小M
         */
        void downIng(long progress, String size);

        /**
         * Receives the File inside the cache directory, under the file name the caller passed.
         */
        void downFinish(File file);

        /**
         * 下载失败
         *
         * @param message 给用户看的提示
         */
        void downFail(String message);
    }


}
