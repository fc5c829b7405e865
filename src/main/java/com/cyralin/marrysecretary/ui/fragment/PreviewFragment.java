/*
 * Shows one circle attachment image scaled to the screen and reports taps to its host. newInstance
 * stores the attachment in the arguments, and onViewCreated reads it back and passes it to
 * displayImage. displayImage sizes both the Picasso request and the ImageView. Clicks on the root
 * view or on the image go to the host through Callback, so the host context must implement
 * Callback because onAttach casts it.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyralin.marrysecretary.model.CircleForm;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

/**
 * 圈子预览图片的fragment
 */

public class PreviewFragment extends Fragment {
    private static final String AFFIX = "Affix";
    private static final String TAG = "PreviewFragment";

    ImageView mImageView;

    private Callback mCallback;

    /**
     * Use this rather than the constructor: onViewCreated reads the attachment from these
     * arguments and fails without them.
     */
    public static PreviewFragment newInstance(CircleForm.Affix affix) {

        PreviewFragment fragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(AFFIX, affix);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallback = (Callback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageView = (ImageView) view.findViewById(R.id.imageView);
        CircleForm.Affix affix = getArguments().getParcelable(AFFIX);
        displayImage(affix);
        // Both the root and the image get a listener because the image can end up smaller than the
        // root. A tap on either one triggers the same callback.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onImageClick();
            }
        });
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onImageClick();
            }
        });
    }

    /**
     * With a known width other than the screen width, the image is scaled to the screen width
     * while keeping its aspect ratio. For example, 540x960 on a 1080-pixel-wide screen gives 1080
     * x (960*1080/540) = 1080 x 1920, and the integer division truncates any fraction.
     */
    private void displayImage(CircleForm.Affix affix) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int resultWidth;
        int resultHeight;
        // 宽度未知时不按比例缩放
        if (affix.getWidth() > 0 && (affix.getWidth() > metrics.widthPixels || affix.getWidth() < metrics.widthPixels)) {
            resultWidth = metrics.widthPixels;
            resultHeight = affix.getHeight() * metrics.widthPixels / affix.getWidth();
        } else {
            resultWidth = affix.getWidth() <= 0 ? metrics.widthPixels : affix.getWidth();
            resultHeight = affix.getHeight() <= 0 ? metrics.heightPixels : affix.getHeight();
        }
        Picasso.with(getActivity())
                .load(affix.getAffix_filethumb())
                .placeholder(com.youku.player.ui.R.color.transparent)
                .resize(resultWidth, resultHeight)
                .into(mImageView);
        // The view's layout size is set to the same numbers so the view matches the size requested
        // from Picasso.
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        Log.i(TAG, "resultWidth:" + resultWidth);
        Log.i(TAG, "resultHeight:" + resultHeight);
        params.width = resultWidth;
        params.height = resultHeight;
        mImageView.setLayoutParams(params);
    }

    public interface Callback {
        void onImageClick();
    }
}
