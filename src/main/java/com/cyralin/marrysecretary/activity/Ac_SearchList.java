/*
 * Runs a keyword search and shows the stores, goods and cases it returns in one RecyclerView.
 * onCreate binds the views, sets up the list and starts a search when the keyboard's search action
 * fires. On a response, getSearchMessage tags each item with its section name, marks each
 * section's final item, and joins stores, goods and cases into mMargeBeanList. InnerAdapter
 * chooses a row layout from the tag. Each holder fills its row, opens a detail screen on tap, and
 * on a section's last row offers a more link that passes the keyword and the section to
 * Ac_SearchDetalisList.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.adapter.GiftAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.SearchBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索页面
 */

public class Ac_SearchList extends BaseActivity {

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.rl_left)
    RelativeLayout rl_left;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_no_store)
    LinearLayout mLlNoStore;
    /**
     * 关键字
     */
    String keyword;
    /**
     * Created once in onCreate and kept while the activity lives; each search refreshes it instead
     * of replacing it.
     */
    InnerAdapter mInnerAdapter;
    private GsonRequest gsonRequest;
    /**
     * Shared result list, cleared and refilled on each response in the order stores, goods, cases,
     * then handed to the adapter.
     */
    List<SearchBean.MargeBean> mMargeBeanList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind finds the ids in the
        // inflated layout, and the listeners below use fields that exist only after bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search);
        ButterKnife.bind(this);
        // One GsonRequest serves every search started from this screen.
        gsonRequest = new GsonRequest(this);
        // A vertical list; a RecyclerView without a layout manager shows no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts empty, and rows appear only after a successful search refreshes it.
        mInnerAdapter = new InnerAdapter();
        mRecyclerView.setAdapter(mInnerAdapter);

        // Only the IME search action starts a request; for other actions the listener returns
        // false, so the default handling still runs.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The typed text is trimmed and stored in keyword, which the more links send
                    // on later; an empty string is still sent as a search.
                    keyword = et_search.getText().toString().trim();
                    getSearchMessage(keyword);
                    hideKeyboard(et_search);
                    flag = true;
                }
                return flag;
            }
        });

    }

    /**
     * Posts key as the keyword parameter and shows a progress dialog that both callbacks dismiss.
     * Only onResponse touches the result list, so a failed request leaves the previous rows on
     * screen.
     */
    public void getSearchMessage(String key){
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("keyword", key);
        showLoadingProgressDialog();
        gsonRequest.function(
                "http://shop.example/index.php?g=Xmsapishopq&m=ecshop&a=search_list",
                params,
                SearchBean.class,
                new CallBack<SearchBean>() {
                    @Override
                    public void onResponse(SearchBean result) {
                        Log.d("onResponse",result.getCode() + "-" + result.getMessage());
                        dismissProgressDialog();
                        // Clearing before refilling stops rows from the previous keyword from
                        // remaining.
                        mMargeBeanList.clear();
                        // Tags each store bean with its section name and marks the section's last
                        // bean. Example: 3 stores, 2 goods and 0 cases give a list of five beans,
                        // with isLast set at indexes 2 and 4; the cases loop runs zero times and
                        // adds nothing.
                        for (int i = 0;i < result.getStore().size();i++){
                            SearchBean.MargeBean bean = result.getStore().get(i);
                            bean.setTypeName("store");
                            // size()-1 is the last index. For an empty section the loop body never
                            // runs, so no bean is marked.
                            if (i == (result.getStore().size()-1)) {
                                bean.setLast(true);
                            }
                        }
                        // Adding each section after tagging it keeps the order stores, goods,
                        // cases, which is the order the rows appear in.
                        mMargeBeanList.addAll(result.getStore());
                        for (int i = 0;i < result.getGoods().size();i++){
                            SearchBean.MargeBean bean = result.getGoods().get(i);
                            bean.setTypeName("goods");
                            if (i == (result.getGoods().size()-1)) {
                                bean.setLast(true);
                            }
                        }
                        mMargeBeanList.addAll(result.getGoods());
                        for (int i = 0;i < result.getCases().size();i++) {
                            SearchBean.MargeBean bean = result.getCases().get(i);
                            bean.setTypeName("cases");
                            if (i == (result.getCases().size() - 1)) {
                                bean.setLast(true);
                            }
                        }
                        mMargeBeanList.addAll(result.getCases());

                        // An empty result shows the no-store view and hides the list; this branch
                        // does not refresh the adapter.
                        if (mMargeBeanList.isEmpty()) {
                            mLlNoStore.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mLlNoStore.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mInnerAdapter.refresh(mMargeBeanList);
                        }
                        // notifyDataSetChanged runs in both branches, so the list redraws with the
                        // adapter's current data.
                        mInnerAdapter.notifyDataSetChanged();
                    }

                    // Closes the progress dialog and shows the error text as a toast;
                    // mMargeBeanList and the visible rows stay as they were.
                    @Override
                    public void onFailure(String error) {
                        Log.d(TAG, "onFailure");
                        dismissProgressDialog();
                        CustomToast.makeText(Ac_SearchList.this,error).show();
                    }
                }
        );
    }

    /**
     * 实现自定义的Adapter
     */
    class InnerAdapter extends CommonAdapter<SearchBean.MargeBean> {
        /**
         * View type ids: 1 is a store row and 2 is a goods row; onCreateViewHolder treats any
         * other id as a case row.
         */
        int typeStore = 1;
        int typeGoods = 2;

        /**
         * Maps the view type to a layout and a holder: typeStore gives an item_shop_list row with
         * DHolder, typeGoods gives an item_set_meal row with ComboHolder, and any other value
         * gives an item_studio_details row with CaseHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == typeStore) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, null);
                holder = new DHolder(view);
            } else if (viewType == typeGoods) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_meal, null);
                holder = new ComboHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studio_details, null);
                holder = new CaseHolder(view);
            }
            return holder;
        }

        /**
         * Dispatches on the holder's class rather than on the view type. onCreateViewHolder makes
         * only these three holder classes, so the final cast only ever sees a CaseHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DHolder) {
                DHolder viewHolder = (DHolder) holder;
                viewHolder.bindPosition(position);
            } else if (holder instanceof ComboHolder) {
                ComboHolder viewHolder = (ComboHolder) holder;
                viewHolder.bindPosition(position);
            } else {
                CaseHolder viewHolder = (CaseHolder) holder;
                viewHolder.bindPosition(position);
            }
        }
        /**
         * Chooses the type from the tag that getSearchMessage set: store gives 1, goods gives 2,
         * and any other tag, such as cases, falls back to the inherited view type. Example: tags
         * store, goods and cases become DHolder, ComboHolder and CaseHolder rows.
         */
        @Override
        public int getItemViewType(int position) {
            SearchBean.MargeBean margeBean = mTList.get(position);
            return "store".equals(margeBean.getTypeName()) ? typeStore : "goods".equals(margeBean.getTypeName()) ? typeGoods : super.getItemViewType(position);
        }

        /**
         * Row for a goods bean: name, collect count, price, struck-through market price, image,
         * and the section's more link.
         */
        class ComboHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.img_icon)
            SimpleDraweeView mImgIcon;
            @Bind(R.id.tv_goods_name)
            TextView mTvGoodsName;
            @Bind(R.id.tv_icon_price)
            TextView mTvIconPrice;
            @Bind(R.id.tv_goods_price)
            TextView mTvGoodsPrice;
            @Bind(R.id.tv_marketprice)
            TextView mTvMarketprice;
            @Bind(R.id.tv_goods_collect)
            TextView mTvGoodsCollect;
            @Bind(R.id.tv_more)
            TextView mTvMore;

            /**
             * Binding in the constructor fills the fields once per inflated row; bindPosition only
             * reads them.
             */
            ComboHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Runs on each bind, including reuse of a row, so every text, listener and visibility
             * below is set again for the current bean.
             */
            void bindPosition(int position) {
                final SearchBean.MargeBean bean = mTList.get(position);
                mTvGoodsName.setText(bean.getGoods_name());
                mTvGoodsCollect.setText(bean.getGoods_collect());
                mTvGoodsPrice.setText(bean.getGoods_price());
                // setFlags replaces the paint's flags with strike-through plus anti-alias, which
                // draws a line through the market price.
                mTvMarketprice.getPaint().setAntiAlias(true);
                mTvMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                        | Paint.ANTI_ALIAS_FLAG);
                // The market price gets a currency-sign prefix; the goods price above gets none.
                mTvMarketprice.setText("￥" + bean.getGoods_marketprice());
                // Tapping the row opens Ac_GoodsDetails with the bean's goods_id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mActivity, Ac_GoodsDetails.class);
                        intent.putExtra("goods_id", bean.getGoods_id());
                        startActivity(intent);
                    }
                });
                // Only the last goods bean, marked in getSearchMessage, shows the more link.
                mTvMore.setVisibility(bean.isLast()?View.VISIBLE:View.GONE);
                // The link reads keyword when it is tapped, so it sends the most recently searched
                // text together with this bean's section tag.
                mTvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ac_SearchList.this,Ac_SearchDetalisList.class);
                        intent.putExtra("keyword", keyword);
                        intent.putExtra("type",bean.getTypeName());
                        startActivity(intent);
                    }
                });
                // A null image URL skips loading. Otherwise Picasso resizes the image to dim180 by
                // dim114 pixels before drawing it into the SimpleDraweeView.
                if (bean.getGoods_image() != null) {
                    int goodsWidth = getResources().getDimensionPixelSize(R.dimen.dim180);
                    int goodsHeight = getResources().getDimensionPixelSize(R.dimen.dim114);
                    Picasso.with(mActivity).load(Uri.parse(bean.getGoods_image()))
                            .resize(goodsWidth, goodsHeight)
                            .into(mImgIcon);
                }
            }


        }

        /**
         * Row for a cases bean: a title, a wide image, a tap that opens the case details, and the
         * section's more link.
         */
        class CaseHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.img_show)
            SimpleDraweeView mImgShow;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_more)
            TextView mTvMore;

            CaseHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            void bindPosition(int position) {
                final SearchBean.MargeBean bean = mTList.get(position);
                mTvContent.setText(bean.getCase_title());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping opens Ac_ShopCaseDetails with the bean's case_id.
                        Intent intentCase = new Intent(mActivity, Ac_ShopCaseDetails.class);
                        intentCase.putExtra("case_id", bean.getCase_id());
                        startActivity(intentCase);
                    }
                });
                // Uses the same last-row rule as the goods row.
                mTvMore.setVisibility(bean.isLast()?View.VISIBLE:View.GONE);
                mTvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ac_SearchList.this,Ac_SearchDetalisList.class);
                        intent.putExtra("keyword", keyword);
                        intent.putExtra("type",bean.getTypeName());
                        startActivity(intent);
                    }
                });
                if (bean.getCase_images() != null) {
                    Log.i(TAG, "");
                    // The width is the screen width minus twice dim34, and the height keeps a
                    // width-to-height ratio of 1.89. Example: a 1080 px screen with dim34 at 30 px
                    // gives a width of 1020 and a height of 1020 / 1.89 = 539.68, which the int
                    // cast cuts to 539.
                    int mImgWidth = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34) * 2;
                    float mImgProp = 1.89f;
                    Picasso.with(mActivity).load(Uri.parse(bean.getCase_images()))
                            .resize(mImgWidth, (int) (mImgWidth / mImgProp))
                            .into(mImgShow);
                }
            }

        }

        /**
         * Row for a store bean: name with an optional recommend mark, avatar, grade icon, service
         * badges, counts, gift list and the section's more link.
         */
        class DHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.store_avatar)
            SimpleDraweeView mStoreAvatar;
            @Bind(R.id.tv_store_name)
            TextView mTvStoreName;
            @Bind(R.id.img_shop_level)
            SimpleDraweeView mImgShopLevel;
            @Bind(R.id.tv_store_baozh)
            TextView mTvStoreBaozh;
            @Bind(R.id.tv_store_baozhopen)
            TextView mTvStoreBaozhopen;
            @Bind(R.id.tv_store_zhping)
            TextView mTvStoreZhping;
            @Bind(R.id.tv_store_shiti)
            TextView mTvStoreShiti;
            @Bind(R.id.tv_store_qtian)
            TextView mTvStoreQtian;
            @Bind(R.id.tv_store_tuihuo)
            TextView mTvStoreTuihuo;
            @Bind(R.id.tv_store_shiyong)
            TextView mTvStoreShiyong;
            @Bind(R.id.tv_store_erxiaoshi)
            TextView mTvStoreErxiaoshi;
            @Bind(R.id.tv_store_huodaofk)
            TextView mTvStoreHuodaofk;
            @Bind(R.id.tv_store_xiaoxie)
            TextView mTvStoreXiaoxie;
            @Bind(R.id.tv_goods_count)
            TextView mTvGoodsCount;
            @Bind(R.id.tv_store_case)
            TextView mTvStoreCase;
            @Bind(R.id.tv_store_collect)
            TextView mTvStoreCollect;
            @Bind(R.id.lv_gift)
            ListViewForScroll mLvGift;
            @Bind(R.id.tv_more)
            TextView mTvMore;

            DHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }

            /**
             * Sets every view on each call, including the hide branches, because a reused row may
             * still show the previous store's badges, mark or link. Each of the ten badges further
             * down is visible only when its field equals the string 1; null or any other value
             * hides it.
             */
            public void bindPosition(int position) {
                final SearchBean.MargeBean ecshopBean = mTList.get(position);
                mTvStoreName.setText(ecshopBean.getStore_name());
                // Each count is appended to a fixed label prefix, so a null count shows as the
                // text null.
                mTvGoodsCount.setText("套餐 " + ecshopBean.getGoods_count());
                mTvStoreCase.setText("案例 " + ecshopBean.getCases_count());
                mTvStoreCollect.setText("粉丝 " + ecshopBean.getStore_collect());
//                图片的地址,及大小,
                int imgWidth = getResources().getDimensionPixelSize(R.dimen.dim130);
                // The avatar is loaded only when present, like the goods and case images.
                if (ecshopBean.getStore_avatar() != null) {
                    Picasso.with(mActivity)
                            .load(Uri.parse(ecshopBean.getStore_avatar()))
                            .resize(imgWidth, imgWidth)
                            .into(mStoreAvatar);
                }
                // Only the string 1 adds the recommend mark. setBounds is required because
                // setCompoundDrawables draws with the drawable's bounds, which start empty.
                if ("1".equals(ecshopBean.getStore_recommend())) {
                    Drawable recommend = getResources().getDrawable(R.drawable.shop_item_special);
                    recommend.setBounds(0, 0, recommend.getIntrinsicWidth(), recommend.getIntrinsicHeight());
                    mTvStoreName.setCompoundDrawables(recommend, null, null, null);
                } else {
                    // Clearing the mark matters for a reused row that last showed a recommended
                    // store.
                    mTvStoreName.setCompoundDrawables(null, null, null, null);
                }
                // Builds a new GiftAdapter on each bind from this store's gift list.
                GiftAdapter giftAdapter = new GiftAdapter(mActivity, ecshopBean.getGift());
                mLvGift.setAdapter(giftAdapter);
                // Tapping any gift opens the store, not the gift: Ac_ShopDetails receives the same
                // store_id as a tap on the row.
                mLvGift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(Ac_SearchList.this, Ac_ShopDetails.class);
                        intent.putExtra("store_id", ecshopBean.getStore_id());
                        startActivity(intent);
                    }
                });
