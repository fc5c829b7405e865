/*
 * Shows a screen of wedding banquet venues: a rotating ad banner above a list whose first row is a
 * filter header and whose other rows are hotels. onCreate binds the views, builds the request
 * helper and adapter, and starts the first load; pull to refresh repeats the same load.
 * getWeddingMain fetches one WeddingMainBean, stores it in mMainBean, fills the banner from its
 * ads and hands its hotels to the adapter. The header holder reads mMainBean directly for its two
 * grids, so they fill only after a response arrives. Each banner, row or grid click opens another
 * activity with an id in its intent.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.AreaAdpater;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.adapter.OptionsiteAdpater;
import com.cyralin.marrysecretary.cityUtil.MyGridView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.HotelBean;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.model.WeddingMainBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.WebViewActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_BanquetHallDetails;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingStoreDetails;
import com.cyralin.marrysecretary.view.MyRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_WeddingParty extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.convenientBanner)
    ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    MyRefreshLayout mSwipeRefreshLayout;

    /**
     * Request helper created once in onCreate and reused for every load.
     */
    GsonRequest mGsonRequest;
    WeddingAdapter mAdapter;
    /**
     * Last non-null response; null until the first one arrives, and read later by the header
     * holder and its grid click listeners.
     */
    WeddingMainBean mMainBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_wedding_party);
        // Must follow setContentView so the bound views exist; every field use below depends on
        // it.
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGsonRequest=new GsonRequest(this);
        mAdapter=new WeddingAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The first load runs at once; the refresh listener registered next only covers later
        // pulls.
        getWeddingMain();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWeddingMain();
            }
        });
    }

    /**
     * Loads the screen data with an empty parameter map. The progress dialog and the refresh
     * spinner are shown first and hidden again in both callbacks, so a failed request does not
     * leave either one running.
     */
    public void getWeddingMain() {
        HashMap<String,String> params=new HashMap<>();
        showLoadingProgressDialog();
        mSwipeRefreshLayout.setRefreshing(true);
        mGsonRequest.function("http://api.example/index.php?g=Feastb&m=Index&a=index", params, WeddingMainBean.class, new CallBack<WeddingMainBean>() {
            @Override
            public void onResponse(final WeddingMainBean result) {
                mSwipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                // A null result only stops the indicators; the banner, the list and mMainBean keep
                // their previous contents.
                if(result!=null){
                    mMainBean=result;
                    // An empty ad list hides the banner, but setPages below still runs with that
                    // list.
                    mConvenientBanner.setVisibility(result.getRecommend_adv().isEmpty()?View.GONE:View.VISIBLE);
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {
                        @Override
                        public Holder<RecommendForm.RecommendAdv> createHolder() {
                            // Each banner page keeps the image view it made in createView and
                            // reuses it in UpdateUI.
                            return new Holder<RecommendForm.RecommendAdv>() {
                                SimpleDraweeView draweeView;

                                @Override
                                public View createView(Context context) {
                                    draweeView = new SimpleDraweeView(mActivity);
                                    // A fixed width-to-height ratio, so with full width and
                                    // wrap-content height the image height follows the banner
                                    // width.
                                    draweeView.setAspectRatio(2.12f);
                                    ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    draweeView.setLayoutParams(params);
                                    return draweeView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv adv) {
                                    // The ad's title string is used as the image address.
                                    draweeView.setImageURI(Uri.parse(adv.getTitle()));
                                }
                            };
                        }
                    }, result.getRecommend_adv())
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Reads the list from the response this callback captured, so
                                    // clicks use the ads these pages were built from even after
                                    // mMainBean changes.
                                    RecommendForm.RecommendAdv adv=result.getRecommend_adv().get(position);
                                    // Only three types act: url opens a web page from value,
                                    // banquet opens a hall detail by value, and hotel opens a
                                    // store detail by obid. Any other type does nothing.
                                    switch (adv.getType()){
                                        case "url":
                                            Intent newIntent=new Intent(mActivity,WebViewActivity.class);
                                            newIntent.putExtra("URL",adv.getValue());
                                            startActivity(newIntent);
                                            break;
                                        case "banquet":
                                            Intent packIntent=new Intent(mActivity,Ac_BanquetHallDetails.class);
                                            packIntent.putExtra("id",adv.getValue());
                                            startActivity(packIntent);
                                            break;
                                        case "hotel":
                                            Intent hotelIntent=new Intent(mActivity,Ac_WeddingStoreDetails.class);
                                            hotelIntent.putExtra("hotelid",adv.getObid());
                                            startActivity(hotelIntent);
                                            break;
                                    }

                                }
                            });
                    // Auto turning every 5000 ms and the page dots are set only when there is at
                    // least one ad.
                    if(!result.getRecommend_adv().isEmpty()){
                        mConvenientBanner.startTurning(5000)
                                //设置指示器的方向
                                .setPageIndicator(new int[]{com.cyralin.youga.mitaoxiu.R.drawable.ic_page_indicator, com.cyralin.youga.mitaoxiu.R.drawable.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    }
                    // Replaces the hotel rows and redraws the whole list, which also rebinds the
                    // header with the new mMainBean.
                    mAdapter.refresh(result.getHotel());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {
                mSwipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                CustomToast.makeText(mActivity,error).show();
            }
        });
    }

    /**
     * Adapter over the hotel list that adds one header row at position 0, so a list index equals
     * the adapter position minus one.
     */
    public class WeddingAdapter extends CommonAdapter<HotelBean> {
        /**
         * View type id for the header; getItemViewType returns it for position 0.
         */
        static final int TOP = 11;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // The header gets the top layout; any other type, whatever the base class returns,
            // gets a hotel row.
            if (viewType == TOP) {
                View view = View.inflate(parent.getContext(), R.layout.item_wedding_hotal_top, null);
                holder = new TopHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_wedding_hotal, null);
                holder = new ViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class, so the header rebinds from mMainBean and each row
            // gets its adapter position.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            int resultType;
            switch (position) {
                case 0:
                    resultType = TOP;
                    break;
                default:
                    resultType = super.getItemViewType(position);
                    break;
            }
            return resultType;
        }

        // one extra row for the header
        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;
        }

        /**
         * One hotel row; bindPosition maps adapter position 1 to mTList index 0, position 3 to
         * index 2, and so on.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.img_icon)
            SimpleDraweeView mImgIcon;
            @Bind(R.id.tv_goods_name)
            TextView mTvGoodsName;
            @Bind(R.id.img_typea)
            SimpleDraweeView mImgTypea;
            @Bind(R.id.img_typeb)
            SimpleDraweeView mImgTypeb;
            @Bind(R.id.img_typec)
            SimpleDraweeView mImgTypec;
            @Bind(R.id.tv_areaid)
            TextView mTvAreaid;
            @Bind(R.id.tv_goods_price)
            TextView mTvGoodsPrice;
            @Bind(R.id.tv_table_max)
            TextView mTvTableMax;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                final HotelBean bean = mTList.get(position - 1);
                // An empty cover string leaves the image view unchanged.
                if (!bean.getCoverimage().isEmpty()) {
                    mImgIcon.setImageURI(Uri.parse(bean.getCoverimage()));
                }
                mTvGoodsName.setText(bean.getName());
                mTvGoodsPrice.setText("￥" + bean.getPrice_min() + "元起");
                mTvTableMax.setText("最大容纳桌数" + bean.getTable_max() + "桌");
                mTvAreaid.setText(bean.getAreaid());
                // Each badge shows for any nonzero flag and hides for zero. Both branches are set
                // because holders are reused for other hotels.
                if (bean.getTypea() == 0) {
                    mImgTypea.setVisibility(View.GONE);
                } else {
                    mImgTypea.setVisibility(View.VISIBLE);
                }
                if (bean.getTypeb() == 0) {
                    mImgTypeb.setVisibility(View.GONE);
                } else {
                    mImgTypeb.setVisibility(View.VISIBLE);
                }
                if (bean.getTypec() == 0) {
                    mImgTypec.setVisibility(View.GONE);
                } else {
                    mImgTypec.setVisibility(View.VISIBLE);
                }
                // A new listener on each bind captures this row's bean, so a reused holder opens
                // the hotel it shows now.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mActivity,Ac_WeddingStoreDetails.class);
                        intent.putExtra("hotelid",bean.getId());
                        startActivity(intent);
                    }
                });
            }
        }

        /**
         * Header row with a find link and two grids whose data comes from mMainBean.
         */
        class TopHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.gv_optionsite)
            MyGridView mGvOptionsite;
            @Bind(R.id.ll_find)
            RelativeLayout mLlFind;
            @Bind(R.id.gv_area)
            MyGridView mGvArea;
            TopHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition() {
                mLlFind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(Ac_FindHotle.class);
                    }
                });
                // Before the first non-null response only the find link is wired; the grids get no
                // adapter or height.
                if(mMainBean!=null){
                    ViewGroup.LayoutParams params=mGvOptionsite.getLayoutParams();
                    // The height is the row count for rows of four plus the dim160 size in pixels.
                    // A nonzero multiple of four gives size/4 rows, any other size gives size/4+1,
                    // so 8 items give 2, 5 give 2 and 0 give 1. The area grid below uses the same
                    // count with dim60.
                    params.height=(mMainBean.getOptionsite().size()%4==0&&mMainBean.getOptionsite().size()>3?mMainBean.getOptionsite().size()/4:(mMainBean.getOptionsite().size()/4+1))+getResources().getDimensionPixelSize(R.dimen.dim160);
                    mGvOptionsite.setLayoutParams(params);
                    params=mGvArea.getLayoutParams();
                    params.height=(mMainBean.getArea().size()%4==0&&mMainBean.getArea().size()>3?mMainBean.getArea().size()/4:(mMainBean.getArea().size()/4+1))+getResources().getDimensionPixelSize(R.dimen.dim60);
                    mGvArea.setLayoutParams(params);

                    // Both grid adapters are built on the first bind that has data and are later
                    // only given new lists, so refreshes reuse them.
                    if(mOptionsiteAdpater==null){
                        mOptionsiteAdpater=new OptionsiteAdpater(mActivity,mMainBean.getOptionsite());
                        mAreaAdpater=new AreaAdpater(mActivity,mMainBean.getArea());
                    }else{
                        mOptionsiteAdpater.setList(mMainBean.getOptionsite());
                        mAreaAdpater.setList(mMainBean.getArea());
                    }
                    mGvOptionsite.setAdapter(mOptionsiteAdpater);
                    mGvArea.setAdapter(mAreaAdpater);
                    // The listeners look items up in mMainBean at click time. Option site items
                    // send type 1 and area items send type 0, each with the item's id.
                    mGvOptionsite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent=new Intent(mActivity,Ac_HotelList.class);
                            intent.putExtra("id",mMainBean.getOptionsite().get(position).getId());
                            intent.putExtra("type","1");
                            startActivity(intent);
                        }
                    });
                    mGvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent=new Intent(mActivity,Ac_HotelList.class);
                            intent.putExtra("id",mMainBean.getArea().get(position).getId());
                            intent.putExtra("type","0");
                            startActivity(intent);

                        }
                    });
                }
            }
        }

        /**
         * The grid adapters live on the list adapter rather than on the holder, so they survive
         * rebinding and serve whichever holder shows the header.
         */
        private AreaAdpater mAreaAdpater;
        private OptionsiteAdpater mOptionsiteAdpater;
    }
}
