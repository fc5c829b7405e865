/*
 * A FrameLayout wraps a full-size Fresco SimpleDraweeView that shows a loading placeholder and an
 * error image. Callers set an image URI and can optionally force both the container and the image
 * to one size. clipBitmap then captures whatever the container currently draws.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

public class MergeImageContainer extends FrameLayout {

    private static final String TAG = "MergeImageContainer";
    SimpleDraweeView mDraweeView;


    public MergeImageContainer(Context context) {
        this(context, null);
    }

    public MergeImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mDraweeView = new SimpleDraweeView(context);
        mDraweeView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        Drawable drawable = getResources().getDrawable(R.drawable.gray_overlay_image);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        GenericDraweeHierarchy hierarchy = builder
                .setPlaceholderImage(R.drawable.icon_loading)
                .setFailureImage(R.drawable.icon_error)
                .build();
        mDraweeView.setHierarchy(hierarchy);
        addView(mDraweeView);
    }

    /**
     * Each call builds a new controller for the URI and replaces the drawee's previous request.
     * The attached BaseControllerListener has only the default no-op callbacks.
     */
    public void setUri(Uri uri) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new BaseControllerListener<>())
                .setUri(uri)
                .build();
        mDraweeView.setController(controller);
    }

    /**
     * Requires existing layout params on both views. The container must already have params from
     * its parent or a setter, while the drawee's params come from init.
     */
    public void setParams(int maxWidth, int maxHeight) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = maxWidth;
        lp.height = maxHeight;
        this.setLayoutParams(lp);
        lp = mDraweeView.getLayoutParams();
        lp.width = maxWidth;
        lp.height = maxHeight;
        mDraweeView.setLayoutParams(lp);
    }

    /**
     * Draws the whole container at its current laid-out size into an RGB_565 bitmap, which has no
     * alpha channel. Before layout the size is 0, and Bitmap.createBitmap then throws.
     */
    public Bitmap clipBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);

        draw(canvas);

        return bitmap;
    }
}
