/*
 * Stand-in for com.qq.e.ads.nativ.NativeExpressADView of the Tencent GDT ad SDK, which no Maven
 * repository serves. Plain stand-in: the view type of a served ad. The stand-in serves no ads, so
 * nothing outside this package makes one.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    NativeExpressADView(Context context) {
        super(context);
    }

    /** Draws the ad into this view; an empty view has nothing to draw. */
    public void render() {
    }
}
