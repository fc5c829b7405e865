/*
 * Banner page holder that shows one remote image per page through Picasso, sized to the screen
 * width and a fixed height. createView must run before UpdateUI, since it creates the ImageView
 * and sets the width that UpdateUI resizes to.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

public class NetworkImageHolderView implements Holder<String> {
    private int mWidth;
    private int mHeight;
    private ImageView imageView;

    public NetworkImageHolderView(){
    }

    public NetworkImageHolderView(int height) {
        this.mHeight = height;
    }

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new ImageView(context);
        // A height of 0, which the no-argument constructor leaves, falls back to the dim340
        // dimension.
        if (mHeight == 0) {
            mHeight = context.getResources().getDimensionPixelSize(R.dimen.dim340);
        }
        mWidth = context.getResources().getDisplayMetrics().widthPixels;
        imageView.setLayoutParams(new ViewGroup.LayoutParams(mWidth, mHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        // Picasso scales the image to fit within the width and height, and the view's CENTER_CROP
        // then fills the frame.
        Picasso.with(context).load(Uri.parse(data)).centerInside().resize(mWidth, mHeight).into(imageView);
    }
}
