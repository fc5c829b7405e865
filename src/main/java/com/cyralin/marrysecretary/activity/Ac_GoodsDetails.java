/*
 * Shows one product's details: it reads a goods id from the launching intent, fetches the product
 * from the server and fills a banner, prices, store info, a description list, an optional video
 * and the action buttons from the response. mDetailsBean stays null until displayUi receives a
 * normal response, and most click handlers return early until then. Favoriting and adding to the
 * cart go through mGsonRequest behind a loading dialog that every callback dismisses, while buying
 * opens a quantity dialog that hands off to Ac_CheckInformation. Landscape hides the detail views
 * and stretches the player over the display, and back leaves full-screen playback before closing.
 */
package com.cyralin.marrysecretary.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomShareBoard;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CollectionBean;
import com.cyralin.marrysecretary.model.GoodsDetailsBean;
import com.cyralin.marrysecretary.model.ShareMessage;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.youku.player.VideoDefinition;
import com.youku.player.base.YoukuPlayerView;

import java.util.HashMap;

/**
 * Views are bound by ButterKnife in onCreate; the bound fields have package access because the
 * binder writes them directly.
 */
public class Ac_GoodsDetails extends BaseActivity {

    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * 收藏
     */
    @Bind(R.id.tv_collection)
    TextView mTvCollection;
    /**
     * 在线咨询
     */
    @Bind(R.id.tv_consulting)
    TextView mTvConsulting;
    /**
     * 加入购物车
     */
    @Bind(R.id.tv_input_cart)
    TextView mTvInputCart;
    /**
     * 立即购买
     */
    @Bind(R.id.tv_buying)
    TextView mTvBuying;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * 商品名称
     */
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    /**
     * 现价
     */
    @Bind(R.id.tv_now_price)
    TextView mTvNowPrice;
    /**
     * 原价
     */
    @Bind(R.id.tv_marketprice)
    TextView mTvMarketprice;
    /*店铺头像*/
    @Bind(R.id.img_store_img)
    CircleImageView mImgStoreImg;
    /*店铺名称*/
    @Bind(R.id.tv_store_name)
    TextView mTvStoreName;
    /*有效期*/
    @Bind(R.id.tv_virtual_indate)
    TextView mTvVirtualIndate;

