/*
 * Listener for a transfer: its resulting Entity, plus progress, start and finish counts.
 */
package com.cyralin.marrysecretary.http;

import com.cyralin.marrysecretary.model.Entity;

public interface ProgressListener {
    void onCallBack(Entity entity);
    void onProgress(long sum,long total);

    void onStart(long start, long end);

    void onFinish(long total, long end);
}
