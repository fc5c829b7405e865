/*
 * Uploads images as multipart form posts and downloads files into an Image folder under the app's
 * external cache, all over OkHttp. An upload compresses the image to bytes and builds a form from
 * the image part and the extra params. It then posts a runnable to mHandler that enqueues the call
 * unless it was cancelled first. The reply is parsed into an Entity and passed to the
 * ProgressListener on OkHttp's callback thread. A download writes the body to a file named after
 * the URL's last path segment and delivers the outcome through the shared mDelivery handler. mCall
 * always holds the most recently created call, and cancelCall acts on that call only.
 */
package com.cyralin.marrysecretary.http.okhttp;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.ImageFactory;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class FileRequest extends HttpRequest {
    /**
     * Overwritten by every upload and download, so an earlier call that is still running can no
     * longer be cancelled through this field.
     */
    private Call mCall;
    /**
     * Created along with the request object, so it posts to the looper of the constructing thread;
     * uploads use it to defer enqueueing.
     */
    protected final Handler mHandler = new Handler();

    public FileRequest(BaseActivity activity) {
        super(activity);
    }

    /**
     * Sends imgFile as a form part named after its base name, plus each params entry as a text
     * field; params must be non-null. The result always arrives through
     * progressListener.onCallBack: either the parsed Entity with the file name and compressed size
     * set, or an Entity built from -1 and an error message.
     */
    public void uploadFile(String url, File imgFile, HashMap<String, String> params, final ProgressListener
            progressListener) {
        String fileName = imgFile.getName();

        // Splits at the last dot, so "a.b.png" gives type "png" and part name "a.b". A name with
        // no dot is used whole as the part name.
        int dot = fileName.lastIndexOf(".");
        // With no dot, dot is -1 and the substring starts at 0, so the whole name becomes the
        // type; "photo" gives the media type image/photo.
        String type = fileName.substring(dot + 1, fileName.length());
        String name = dot < 0 ? fileName : fileName.substring(0, dot);
        // The compressed bytes are kept in data so the reply handler can report their length as
        // the entity size.
        final byte[] data = ImageFactory.compressionImageSize(imgFile, 500);
        RequestBody body = RequestBody.create(MediaType.parse("image/" + type), data);

        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart(name, fileName, body);

        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // Clones the shared client so the 20-second read timeout applies only to this call and
        // leaves the shared client unchanged.
        OkHttpClient okHttpClient = OkHttpUtil.getInstance().getOkHttpClient().clone();
        okHttpClient.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        // Each upload enqueues its own call: several may be posted before the first runs.
        final Call call = okHttpClient.newCall(request);
        mCall = call;
        // Enqueueing waits until the handler runs this runnable; a cancelCall made before then
        // makes the isCanceled check skip the call.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            // Network or I/O failure, reported on OkHttp's callback thread rather
                            // than on the handler's.
                            progressListener.onCallBack(new Entity(-1, genericError));
                        }

                        @Override
                        public void onResponse(Response response) {
                            try {
                                // A body can be read only once, so it is copied into bodyString
                                // and wrapped in two fresh bodies: one for logging, one for
                                // parsing.
                                MediaType contentType = response.body().contentType();
                                String bodyString = response.body().string();
                                Response response1 = response.newBuilder().body(ResponseBody.create
                                        (contentType, bodyString)).build();
                                Logger.json(response1.body().string());

                                Response response2 = response.newBuilder().body(ResponseBody.create(contentType,
                                        bodyString)).build();
                                // If the server sends an empty body, Gson returns null here, and
                                // the next line then throws NullPointerException, which the
                                // catch below reports as a data error.
                                Entity entity = mGson.fromJson(response2.body().string(), Entity.class);
                                entity.setName(imgFile.getName());
                                entity.setSize(data.length);
                                progressListener.onCallBack(entity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressListener.onCallBack(new Entity(-1, dataError));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Same flow as the File variant, except that the part is always named "file", with file name
     * "file.jpg" and type image/jpg. Only the size is set on the returned entity, not a name.
     */
    public void uploadFile(String url, Bitmap imgFile, HashMap<String, String> params, final ProgressListener
            progressListener) {
        final byte[] data = ImageFactory.compressionImageSize(imgFile, 500);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), data);

        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("file", "file.jpg", body);

        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }

        Request request = new Request.Builder().url(url).post(builder.build()).build();
        OkHttpClient okHttpClient = OkHttpUtil.getInstance().getOkHttpClient().clone();
        okHttpClient.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        // Each upload enqueues its own call: several may be posted before the first runs.
        final Call call = okHttpClient.newCall(request);
        mCall = call;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Request request, IOException e) {
                            progressListener.onCallBack(new Entity(-1, genericError));
                        }

                        @Override
                        public void onResponse(Response response) {
                            try {
                                MediaType contentType = response.body().contentType();
                                String bodyString = response.body().string();
                                Response response1 = response.newBuilder().body(ResponseBody.create
                                        (contentType, bodyString)).build();
                                Logger.json(response1.body().string());
                                Response response2 = response.newBuilder().body(ResponseBody.create(contentType,
                                        bodyString)).build();
                                // An empty reply makes Gson return null, so setSize then throws,
                                // and the catch reports a data error.
                                Entity entity = mGson.fromJson(response2.body().string(), Entity.class);
                                entity.setSize(data.length);
                                progressListener.onCallBack(entity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                progressListener.onCallBack(new Entity(-1, dataError));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value 50 does not change the output.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 50, baos);
        return baos.toByteArray();
    }

    /**
     * Cancels only the latest call. For an upload still waiting in the handler, this makes the
     * isCanceled check skip enqueueing.
     */
    public void cancelCall() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * Downloads url with a 20-second read timeout and overwrites any file of the same name. A URL
     * ending in "/img/a.png" is saved as a.png in the Image folder. Both success and failure go
     * through mDelivery.
     */
    public void downFile(final String url, final CallBack<File> callBack) {
        Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = OkHttpUtil.getInstance().getOkHttpClient().clone();
        okHttpClient.setReadTimeout(20000, TimeUnit.MILLISECONDS);
        // Stored before enqueue, so cancelCall can stop a download; unlike uploads, it is enqueued
        // at once.
        mCall = okHttpClient.newCall(request);

        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(genericError);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // Non-2xx codes become an IOException, so they take the same data-error path
                    // as a failed write.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Reads the whole body into memory before writing anything to disk.
                    byte[] bytes = response.body().bytes();
                    // Everything after the last slash, including any query string, becomes the
                    // file name.
                    String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                    final File file = new File(getExternalImageDir(), fileName);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(bytes);
                    fos.flush();
                    fos.close();
                    // The callback is posted only after the stream is closed, so the file is
                    // complete when onResponse receives it.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(dataError);
                        }
                    });
                }
            }
        });
    }



    /**
     * 获取外部存储目录中存储图像的路径
     */
    private String getExternalImageDir() {
        // 获取外部存储目录
        File externalCacheDir = mActivity.getExternalCacheDir();
        // When the platform returns no cache directory, the usual app cache path is built by hand
        // and created; if creation fails, only a log line is written.
        if (externalCacheDir == null) {
            String dirStr = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + mActivity
                    .getPackageName() + "/cache/" + File.separator;
            externalCacheDir = new File(dirStr);
            if (!externalCacheDir.mkdirs()) {
                Log.i(TAG, "未知错误");
            }
        }
        Log.i(TAG,"externalCacheDir:" + externalCacheDir.getAbsolutePath());

        // 指定存储我们下载的图像的目录
        File imageDir = new File(externalCacheDir + "/Image" + File.separator);
        // Creates the Image subfolder on first use, along with any missing parents.
        if (!imageDir.exists()) {
            // 创建这样的目录
            imageDir.mkdirs();
        }

        Log.i(TAG,"imageDir:" + imageDir.getAbsolutePath());
        // Returned with a trailing separator; new File(parent, name) in downFile accepts this
        // form.
        return imageDir.getAbsolutePath() + File.separator;
    }
}
