/*
 * Stand-in for com.qq.e.ads.banner.AbstractBannerADListener of the Tencent GDT ad SDK, which no
 * Maven repository serves. Plain stand-in: the two callbacks the app implements.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {

    /** No banner could be served. */
    public abstract void onNoAD(AdError error);

    /** A banner arrived (the stand-in never calls this). */
    public abstract void onADReceiv();
}
