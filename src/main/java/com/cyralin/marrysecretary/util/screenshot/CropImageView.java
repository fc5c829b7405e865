/*
 * Builds a wedding-card cover editor from three children added in order: a background image
 * stretched over the whole view, a zoom view placed as a slot at a pixel offset, and an add-image
 * icon drawn on top. On every layout of the icon, translation moves it back to the centre of the
 * slot. Clicking the icon sends "select" to the callback, and tapping the photo toggles the icon.
 * The two setters pass new images to the zoom view, and getCroppedImage asks the zoom view for its
 * clipped bitmap once the slot has a size.
 */
package com.cyralin.marrysecretary.util.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyralin.marrysecretary.listener.CustomOnClick2;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import net.jaltemex.widget.crop.ZoomImageView;

/**
 * 喜帖封面的裁剪框：整块是模板背景图，背景上 (marginLeft, marginTop) 处一个 width x height 的
 * 封面位，里面是可拖动、缩放的照片(ZoomImageView)。封面位中间的加号(getSelView)点了交给
 * CustomOnClick2 去选照片；点照片让加号重新出现。getCroppedImage 取封面位里看到的样子。
 * 大小由加入父布局时的 LayoutParams 决定，位置和封面位的尺寸都按像素。
 */
public class CropImageView extends FrameLayout {

    /**
     * The children are added in this order, so each later one draws over the earlier ones inside
     * the FrameLayout.
     */
    private final ImageView mBackground;
    private final ZoomImageView mZoomView;
    private final ImageView mSelView;

    public CropImageView(Context context, float width, float height, float marginLeft, float marginTop,
                         String backgroundUrl, final CustomOnClick2 onClick) {
        super(context);
        mBackground = new ImageView(context);
        // FIT_XY stretches the template to the full size of this view and ignores its aspect
        // ratio.
        mBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mBackground, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(backgroundUrl)) {
            // Picasso loads the image asynchronously. With a null or empty URL the background
            // stays blank.
            Picasso.with(context).load(backgroundUrl).into(mBackground);
        }

        // Sizes are rounded to whole pixels and held at 1 or more, so a tiny or zero width or
        // height never collapses the slot.
        LayoutParams slot = new LayoutParams(Math.max(1, Math.round(width)), Math.max(1, Math.round(height)));
        slot.leftMargin = Math.round(marginLeft);
        slot.topMargin = Math.round(marginTop);
        // Top-left gravity makes the margins count from the view's top-left corner, matching the
        // template's pixel coordinates.
        slot.gravity = Gravity.LEFT | Gravity.TOP;
        mZoomView = new ZoomImageView(context);
        addView(mZoomView, slot);

        LayoutParams sel = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is laid out at the top-left corner, then moved over the slot by translation in
        // the listener below.
        sel.gravity = Gravity.LEFT | Gravity.TOP;
        mSelView = new ImageView(context);
        mSelView.setImageResource(R.drawable.icon_addimage);
        addView(mSelView, sel);
        // 加号放在封面位的正中，自身尺寸要量过才知道，所以在布局时摆放
        mSelView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // For example, a slot with left 40 and width 200 and an icon 48 px wide gives x =
                // 40 + (200 - 48) / 2 = 116.
                float x = mZoomView.getLeft() + (mZoomView.getWidth() - v.getWidth()) / 2f;
                float y = mZoomView.getTop() + (mZoomView.getHeight() - v.getHeight()) / 2f;
                // Translation counts from the laid-out position, so subtracting left and top turns
                // the absolute centre into an offset. Recomputing on each layout keeps the icon
                // centred when sizes change.
                v.setTranslationX(x - left);
                v.setTranslationY(y - top);
            }
        });
        mSelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // The callback only ever gets the fixed string "select". With a null callback
                    // the icon click does nothing.
                    onClick.click("select");
                }
            }
        });
        mZoomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is false when the icon or any ancestor is hidden. In that case a tap
                // shows the icon; otherwise it hides it.
                mSelView.setVisibility(mSelView.isShown() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** 封面位里的照片 */
    public ZoomImageView getZoomView() {
        return mZoomView;
    }

    /** 选照片的加号 */
    public View getSelView() {
        return mSelView;
    }

    /** 放进一张新照片，重新铺满封面位 */
    public void setImageBitmap(Bitmap bitmap) {
        // Both setters call setOnce(true) on the zoom view before handing it the image.
        mZoomView.setOnce(true);
        mZoomView.setImageBitmap(bitmap);
    }

    /** 放进一张新照片(本地文件的 Uri)，重新铺满封面位 */
    public void setImageURI(Uri uri) {
        mZoomView.setOnce(true);
        mZoomView.setImageURI(uri);
    }

    /**
     * 封面位里现在看到的照片，大小同封面位。封面位还没有布局(宽或高为0)时抛 IllegalStateException。
     */
    public Bitmap getCroppedImage() {
        // A zero width or height means the slot has not been laid out yet, so there is no visible
        // area to clip.
        if (mZoomView.getWidth() == 0 || mZoomView.getHeight() == 0) {
            throw new IllegalStateException("crop view not laid out");
        }
        return mZoomView.clipBitmap();
    }
}
