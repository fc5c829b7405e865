package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image (shop logos, user heads). The app's own name for the library's
 * de.hdodenhof.circleimageview.CircleImageView, which does the drawing; layouts and casts use
 * this class.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two- and three-argument constructors. They have to stay for XML
     * use.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
