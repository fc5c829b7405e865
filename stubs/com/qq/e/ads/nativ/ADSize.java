/*
 * Stand-in for com.qq.e.ads.nativ.ADSize of the Tencent GDT ad SDK, which no Maven repository
 * serves. Plain stand-in: the requested size of a native express ad, in dp.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