//        商家的级别
                ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_ordinary_buiness).build();
                // Grades "1" to "5" pick an icon. Any other value keeps the ordinary icon built
                // above, including a null grade.
                switch (ecshopBean.getGrade_id() == null ? "" : ecshopBean.getGrade_id()) {
                    case "1":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_ordinary_buiness).build();
                        break;
                    case "2":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_bronze_buiness).build();
                        break;
                    case "3":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_silver_buiness).build();
                        break;
                    case "4":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_gold_buiness).build();
                        break;
                    case "5":
                        request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.icon_masonry_buiness).build();
                        break;
                }
                // Only the request's source URI is used; the SimpleDraweeView loads the chosen
                // drawable resource from it.
                mImgShopLevel.setImageURI(request.getSourceUri());

//        设置店铺信息
                if ("1".equals(ecshopBean.getStore_baozh())) {// 保证 1开启
                    mTvStoreBaozh.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreBaozh.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_baozhopen())) {// 保证金 1需要开启
                    mTvStoreBaozhopen.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreBaozhopen.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_zhping())) {// 正品 1开启
                    mTvStoreZhping.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreZhping.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_shiti())) {// 实体 1开启
                    mTvStoreShiti.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreShiti.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_qtian())) {// 七天 1开启
                    mTvStoreQtian.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreQtian.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_tuihuo())) {// 支持退货 1开启
                    mTvStoreTuihuo.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreTuihuo.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_shiyong())) {// 使用的时候先问商家 1开启
                    mTvStoreShiyong.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreShiyong.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_erxiaoshi())) {// 预约2小时后退款 1 开启
                    mTvStoreErxiaoshi.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreErxiaoshi.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_huodaofk())) {// 货到付款 1开启
                    mTvStoreHuodaofk.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreHuodaofk.setVisibility(View.GONE);
                }
                if ("1".equals(ecshopBean.getStore_xiaoxie())) {// 消锁协议 开启
                    mTvStoreXiaoxie.setVisibility(View.VISIBLE);
                } else {
                    mTvStoreXiaoxie.setVisibility(View.GONE);
                }

                // Tapping the row opens Ac_ShopDetails for this store's store_id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Ac_SearchList.this, Ac_ShopDetails.class);
                        intent.putExtra("store_id", ecshopBean.getStore_id());
                        Ac_SearchList.this.startActivity(intent);
                    }
                });
                // Only the store section's last bean shows the more link, which sends the keyword
                // and the store tag.
                mTvMore.setVisibility(ecshopBean.isLast()?View.VISIBLE:View.GONE);
                mTvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ac_SearchList.this,Ac_SearchDetalisList.class);
                        intent.putExtra("keyword", keyword);
                        intent.putExtra("type",ecshopBean.getTypeName());
                        startActivity(intent);
                    }
                });
            }

        }

    }
}
