/*
 * Loads one shop through GETSHOP and builds its page: header text and avatar, one row per goods
 * item and per case, and a collect toggle. getShopDetails fetches a ShopForm. displayUi stores its
 * Store in mStore, fills the header, sets mIscancel through showCollected and rebuilds both row
 * containers with addRow. The collect and consult buttons check mStore, so they act only after a
 * reply that carried a store. setCollection sends the current mIscancel and flips it when the
 * server answers code 1.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CollectionBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家详情: the shop given by the "store_id" extra, with its goods and cases. A goods row opens
 * Ac_GoodsDetails, a case row Ac_ShopCaseDetails; the bottom bar collects the shop and opens the
 * consulting form.
 */
public class Ac_ShopDetails extends BaseActivity {

    @Bind(R.id.img_store_avatar)
    CircleImageView mImgStoreAvatar;
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;
    @Bind(R.id.tv_store_address)
    TextView mTvStoreAddress;
    @Bind(R.id.tv_store_descr)
    TextView mTvStoreDescr;
    @Bind(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @Bind(R.id.ll_goods)
    LinearLayout mLlGoods;
    @Bind(R.id.tv_cases_title)
    TextView mTvCasesTitle;
    @Bind(R.id.ll_cases)
    LinearLayout mLlCases;
    @Bind(R.id.tv_collection)
    TextView mTvCollection;
    @Bind(R.id.tv_consulting)
    TextView mTvConsulting;

    /**
     * Created once in onCreate and reused by both the load request and the collect request.
     */
    GsonRequest mGsonRequest;
    /**
     * Comes from the store_id extra and is null if that extra is missing. It is sent with the load
     * and collect requests and passed on to the consulting form.
     */
    String mStoreId;
    /**
     * "1" when the shop is collected, "0" otherwise; sent with the next collect request.
     */
    String mIscancel = "0";
    /**
     * Null until the shop has loaded; collect and consult do nothing before that.
     */
    ShopForm.Store mStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shop_details);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("商家详情");
        mGsonRequest = new GsonRequest(this);
        mStoreId = getIntent().getStringExtra("store_id");

        mTvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStore != null) {
                    setCollection();
                }
            }
        });
        mTvConsulting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStore != null) {
                    // mIscancel is read when the button is clicked, so a collect toggled earlier
                    // on this page is passed along.
                    Intent intent = new Intent(mActivity, Ac_Consulting.class);
                    intent.putExtra("store_id", mStoreId);
                    intent.putExtra("goods_id", "");
                    intent.putExtra("type", "store");
                    intent.putExtra("iscancel", mIscancel);
                    startActivity(intent);
                }
            }
        });
        getShopDetails();
    }

    /**
     * 商家信息
     */
    public void getShopDetails() {
        // The parameters are built before the dialog appears. mStoreId is sent as is, even when
        // null.
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", mStoreId);
        showLoadingProgressDialog();
        mGsonRequest.function(MarryConstant.GETSHOP, params, ShopForm.class, new CallBack<ShopForm>() {
            @Override
            public void onResponse(ShopForm result) {
                dismissProgressDialog();
                // A reply without a store is treated as not found, and only its message is shown.
                // mStore stays as it was, so on a first load the buttons keep doing nothing.
                if (result.getStore() == null) {
                    showToast(result.getMessage());
                    return;
                }
                displayUi(result);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    private void displayUi(ShopForm result) {
        // mStore is set first, which activates the buttons. The title then changes from the fixed
        // 商家详情 to the shop name.
        mStore = result.getStore();
        actionBarView.setTitle(mStore.getStore_name());
        mTvStoreName.setText(mStore.getStore_name());
        mTvStoreAddress.setText(mStore.getStore_address());
        // The address and description lines are hidden when empty or null, instead of being left
        // as blank space.
        mTvStoreAddress.setVisibility(TextUtils.isEmpty(mStore.getStore_address()) ? View.GONE : View.VISIBLE);
        mTvStoreDescr.setText(mStore.getStore_descr());
        mTvStoreDescr.setVisibility(TextUtils.isEmpty(mStore.getStore_descr()) ? View.GONE : View.VISIBLE);
        // Picasso refuses an empty path, so an empty avatar keeps the placeholder only.
        if (TextUtils.isEmpty(mStore.getStore_avatar())) {
            mImgStoreAvatar.setImageResource(R.drawable.icon_shop_title);
        } else {
            Picasso.with(mActivity).load(mStore.getStore_avatar()).placeholder(R.drawable.icon_shop_title).into(mImgStoreAvatar);
        }
        // Store.iscancel is an int while mIscancel is a string. The value 1 becomes "1", and any
        // other value, including a missing field left at 0, becomes "0".
        showCollected(mStore.getIscancel() == 1);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Both containers are emptied before they are filled, so loading again does not duplicate
        // rows.
        mLlGoods.removeAllViews();
        // getGoods never returns null, so a reply without goods gives zero rows instead of a
        // NullPointerException.
        for (final ShopForm.Goods goods : result.getGoods()) {
            View row = addRow(inflater, mLlGoods, goods.getGoods_image(), goods.getGoods_name(),
                    TextUtils.isEmpty(goods.getGoods_price()) ? "" : "￥" + goods.getGoods_price());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, Ac_GoodsDetails.class);
                    intent.putExtra("goods_id", goods.getGoods_id());
                    startActivity(intent);
                }
            });
        }
        // The goods heading is hidden when the list is empty, so no empty section is shown.
        mTvGoodsTitle.setVisibility(result.getGoods().isEmpty() ? View.GONE : View.VISIBLE);

        mLlCases.removeAllViews();
        for (final ShopForm.Case shopCase : result.getCases()) {
            // Cases pass an empty price, so their rows never show the price line.
            View row = addRow(inflater, mLlCases, shopCase.getCase_images(), shopCase.getCase_title(), "");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, Ac_ShopCaseDetails.class);
                    intent.putExtra("case_id", shopCase.getCase_id());
                    startActivity(intent);
                }
            });
        }
        mTvCasesTitle.setVisibility(result.getCases().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds one goods or case row (image, title, price) to the container and returns it.
     */
    private View addRow(LayoutInflater inflater, LinearLayout parent, String image, String title, String price) {
        // Inflated with attachToRoot false so that the parent's layout params apply; the row is
        // then added explicitly below.
        View row = inflater.inflate(R.layout.item_shop_details_row, parent, false);
        SimpleDraweeView imgRow = (SimpleDraweeView) row.findViewById(R.id.img_row);
        TextView tvTitle = (TextView) row.findViewById(R.id.tv_row_title);
        TextView tvPrice = (TextView) row.findViewById(R.id.tv_row_price);
        // Without an image the row keeps the drawee's default, and Uri.parse is skipped for empty
        // or null paths.
        if (!TextUtils.isEmpty(image)) {
            imgRow.setImageURI(Uri.parse(image));
        }
        tvTitle.setText(title);
        tvPrice.setText(price);
        // price must not be null here. Both callers pass a non-null string, either "" or a
        // ￥-prefixed price.
        tvPrice.setVisibility(price.isEmpty() ? View.GONE : View.VISIBLE);
        parent.addView(row);
        return row;
    }

    /**
     * Keeps mIscancel and the button label in step. Neither one is changed anywhere else after the
     * field's initial "0".
     */
    private void showCollected(boolean collected) {
        mIscancel = collected ? "1" : "0";
        mTvCollection.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * 收藏 / 取消收藏 the shop, then tells the collection screen to reload its shops.
     */
    public void setCollection() {
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", mStoreId);
        params.put("iscancel", mIscancel);
        showLoadingProgressDialog();
        mGsonRequest.function(MarryConstant.FAVORITES, params, CollectionBean.class, new CallBack<CollectionBean>() {
            @Override
            public void onResponse(CollectionBean result) {
                dismissProgressDialog();
                // The collectionStore broadcast goes out on every reply, including failures,
                // before the code is checked.
                sendBroadcast(new Intent("collectionStore"));
                CustomToast.makeText(mActivity, result.getMessage()).show();
                if ("1".equals(result.getCode())) {
                    // On success the state flips: "0" leads to showCollected(true), and "1" leads
                    // to showCollected(false). On any other code the label stays unchanged.
                    showCollected("0".equals(mIscancel));
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * Reply of ecshop/get_shop: the shop (absent when there is no such shop, message says why),
     * its goods and its cases.
     */
    public static class ShopForm {
        /**
         * message is read only when store is null.
         */
        String message;
        Store store;
        List<Goods> goods;
        List<Case> cases;

        public ShopForm() {
        }

        public String getMessage() {
            return message;
        }

        public Store getStore() {
            return store;
        }

        public List<Goods> getGoods() {
            // A missing goods array is replaced by a fresh empty list, so callers can iterate and
            // call isEmpty without null checks.
            return goods == null ? new ArrayList<Goods>() : goods;
        }

        public List<Case> getCases() {
            // Same fallback for a missing cases array.
            return cases == null ? new ArrayList<Case>() : cases;
        }

        public static class Store {
            String store_name;
            String store_avatar;
            String store_address;
            String store_descr;
            /**
             * 1 when the user has already collected the shop.
             */
            int iscancel;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public String getStore_address() {
                return store_address;
            }

            public String getStore_descr() {
                return store_descr;
            }

            public int getIscancel() {
                return iscancel;
            }
        }

        public static class Goods {
            String goods_id;
            String goods_name;
            String goods_image;
            String goods_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_price() {
                return goods_price;
            }
        }

        public static class Case {
            /**
             * case_images is parsed as one URI for the row image.
             */
            String case_id;
            String case_title;
            String case_images;

            public String getCase_id() {
                return case_id;
            }

            public String getCase_title() {
                return case_title;
            }

            public String getCase_images() {
                return case_images;
            }
        }
    }
}
