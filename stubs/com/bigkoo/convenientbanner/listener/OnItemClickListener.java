/*
 * Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener of the ConvenientBanner
 * library, which no Maven repository serves: a tap on a banner page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /**
     * position is the index in the list given to setPages.
     */
    void onItemClick(int position);
}
