/*
 * A white frame, placed absolutely with margins, holds a zoomable image with an add-image icon
 * centred on top of it. Images arrive as files, bitmaps or Picasso-loaded URIs, and all of them go
 * into the inner ZoomImageView. File input is first downsampled and turned upright from its EXIF
 * orientation. Tapping the image toggles the icon, and callers attach their own handler to the
 * icon. Callers read the image back through clipBitmap, which delegates to the inner view, and use
 * the inner view's tag to attach per-slot data.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import net.jaltemex.widget.crop.ZoomImageView;

public class ContainerZoomImageView extends FrameLayout {

    private static final String TAG = "ContainerZoomImageView";
    Context mContext;
    ZoomImageView mZoomImageView;
    ImageView mAddView;

    /**
     * Width and height size both the frame and the inner image, while x and y become the left and
     * top margins of FrameLayout params, so placement assumes a FrameLayout parent.
     */
    public ContainerZoomImageView(Context context,int width,int height,int x,int y) {
        super(context);
        mContext = context;
        LayoutParams lp = new FrameLayout.LayoutParams(width,height);
        lp.leftMargin = x;
        lp.topMargin = y;
        setLayoutParams(lp);
        setBackgroundColor(Color.WHITE);
        mZoomImageView = new ZoomImageView(context);
        mZoomImageView.setLayoutParams(new ViewGroup.LayoutParams(width,height));
        // Index 0 keeps the image beneath the icon added next, so the icon draws on top of it.
        addView(mZoomImageView,0);
        mAddView = new ImageView(context);
        mAddView.setImageResource(R.drawable.icon_addimage);
        lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mAddView.setLayoutParams(lp);
        addView(mAddView);
        // A tap on the image flips the icon between VISIBLE and GONE. isShown is also false when
        // an ancestor is hidden, and in that case a tap makes the icon VISIBLE.
        mZoomImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "mAddView.isShown():" + mAddView.isShown());
                setAddViewVisibility(mAddView.isShown() ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void setZoomImageViewTag(Object object) {
        mZoomImageView.setTag(object);
    }

    public Object getZoomImageViewTag() {
        return mZoomImageView.getTag();
    }

    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270 for the three rotate values. A
     * missing tag, any other value, or an IOException while reading the file all yield 0.
     */
    public static int getExifRotateDegree(String sourcePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(sourcePath);
            String tmpstring = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            int orientation = tmpstring != null ? Integer.parseInt(tmpstring) : ExifInterface.ORIENTATION_NORMAL;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public Bitmap clipBitmap() {
        return mZoomImageView.clipBitmap();
    }

    /**
     * The first decode reads only the dimensions. The sample size is the larger of width/640 and
     * height/1028, with the axes swapped when the photo is stored sideways. Example: a 4000x3000
     * file with rotate 90 gives 4000/1028 = 3 and 3000/640 = 4 under integer division, so
     * inSampleSize is 4.
     */
    public void setImageFile(File f) {
        int rotate = getExifRotateDegree(f.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Log.i(TAG, "filePath:" + f.getAbsolutePath());
        BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        Log.i(TAG, "OriginalPixel:" + options.outWidth + "-" + options.outHeight);
        float scaleHeight = 0;// 纵向缩放比
        float scaleWidth = 0;// 横向缩放比
        if (rotate == 90 || rotate == 270) {// 发生了旋转
            scaleHeight = options.outWidth / 1028;
            scaleWidth = options.outHeight / 640;
        } else {
            scaleWidth = options.outWidth / 640;
            scaleHeight = options.outHeight / 1028;
        }
        Log.i(TAG, "scaleHeight:" + scaleHeight);
        Log.i(TAG, "scaleWidth:" + scaleWidth);
        int scale = 1;
        float max = Math.max(scaleHeight, scaleWidth);
        int max1 = (int) max;
        // A fractional ratio is rounded up to the next whole sample size. A result of 0, from an
        // image under both limits, is treated by BitmapFactory as 1.
        scale = (max - max1) == 0 ? max1 : max1 + 1;
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        Bitmap userPhoto = null;
        userPhoto = BitmapFactory.decodeFile(f.getPath(), options);
        mZoomImageView.setOnce(true);
        // A rotated photo is redrawn through a rotation matrix into a new bitmap, and the decoded
        // original is recycled because only the rotated copy is displayed.
        if (rotate > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap rotatedPhoto = Bitmap.createBitmap(userPhoto, 0, 0, userPhoto.getWidth(), userPhoto.getHeight(),
                    matrix, true);
            userPhoto.recycle();
            mZoomImageView.setImageBitmap(rotatedPhoto);
        } else {
            mZoomImageView.setImageBitmap(userPhoto);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        mZoomImageView.setImageBitmap(bitmap);
    }

    /**
     * Picasso loads the URI asynchronously into the inner image, without the sample-size step that
     * setImageFile applies.
     */
    public void setUri(Uri uri) {
        Picasso.with(mContext).load(uri).into(mZoomImageView);
    }

    public void setAddViewVisibility(int visibility) {
        mAddView.setVisibility(visibility);
    }

    public void setAddViewOnClickListener(OnClickListener onClickListener) {
        mAddView.setOnClickListener(onClickListener);
    }
}
