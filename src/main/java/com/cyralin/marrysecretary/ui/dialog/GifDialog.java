/*
 * Shows an image, loaded by Picasso from a URI into a GifImageView, in a dialog that closes
 * through its delete icon. init inflates the layout and binds that icon. showLoadDialog loads the
 * image when the URI is non-empty and then shows the dialog. The getters expose the text and image
 * views so callers can fill them in.
 */
package com.cyralin.marrysecretary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import pl.droidsonroids.gif.GifImageView;

public class GifDialog extends Dialog {
    private TextView mLoadingTv;
    private ImageView mDeleteSpree;
    private GifImageView mImageView;
    Context mContext;

    public GifDialog(Context context) {
        super(context, R.style.custom_dialog);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.gif_dialog);
        mLoadingTv = (TextView) findViewById(R.id.tv_order_details);
        mImageView = (GifImageView) findViewById(R.id.img_gif);
        mDeleteSpree = (ImageView) findViewById(R.id.iv_delete_spree);
        mDeleteSpree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public View getTextView() {
        return this.mLoadingTv;
    }

    public ImageView getImgview() {
        return this.mImageView;
    }

    /**
     * Logs the URI before the empty check. A null URI is logged as "null".
     */
    public void showLoadDialog(String ImageURi){
        Log.d("GifDialog", String.valueOf(ImageURi));
        // An empty or null URI skips loading, so the image view keeps whatever it showed before.
        if(!TextUtils.isEmpty(ImageURi)) {
            Picasso.with(mContext).load(ImageURi).into(mImageView);
        }
        show();
    }

    public void dismissdialog() {
        dismiss();
    }
}
