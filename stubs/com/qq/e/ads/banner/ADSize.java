/*
 * Stand-in for com.qq.e.ads.banner.ADSize of the Tencent GDT ad SDK, which no Maven repository
 * serves. Plain stand-in: the banner size constant the app passes to BannerView.
 */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
