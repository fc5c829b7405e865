/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder of the ConvenientBanner library, which no
 * Maven repository serves: one banner page, built once and then given its data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    /**
     * Builds the page's view.
     */
    View createView(Context context);

    /**
     * Shows the data of the given position in the view createView built.
     */
    void UpdateUI(Context context, int position, T data);
}