    /*商品简述*/
    @Bind(R.id.tv_goods_jingle)
    TextView mTvGoodsJingle;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.youkuPlayerView)
    YoukuPlayerView mYoukuPlayerView;
    @Bind(R.id.ll_price)
    LinearLayout mLlPrice;
    @Bind(R.id.ll_store)
    LinearLayout mLlStore;
    @Bind(R.id.tv_goods_describe)
    TextView mTvGoodsDescribe;

    @Bind(R.id.tv_youku)
    TextView mTvYouku;

    @Bind(R.id.tv_detail_describe)
    TextView mTvDetailDescribe;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Sends every server call of this screen; it is created in init, so no request can be made
     * before onCreate has run.
     */
    GsonRequest mGsonRequest;
    /**
     * Taken from the "goods_id" extra; it is null when the extra is absent, and the favorite, cart
     * and buy buttons then do nothing.
     */
    String mGoodsId;
    /**
     * Created with the activity so it can be attached to the list in init, before any product data
     * has arrived.
     */
    HomePicAdapter mAdapter = new HomePicAdapter();
    /**
     * Last product loaded from the server; null before the first normal response or when the
     * server answers with code 1028, which keeps the consulting, store and buy actions inert.
     */
    GoodsDetailsBean mDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binder looks every view up in it.
        setContentView(R.layout.ac_studio_details);
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /**
     * Runs once from onCreate after binding, so all bound views exist. It wires the listeners
     * before any data is loaded, which is why each listener checks for loaded data itself.
     */
    private void init(Bundle savedInstanceState) {

        mGsonRequest = new GsonRequest(this);
        mGoodsId = getIntent().getStringExtra("goods_id");
        //banner高度按720:450比例设置
        int width = this.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = mConvenientBanner.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 450 / 720 = 675 pixels of banner height.
        params.height = width * 450 / 720;
        mConvenientBanner.setLayoutParams(params);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mToolbar.inflateMenu(R.menu.main_share);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home:
                        Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                        intent.putExtra("POSITION", 2);
                        startActivity(intent);
                        break;
                    case R.id.menu_share:

                        // Sharing needs the loaded product's share message, so before the details
                        // arrive this item does nothing; once they have arrived, the board is
                        // shown at the bottom of the window.
                        if (mDetailsBean != null) {
                            ShareMessage message = mDetailsBean.getSharemessage();
                            CustomShareBoard shareBoard = new CustomShareBoard(mActivity,
                                    message.getShareTitle(),
                                    message.getShareText(),
                                    message.getShareURL(),
                                    message.getShareImage());

                            shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        }
                        break;
                }
                return false;
            }
        });

        // Ties the player to this activity; onPause, onResume and onDestroy below forward to it.
        // HD is set as the preferred definition.
        mYoukuPlayerView.attachActivity(this);
        mYoukuPlayerView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mTvConsulting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consulting needs the goods and store ids of the loaded product, so clicks before
                // loading are ignored.
                if (mDetailsBean == null) {
                    return;
                }
                Intent intentConsulting = new Intent(mActivity, Ac_Consulting.class);
                intentConsulting.putExtra("goods_id", mDetailsBean.getGoods().getGoods_id());
                intentConsulting.putExtra("store_id", mDetailsBean.getGoods().getStore_id());
                // The favorite flag is sent as a string, for example "1" for a product that is
                // already favorited.
                intentConsulting.putExtra("iscancel", mDetailsBean.getGoods().getIscancel() + "");
                intentConsulting.putExtra("type", "goods");
                startActivity(intentConsulting);
            }
        });


        mTvBuying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is checked here; showPopupWindow itself returns when the details
                // have not loaded.
                if (mGoodsId != null) {
                    showPopupWindow();
                }
            }
        });
        mTvInputCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mGoodsId != null) {
                    // Adds a single unit to the cart; the quantity chosen in the buy dialog is not
                    // used here.
                    inPutCart(mGoodsId);
                }
            }
        });

        mTvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodsId != null) {
                    // Toggles the favorite state; setCollection takes the direction from the
                    // button's current text.
                    setCollection(mGoodsId);
                }
            }
        });
        mLlStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store page needs the loaded product's store id, so clicks before loading are
                // ignored.
                if (mDetailsBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mActivity, Ac_ShopDetails.class);
                intent.putExtra("store_id",mDetailsBean.getGoods().getStore_id());
                startActivity(intent);
            }
        });

        if(savedInstanceState != null && savedInstanceState.getSerializable("")!= null){
            mDetailsBean = (GoodsDetailsBean) savedInstanceState.getSerializable("DetailsBean");
        }else{
            // In this branch the details are fetched from the server, and the response fills the
            // screen through displayUi.
            getGoodsDetails();
        }


    }

    /**
     * Returns the player to full width and its own content height after full-screen mode.
     */
    private void goNormal() {
        ViewGroup.LayoutParams params = mYoukuPlayerView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mYoukuPlayerView.setLayoutParams(params);
    }

    /**
     * Sizes the player to the whole display. On API 17 and above getRealMetrics counts the system
     * bar areas too, while older versions fall back to getMetrics, which can report a smaller
     * size. The app bar is then fully expanded.
     */
    private void goFull() {
        DisplayMetrics metric = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metric);
        } else {
            display.getMetrics(metric);
        }
        ViewGroup.LayoutParams params = mYoukuPlayerView.getLayoutParams();
        Log.d(TAG, String.format("width=%d,height=%d", metric.widthPixels, metric.heightPixels));
        params.width = metric.widthPixels;
        params.height = metric.heightPixels;
        mYoukuPlayerView.setLayoutParams(params);

        mAppBarLayout.setExpanded(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "newConfig:" + newConfig.orientation);
        //横屏时全屏播放，其余恢复正常
        youkuVideoPlay(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);

    }

    /**
     * When show is true, every detail view around the player is set to GONE so it takes no space,
     * and when show is false each one is set back to VISIBLE. The player's own size is then set by
     * goFull or goNormal.
     */
    private void youkuVideoPlay(boolean show) {
        mConvenientBanner.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvShopName.setVisibility(show ? View.GONE : View.VISIBLE);
        mLlPrice.setVisibility(show ? View.GONE : View.VISIBLE);
        mLlStore.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvVirtualIndate.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvGoodsDescribe.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvGoodsJingle.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvYouku.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvDetailDescribe.setVisibility(show ? View.GONE : View.VISIBLE);
        mLlBottom.setVisibility(show ? View.GONE : View.VISIBLE);

        if (show) {
            goFull();
        } else {
            goNormal();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the loaded product, which may be null, under "DetailsBean"; GoodsDetailsBean must
        // be Serializable for this call to compile.
        outState.putSerializable("DetailsBean",mDetailsBean);
    }

    /**
     * 收藏
     *
     * @param goods_id
     */
    public void setCollection(String goods_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        // Sends the collection state shown on screen, which each answered request flips below.
        params.put("iscancel", mTvCollection.getText().toString().equals("已收藏") ? "1" : "0");
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=favorites_user", params, CollectionBean.class, new CallBack<CollectionBean>() {
            @Override
            public void onResponse(CollectionBean result) {
                dismissProgressDialog();
                // Every parsed response sends the "collectionGoods" broadcast before the code is
                // checked, so listeners are told even when the server refuses the change.
                sendBroadcast(new Intent("collectionGoods"));
                // Only code "1" flips the button, and the new state comes from the current text:
                // an unfavorited product sends iscancel "0" and then shows "已收藏" with the filled
                // icon, while the reverse path restores "收藏".
                if (result.getCode().equals("1")) {
                    CustomToast.makeText(Ac_GoodsDetails.this, result.getMessage()).show();

                    Drawable drawable;
                    if (mTvCollection.getText().toString().equals("收藏")) {
                        drawable = getResources().getDrawable(R.drawable.icon_goods_collect_ok);
                        // setCompoundDrawables needs explicit bounds; a drawable whose bounds are
                        // still empty would not be drawn.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText( "已收藏");

                    } else {
                        drawable = getResources().getDrawable(R.drawable.icon_goods_collect);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mTvCollection.setCompoundDrawables(null, drawable, null, null);
                        mTvCollection.setText(  "收藏");
                    }

                }

            }

            @Override
            public void onFailure(String error) {
                // On a failed request the error text is toasted and the button keeps its current
                // state.
                dismissProgressDialog();
                CustomToast.makeText(Ac_GoodsDetails.this, error).show();
            }
        });

    }

    /**
     * Requests the product for mGoodsId; a null id is still put into the parameter map as it is.
     */
    public void getGoodsDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", mGoodsId);
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=get_shopgood&", params, GoodsDetailsBean.class, new CallBack<GoodsDetailsBean>() {
            @Override
            public void onResponse(GoodsDetailsBean result) {
                dismissProgressDialog();
                // A null result is ignored, so the loading dialog closes but the screen stays
                // unfilled.
                if (result != null) {
                    displayUi(result);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_GoodsDetails.this, error).show();
            }
        });
    }

    private void displayUi(GoodsDetailsBean result) {
        // Code "1028" shows the server's message and hides all three action buttons, and
        // mDetailsBean is left unset.
        if (result.getCode().equals("1028")) {
            showToast(result.getMessage());
            mTvBuying.setVisibility(View.GONE);
            mTvInputCart.setVisibility(View.GONE);
            mTvConsulting.setVisibility(View.GONE);
        } else {
            mDetailsBean = result;
            final GoodsDetailsBean.GoodsBean bean = result.getGoods();
            mToolbar.setTitle(bean.getGoods_name());
            // The consulting label depends on the category name; categories other than the checked
            // ones keep the layout's text. Each check calls equals on getSc_name, so that name
            // must not be null.
            if (bean.getSc_name().equals("婚礼策划")) {
                mTvConsulting.setText("免费获取方案");

            }
            if (bean.getSc_name().equals("男装定制") || bean.getSc_name().equals("婚纱礼服")) {
                mTvConsulting.setText("预约免费试穿");
            }
            if (bean.getSc_name().equals("婚礼跟妆")) {
                mTvConsulting.setText("预约试妆");
            }

            // An iscancel of 1 marks the product as already favorited; this sets the starting
            // state that setCollection later flips.
            Drawable drawable = getResources().getDrawable(bean.getIscancel() == 1 ? R.drawable.icon_goods_collect_ok : R.drawable.icon_goods_collect);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText(bean.getIscancel() == 1 ? "已收藏" : "收藏");

            // Each banner page is a SimpleDraweeView sized like the banner itself, width by width
            // * 450 / 720, and UpdateUI loads that page's image URL into it.
            mConvenientBanner.setPages(new CBViewHolderCreator<Holder<GoodsDetailsBean.GoodsBean.GoodsListBean>>() {
                @Override
                public Holder<GoodsDetailsBean.GoodsBean.GoodsListBean> createHolder() {
                    return new Holder<GoodsDetailsBean.GoodsBean.GoodsListBean>() {
                        SimpleDraweeView draweeView;

                        @Override
                        public View createView(Context context) {
                            int width = Ac_GoodsDetails.this.getResources().getDisplayMetrics().widthPixels;
                            draweeView = new SimpleDraweeView(mActivity);
                            draweeView.setLayoutParams(new ViewGroup.LayoutParams(width, width * 450 / 720));

                            return draweeView;
                        }

                        @Override
                        public void UpdateUI(Context context, int position, GoodsDetailsBean.GoodsBean.GoodsListBean data) {
                            draweeView.setImageURI(Uri.parse(data.getGoods_image()));
                        }
                    };
                }
            }, bean.getGoods_list());

            // Auto-scrolling every 5000 ms and the page dots are set only when there are at least
            // two images; a single image stays still with no indicator.
            if (bean.getGoods_list().size() > 1) {

                mConvenientBanner.startTurning(5000)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            }

            // Replaces the description list with the product's mobile body items and redraws the
            // whole list.
            mAdapter.refresh(bean.getMobile_body());
            mAdapter.notifyDataSetChanged();

            // is_virtual chooses the buttons: "0" shows buy and cart, "1" shows consulting and
            // buy, and "2" shows only consulting. Any other value leaves the buttons as they were.
            switch (bean.getIs_virtual()) {
                case "0":
                    mTvConsulting.setVisibility(View.GONE);
                    mTvBuying.setVisibility(View.VISIBLE);
                    mTvInputCart.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    mTvConsulting.setVisibility(View.VISIBLE);
                    mTvBuying.setVisibility(View.VISIBLE);
                    mTvInputCart.setVisibility(View.GONE);
                    break;
                case "2":
                    mTvConsulting.setVisibility(View.VISIBLE);
                    mTvBuying.setVisibility(View.GONE);
                    mTvInputCart.setVisibility(View.GONE);
                    break;
            }

            Picasso.with(mActivity).load(mDetailsBean.getGoods().getStore_avatar()).placeholder(R.drawable.icon_shop_title).into(mImgStoreImg);

            // Only is_virtual "1" shows the validity line, with a tab between the label and the
            // date text.
            if (mDetailsBean.getGoods().getIs_virtual().equals("1")) {
                mTvVirtualIndate.setVisibility(View.VISIBLE);
                mTvVirtualIndate.setText("有效期:\t" + mDetailsBean.getGoods().getVirtual_indate());
            } else {
                mTvVirtualIndate.setVisibility(View.GONE);
            }


            // An empty goods_uid means no video: playback is skipped and both the video heading
            // and the player are hidden. getGoods_uid must not return null here.
            if (!bean.getGoods_uid().isEmpty()) {
                mYoukuPlayerView.playYoukuVideo(bean.getGoods_uid());
            }
            mTvYouku.setVisibility(bean.getGoods_uid().isEmpty() ? View.GONE : View.VISIBLE);
            mYoukuPlayerView.setVisibility(bean.getGoods_uid().isEmpty() ? View.GONE : View.VISIBLE);

            // Prices are shown as returned, each with a yuan sign in front of it.
            mTvNowPrice.setText("￥" + mDetailsBean.getGoods().getGoods_price());
            mTvShopName.setText(mDetailsBean.getGoods().getGoods_name());
            mTvStoreName.setText(mDetailsBean.getGoods().getStore_name());
            mTvGoodsJingle.setText(mDetailsBean.getGoods().getGoods_jingle());
            mTvMarketprice.setText("￥" + mDetailsBean.getGoods().getGoods_marketprice());
            // setFlags replaces the paint's whole flag set with the strike-through flag rather
            // than adding it to the flags already set.
            mTvMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }


    }

    /**
     * Adds one unit of the goods to the cart and only toasts the server's message; nothing on the
     * screen changes.
     */
    public void inPutCart(String goods_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("quantity", "1");
        showLoadingProgressDialog();
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=cartadd", params, CollectionBean.class, new CallBack<CollectionBean>() {
            @Override
            public void onResponse(CollectionBean result) {
                dismissProgressDialog();
                if (result != null) {
                    CustomToast.makeText(Ac_GoodsDetails.this, result.getMessage()).show();
                }

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_GoodsDetails.this, error).show();
            }
        });
    }

    /**
     * Quantity for the buy dialog. As a field it keeps its value between openings, so a reopened
     * dialog starts from the last count chosen.
     */
    int mGoodNum = 1;

    /**
     * 弹出立即购买对话框
     *
     */
    public void showPopupWindow() {
        if (mDetailsBean == null) {
            return;
        }
        // Builds a new dialog on each call and fills the price and image from the loaded product;
        // the count shown starts at mGoodNum.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View contentView = LayoutInflater.from(this).inflate(R.layout.goods_popup_window, null);
        builder.setView(contentView);

        ImageView img_icon = (ImageView) contentView.findViewById(R.id.img_icon);
        TextView tv_goods_price = (TextView) contentView.findViewById(R.id.tv_goods_price);
        TextView tv_now_pay = (TextView) contentView.findViewById(R.id.tv_now_pay);
        TextView tv_dismiss = (TextView) contentView.findViewById(R.id.tv_dismiss);
        final TextView tv_goods_number = (TextView) contentView.findViewById(R.id.tv_goods_number);
        TextView btn_minus = (TextView) contentView.findViewById(R.id.btn_minus);
        TextView btn_add = (TextView) contentView.findViewById(R.id.btn_add);

        tv_goods_number.setText(mGoodNum + "");
        tv_goods_price.setText(mDetailsBean.getGoods().getGoods_price());
        Picasso.with(this).load(mDetailsBean.getGoods().getGoods_image()).error(R.drawable.icon_default_shop).into(img_icon);

        // The dialog is created before the listeners so that they can close it.
        final Dialog dialog = builder.create();
        //立即付款
        tv_now_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the quantity as an int extra along with the goods id and is_virtual, then
                // closes the dialog.
                Intent intent = new Intent(new Intent(Ac_GoodsDetails.this, Ac_CheckInformation.class));
                intent.putExtra("type", "goods");
                intent.putExtra("goods_id", mGoodsId);
                intent.putExtra("goods_num", mGoodNum);
                intent.putExtra("is_virtual", mDetailsBean.getGoods().getIs_virtual());
                startActivity(intent);
                dialog.dismiss();
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity at 1 or more; at 1 the click is ignored.
                if (mGoodNum > 1) {
                    mGoodNum--;
                    tv_goods_number.setText(mGoodNum + "");
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是实体店  没有限购，否则有限购
                if (mDetailsBean.getGoods().getIs_virtual().equals("0")) {
                    mGoodNum++;
                    tv_goods_number.setText(mGoodNum + "");
                } else {
                    // For any other is_virtual value the count may rise only up to virtual_limit:
                    // with a limit of 3, clicks go 1, 2, 3, and the next click shows the limit
                    // toast. Integer.valueOf throws NumberFormatException if the limit is not a
                    // whole number.
                    if (mGoodNum < Integer.valueOf(mDetailsBean.getGoods().getVirtual_limit())) {
                        mGoodNum++;
                        tv_goods_number.setText(mGoodNum + "");
                    } else {
                        showToast("亲~您最多可以购买" + mDetailsBean.getGoods().getVirtual_limit() + "个哦");
                    }
                }
            }
        });

        dialog.show();

    }

    /**
     * Renders the product's mobile body items from mTList as a vertical list of text rows and
     * image rows.
     */
    public class HomePicAdapter extends CommonAdapter<GoodsDetailsBean.GoodsBean.MobileBodyBean> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent the inflated row gets no layout params, which bindPosition then
            // supplies.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pic, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.img_show)
            SimpleDraweeView mImgShow;
            @Bind(R.id.spaceView)
            View mSpaceView;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Forces each row to the screen width, creating layout params when the row has none,
             * then shows either the item's text or its image. An item whose type is neither "text"
             * nor "image" keeps the visibility left from the row's previous use.
             */
            public void bindPosition(int position) {
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;

                }

                itemView.setLayoutParams(layoutParams);

                GoodsDetailsBean.GoodsBean.MobileBodyBean bean = mTList.get(position);
                if (bean.getType().equals("text")) {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(bean.getValue());
                    mImgShow.setVisibility(View.GONE);
                    mSpaceView.setVisibility(View.GONE);
                }
                if (bean.getType().equals("image")) {
                    mTvContent.setVisibility(View.GONE);
                    mSpaceView.setVisibility(View.VISIBLE);
                    mImgShow.setVisibility(View.VISIBLE);
                    int width = getResources().getDisplayMetrics().widthPixels;
                    ViewGroup.LayoutParams params = mImgShow.getLayoutParams();
                    params.width = width;
                    // Keeps the image's aspect ratio in integer arithmetic: on a 1080-pixel screen
                    // a 750 by 500 image gets 1080 * 500 / 750 = 720 pixels of height. A width of
                    // 0 would throw ArithmeticException.
                    params.height = width * bean.getHeight() / bean.getWidth();
                    mImgShow.setLayoutParams(params);
                    mImgShow.setImageURI(Uri.parse(bean.getValue()));
                }

            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity's lifecycle; these forwarding calls pause, resume and
        // release it along with the screen.
        mYoukuPlayerView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mYoukuPlayerView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mYoukuPlayerView.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first returns the player from full screen, and only closes the activity when the
        // player is already small.
        if (mYoukuPlayerView.isFullScreen()) {
            mYoukuPlayerView.goSmallScreen();
        } else {
            super.onBackPressed();
        }
    }
}
