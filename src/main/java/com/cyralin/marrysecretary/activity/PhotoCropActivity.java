/*
 * Reads the image behind the "SOURCE_URI" extra, cuts out its centre square capped at MAX_SIZE
 * pixels a side and shows it. A confirm tap in the action bar writes the square through CameraUtil
 * and returns its file Uri with result code 999. If the Uri is absent or the image cannot be
 * decoded, the activity shows a toast and finishes without a result.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.CameraUtil;
import com.cyralin.youga.mitaoxiu.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 头像裁剪：显示 SOURCE_URI(Uri) 指向的图片中间最大的正方形，
 * 点确定后把它写到 CameraUtil.getImageFile()，返回结果码 CROP_RESULT_CODE(999)
 */
public class PhotoCropActivity extends BaseActivity {

    /** 调用方用它判断裁剪完成 */
    private static final int CROP_RESULT_CODE = 999;
    /** 输出图片的最大边长 */
    private static final int MAX_SIZE = 640;

    @Bind(R.id.iv_photo_crop)
    ImageView iv_photo_crop;

    private Bitmap mCropBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_photo_crop);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("裁剪图片");
        actionBarView.setRightText(getString(R.string.confirm));

        Uri sourceUri = getIntent().getParcelableExtra("SOURCE_URI");
        mCropBitmap = sourceUri == null ? null : cropSquare(sourceUri);
        if (mCropBitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        iv_photo_crop.setImageBitmap(mCropBitmap);
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndReturn();
            }
        });
    }

    /**
     * 读入图片(按需缩小)，取中间的正方形，边长不超过 MAX_SIZE
     */
    private Bitmap cropSquare(Uri uri) {
        // This first pass only reads the dimensions, so the full image is not decoded; a size of
        // zero or less means the image could not be read.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(uri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the power-of-two sample while the short side would still be at least MAX_SIZE
        // after another halving; e.g. for 4000x3000, 3000/2=1500 and 3000/4=750 pass and
        // 3000/8=375 fails, so sample is 4 and the decode comes out at about 1000x750.
        while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = decode(uri, options);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        // Cuts the centred square; for about 1000x750 that is side 750 starting at x=125, y=0,
        // which is then scaled to 640x640. Images under 640 keep their size.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        if (side > MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }
        return square;
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // Each call opens a new stream for its pass; any exception gives null, and the stream
            // is closed in finally.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveAndReturn() {
        try {
            // On any failure the toast shows and the activity stays open, so confirm can be tapped
            // again.
            File file = CameraUtil.writeBitmapFile(mCropBitmap);
            Intent data = new Intent();
            data.setData(Uri.fromFile(file));
            setResult(CROP_RESULT_CODE, data);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片保存失败");
        }
    }
}
