package com.cyralin.marrysecretary.view;

/**
 * An interface which defines methods for UI indicators which will be
 * synchronized with the scrolling {@link ViewFlow}.
 * 
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    /**
     * Sets the {@link ViewFlow}.
     * 
     * @param view
     *            the ViewFlow
     */
    void setViewFlow(ViewFlow view);

    /**
     * Sets the scroll position which should be indicated.
     * 
     * @param h
     *            the current scroll position (x-axis)
     * @param v
     *            the current scroll position (y-axis)
     */
    void onScrolled(int h, int v, int oldH, int oldV);
}
