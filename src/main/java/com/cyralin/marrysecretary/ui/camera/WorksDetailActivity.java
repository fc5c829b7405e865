/*
 * Shows one work and the photographer who shot it, both read as Parcelable extras. showProduct
 * fills the cover, title and customer-case label. showCamera fills the photographer block, or
 * hides it. The two run independently, so either part can be missing while the other still shows.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.CameraProduct;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 摄影师的一个作品：封面、标题、客片标签，以及拍摄它的摄影师。
 * Intent: CameraProduct(Parcelable)、Camera(Parcelable)
 */
public class WorksDetailActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.sdv)
    SimpleDraweeView mSdv;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_camera_label)
    TextView mTvCameraLabel;
    @Bind(R.id.ll_camera)
    LinearLayout mLlCamera;
    @Bind(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_detail);
        ButterKnife.bind(this);
        mActionBarRoot.setTitle("作品详情");

        // The extra keys are the simple class names "CameraProduct" and "Camera".
        CameraProduct product = getIntent().getParcelableExtra(CameraProduct.class.getSimpleName());
        Camera camera = getIntent().getParcelableExtra(Camera.class.getSimpleName());
        showProduct(product);
        showCamera(camera);
    }

    private void showProduct(CameraProduct product) {
        // A missing product turns the title into a not-found message and hides the label. The
        // cover is left as the layout defines it.
        if (product == null) {
            mTvTitle.setText("作品不存在");
            mTvCameraLabel.setVisibility(View.GONE);
            return;
        }
        // An empty cover URL skips setImageURI, so the view keeps its layout default.
        if (!TextUtils.isEmpty(product.getSurface())) {
            mSdv.setImageURI(Uri.parse(product.getSurface()));
        }
        mTvTitle.setText(product.getTitle());
        // 没有客片标签就不显示
        if (TextUtils.isEmpty(product.getCustomercase())) {
            // Hidden only here. Nothing in this class makes the label visible, so it relies on the
            // layout's initial visibility.
            mTvCameraLabel.setVisibility(View.GONE);
        } else {
            mTvCameraLabel.setText(product.getCustomercase());
        }
    }

    private void showCamera(Camera camera) {
        // Without a photographer, the whole avatar, name and fee block is hidden.
        if (camera == null) {
            mLlCamera.setVisibility(View.GONE);
            return;
        }
        if (camera.getAvatar() != null) {
            mSdvAvatar.setImageURI(Uri.parse(camera.getAvatar()));
        } else {
            mSdvAvatar.setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build().getSourceUri());
        }
        mTvName.setText(String.format("摄影师: %s", camera.getName()));
        // Same fee rule as the booking record: 0 shows the no-fee text, and 150 shows "指定费用:
        // 150元".
        if (camera.getPrice() == 0) {
            mTvPrice.setText("免指定费");
        } else {
            mTvPrice.setText(String.format("指定费用: %s元", camera.getPrice()));
        }
    }
}
