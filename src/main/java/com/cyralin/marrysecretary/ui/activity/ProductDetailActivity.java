/*
 * Reads one TaoBaoProduct parcelable from the intent in onCreate, and showProduct fills the bound
 * views from it once; nothing reloads later. The product panel and the empty text are switched as
 * a pair, so exactly one of them is visible.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.youga.mitaoxiu.R;

/**
 * 婚品详情：显示列表传来的商品（extra "TaoBaoProduct"）的图片、标题、店铺类型、价格和是否包邮。
 * 没有传商品时（"我的"页的淘宝入口）只显示没有商品的提示。
 */
public class ProductDetailActivity extends BaseActivity {

    @Bind(R.id.ll_product)
    View mLlProduct;
    @Bind(R.id.imageView)
    SimpleDraweeView mImageView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_shop_type)
    TextView mTvShopType;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_primary_price)
    TextView mTvPrimaryPrice;
    @Bind(R.id.tv_free_post)
    TextView mTvFreePost;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    private ShopClassBean.TaoBaoProduct mProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        initActionBar();
        // Both view lookups need the layout set just above. actionBarView is used on the next
        // line, so initActionBar must stay before it.
        ButterKnife.bind(this);
        actionBarView.setTitle(getResString(R.string.product_detail));
        // Null when no such extra was put, which leads to the empty state.
        mProduct = getIntent().getParcelableExtra("TaoBaoProduct");
        showProduct();
    }

    private void showProduct() {
        // Only a missing product takes this branch; a product with empty fields still shows the
        // panel.
        if (mProduct == null) {
            mLlProduct.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mLlProduct.setVisibility(View.VISIBLE);
        mTvEmpty.setVisibility(View.GONE);
        // 没有图片地址时不加载，留空
        if (mProduct.getPic_url() != null) {
            // The drawee view fetches and shows the image itself from the parsed URI.
            mImageView.setImageURI(Uri.parse(mProduct.getPic_url()));
        }
        mTvTitle.setText(mProduct.getTitle());
        // 和列表一样："C"是淘宝店，其余都是天猫店
        mTvShopType.setText(getResString("C".equals(mProduct.getShop_type())
                ? R.string.product_shop_tao : R.string.product_shop_mall));
        // Both prices are shown as the raw values received, after the currency sign, with no
        // formatting or rounding.
        mTvPrice.setText("￥" + mProduct.getPromotion_price());//实际价格
        // setFlags会替换全部标志，所以抗锯齿和中划线一起设置
        mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvPrimaryPrice.setText("￥" + mProduct.getPrice());//原价
        // 只有买家付运费时不显示包邮
        mTvFreePost.setVisibility("buyer".equals(mProduct.getFreight_payer()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears all eight view fields.
        ButterKnife.unbind(this);
    }
}
