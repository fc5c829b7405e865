/*
 * Shows a city's wedding-shop home page: an ad banner, then a vertical list whose first item is a
 * header with category pages, a headline ticker, entry links and a product strip, followed by one
 * row of recommended goods per category. getShopClass fetches a ShopClassBean for the current
 * city, and its response fills mClassBean, the banner and the list adapter; a pull-to-refresh
 * calls it again. The inner adapters share mClassBean, mCity, mTops, mBottoms and mFIndex, and the
 * header posts one FlipperRunnable that onDestroyView cancels before the bound views are released.
 * Screens opened for a result report back through onActivityResult, keyed by three request codes.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.cyralin.marrysecretary.activity.Ac_CityList;
import com.cyralin.marrysecretary.activity.Ac_FindHotle;
import com.cyralin.marrysecretary.activity.Ac_GoodsDetails;
import com.cyralin.marrysecretary.activity.Ac_SearchList;
import com.cyralin.marrysecretary.activity.Ac_ShopList;
import com.cyralin.marrysecretary.activity.Ac_WeddingParty;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.EcshopBean;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.ui.AdvItemClickListener;
import com.cyralin.marrysecretary.ui.activity.Callback;
import com.cyralin.marrysecretary.ui.activity.MarryProductActivity;
import com.cyralin.marrysecretary.ui.activity.MessageActivity;
import com.cyralin.marrysecretary.ui.activity.ProductDetailActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_Design;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_HotNews;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingPlanner;
import com.cyralin.marrysecretary.ui.budget.WeddingBudgetActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.marrysecretary.view.IndicatorLayout;
import com.cyralin.marrysecretary.view.MyRefreshLayout;
import com.cyralin.marrysecretary.view.RecycleViewDivider;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonsterFragment extends BaseFragment {
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the three returning
     * screens apart only by these values, so they must stay distinct.
     */
    private static final int REQ_CITY_LIST=0X0DE;
    private static final int REQ_DESIGN=0X14D;
    private static final int REQ_MESSAGE=0X1BC;

    /**
     * Bound in onCreateView and nulled by ButterKnife.unbind in onDestroyView; the network
     * callbacks check mSwipeRefreshLayout and mIvMessage for null before touching the views.
     */
    @Bind(R.id.tv_city_name)
    TextView mTvCityName;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.iv_message)
    ImageView mIvMessage;
    @Bind(R.id.convenientBanner)
    ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    MyRefreshLayout mSwipeRefreshLayout;

    /**
     * Post titles split by index parity in TopbindPosition: even indexes go to mTops and odd ones
     * to mBottoms, so mTops[i] and mBottoms[i] form the two lines shown together at ticker step i.
     */
    List<String> mTops=new ArrayList<>();
    List<String> mBottoms=new ArrayList<>();

    private InnerAdapter mAdapter;
    private GsonRequest mGsonRequest;
    /**
     * Last successful response and its category list; both stay null until the first getShopClass
     * response arrives, and the header binds nothing while mClassBean is null.
     */
    ShopClassBean mClassBean;
    List<EcshopBean> mEcshopBeens;
    /**
     * Receives the chosen city name after the city picker returns. It is set only through
     * setCallback and not stored in the arguments Bundle, and while it is null the hot-posts block
     * in the header stays hidden.
     */
    Callback mCallback;
    CityForm.City mCity;
    /**
     * The single pending ticker task, or null when none is scheduled; FlipperRunnable and
     * onDestroyView reset it to null so a later header bind can post a fresh one.
     */
    FlipperRunnable mRunnable;
    /**
     * Current ticker step, an index into mTops shared by TopbindPosition and FlipperRunnable; both
     * wrap it to 0 once it reaches mTops.size().
     */
    int mFIndex;

    /**
     * The city and the located city name go into the arguments Bundle, which Android keeps when it
     * recreates the fragment; the callback is only a field on this instance.
     */
    public static MonsterFragment newInstance(CityForm.City city,String LocationCity,Callback callback){
        MonsterFragment fragment = new MonsterFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("city",city);
        bundle.putString("LocationCity",LocationCity);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        return fragment;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment and shared by getShopClass and messageNumber.
        mGsonRequest=new GsonRequest(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_monster, container, false);
        // Fills the @Bind fields from rootView; they must not be used before this line or after
        // onDestroyView unbinds them.
        ButterKnife.bind(this, rootView);
        // Sets the soft-input mode of the host activity's whole window, not only this fragment, to
        // pan rather than resize.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The city from newInstance must be present: its name labels the city button and its id is
        // sent with every getShopClass request.
        mCity= getArguments().getParcelable("city");
        mTvCityName.setText(mCity.getCity());
        getShopClass();
        mIvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, MessageActivity.class);
                startActivityForResult(intent,REQ_MESSAGE);
            }
        });
        // The adapter starts empty; getShopClass fills it through refresh, and until then its
        // header item binds nothing because mClassBean is still null.
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter);
        mDragRecyclerView.setRequestCount(100);
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), Ac_SearchList.class));
            }
        });
        mTvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), Ac_CityList.class);
                // Forwards the located city name to the city picker; the chosen city comes back in
                // onActivityResult under REQ_CITY_LIST.
                intent.putExtra("LocationCity",getArguments().getString("LocationCity"));
                startActivityForResult(intent, REQ_CITY_LIST);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads everything for the current mCity; both response paths turn the
                // spinner off again.
                getShopClass();
            }
        });
        mDragRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(RecyclerView.SCROLL_STATE_DRAGGING==newState){
                    LinearLayoutManager manager= (LinearLayoutManager) recyclerView.getLayoutManager();
                    manager.findFirstCompletelyVisibleItemPosition();
                }
            }
        });
    }
    /**
     * Loads the category data for mCity and applies it to the banner and the list. The response
     * can arrive after the view is destroyed, so the handler returns early once the bound views
     * are null; on failure it stops the spinner if the view still exists and shows the error text
     * as a toast.
     */
    public void getShopClass(){
        showLoadingProgressDialog();
        HashMap<String,String> params=new HashMap<>();
        params.put("cityid",mCity.getCityid());
        // Only the city id is sent, and the response is parsed into a ShopClassBean.
        mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=get_shopclass&",params, ShopClassBean.class, new CallBack<ShopClassBean>() {
            @Override
            public void onResponse(ShopClassBean result) {
                dismissProgressDialog();
                // ButterKnife.unbind nulls this field in onDestroyView, so null here means the
                // view is gone and none of the view updates below may run.
                if(mSwipeRefreshLayout==null)
                    return;
                mSwipeRefreshLayout.setRefreshing(false);
                if(result!=null) {
                    // Keeps the city cached under the CITY key in step with the server: the stored
                    // JSON is read back, given this response's feast id and written again; when
                    // nothing is cached, nothing is written.
                    String json= SpUtil.getStringSharedPreferences(mActivity,"CITY");
                    if(json!=null){
                        CityForm.City city=new Gson().fromJson(json,CityForm.City.class);
                        city.setFeastid(result.getFeastid());
                        SpUtil.setDataSharedPreferences(getActivity(), "CITY",new Gson().toJson(city));
                    }
                    mClassBean=result;
                    mEcshopBeens=mClassBean.getEcshop();
                    // The banner is hidden when there are no ads, and below it only starts turning
                    // when there is at least one.
                    mConvenientBanner.setVisibility(  mClassBean.getRecommend_adv().isEmpty() ? View.GONE:View.VISIBLE);
                    // Each banner page is a full-width SimpleDraweeView stretched with FIT_XY, and
                    // UpdateUI loads the ad's picture URL into it; clicks go to
                    // AdvItemClickListener with the same ad list.
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {
                        @Override
                        public Holder<RecommendForm.RecommendAdv> createHolder() {
                            return new Holder<RecommendForm.RecommendAdv>() {
                                SimpleDraweeView draweeView;
                                @Override
                                public View createView(Context context) {
                                    draweeView=new SimpleDraweeView(getActivity());
                                    draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                                    draweeView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    return draweeView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv data) {
                                    draweeView.setImageURI(Uri.parse(data.getPicurl()));
                                }
                            };
                        }
                    }, mClassBean.getRecommend_adv()).setOnItemClickListener(new AdvItemClickListener(getActivity(),mClassBean.getRecommend_adv()));

                    if(!mClassBean.getRecommend_adv().isEmpty()){
                        // Pages turn every 5000 ms; the two drawables are the normal and the
                        // focused indicator dot, aligned to the right.
                        mConvenientBanner.startTurning(5000)
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                    }
                    // Only categories with at least one recommended good get a row; of categories
                    // A with 3 goods, B with 0 and C with 1, rows are built for A and C. The
                    // header still uses the full, unfiltered category list.
                    List<EcshopBean> beanList=new ArrayList<>();
                    for(EcshopBean b :mClassBean.getEcshop()){
                        if(!b.getGoods_commend().isEmpty())
                            beanList.add(b);
                    }
                    // refresh replaces the adapter's list, then notifyDataSetChanged redraws the
                    // header at position 0 and every row after it.
                    mAdapter.refresh(beanList);
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(String error) {
                if(mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                showToast(error);
            }

        });
    }

    /**
     * Each request code maps to one return action, and each acts only on RESULT_OK; codes not
     * listed fall through the switch with no effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case REQ_DESIGN:
                if(resultCode== Activity.RESULT_OK){
                    // A confirmed design result opens the shop list for the first entry of
                    // mEcshopBeens, together with the current city id.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), Ac_ShopList.class);
                    intent.putExtra("sc_id",mEcshopBeens.get(0).getSc_id());
                    intent.putExtra("name", mEcshopBeens.get(0).getSc_name());
                    intent.putExtra("CityId",mCity.getCityid());
                    startActivity(intent);
                }
                break;
            case REQ_CITY_LIST:
                if(resultCode== Activity.RESULT_OK){
                    // The picker returns the chosen city as a parcelable under CITY; this method
                    // leaves mCity unchanged and does not reload, it only updates the label and
                    // passes the name to mCallback.
                    CityForm.City city=  data.getParcelableExtra("CITY");
                    mTvCityName.setText(city.getCity());
                    mCallback.call(city.getCity());
                }
                break;
            case REQ_MESSAGE:
                if(resultCode==Activity.RESULT_OK){
                    // Coming back from the message screen refreshes the unread indicator.
                    messageNumber();
                }
                break;
        }
    }

    /**
     * Each time the base class calls this hook, the message icon is refreshed from the server.
     */
    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
        messageNumber();
    }
    /**
     * Asks the server whether there are unread messages. Code 1 with appear 1 shows the tips icon,
     * and code 1 with any other appear shows the plain icon. Any other code, or code 1 after
     * mIvMessage has been unbound, shows the server's message as a toast.
     */
    public void messageNumber(){
        if(mGsonRequest!=null||mIvMessage==null){
            HashMap<String,String> params=new HashMap<>();
            mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=thememessage&a=messagenumber",params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
                @Override
                public void onResponse(TopicMessageForm result) {
                    if(result.getCode()==1 && mIvMessage!=null){
                        mIvMessage.setImageResource(result.getData().getAppear()==1 ? R.drawable.message_icon_tips: R.drawable.message_icon);
                    } else {
                        showToast(result.getMessage());
                    }
                }

                @Override
                public void onFailure(String error) {
                    showToast(error);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ticker task holds the old header's text views and flipper and reposts itself every
        // 3000 ms while the activity exists, so it is removed before unbinding; clearing mRunnable
        // lets the next header bind post a new one.
        if (mRunnable != null) {
            mRunnable.mViewFlipper.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        ButterKnife.unbind(this);
    }

    /**
     * List adapter whose position 0 is the header (TopHolder) and whose position n is category row
     * mTList[n-1]; getItemCount adds one for the header, so an empty list still shows it.
     */
    class InnerAdapter extends CommonAdapter<EcshopBean>{
        static final int TOP = 0X0B;
        TopHolder topHolder;
        ViewHolder viewHolder;
        private HorizontalAdapter mHorizontalAdapter;
        /**
         * Screen width in pixels, read once per adapter and forced onto every category row so each
         * row spans the full width.
         */
        private final int mWidth=getResources().getDisplayMetrics().widthPixels;
        /**
         * Two white divider decorations, one for the header's product strip (dim20) and one for
         * the card lists in category rows (dim40); each list gets its decoration only once,
         * guarded by the layout-manager null checks.
         */
        RecycleViewDivider mViewDivider=new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,getResources().getDimensionPixelOffset(R.dimen.dim20), Color.WHITE);
        RecycleViewDivider mDivider=new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,getResources().getDimensionPixelOffset(R.dimen.dim40), Color.WHITE);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            RecyclerView.ViewHolder result;
            switch (type) {
                // Both item layouts are inflated without a parent, so they carry no layout params
                // from a root; bindPosition creates the row's params when they are missing.
                case TOP:
                    View top = View.inflate(viewGroup.getContext(), R.layout.item_monster_top ,null);
                    result = new TopHolder(top);
                    break;
                default:
                    View view = View.inflate(viewGroup.getContext(), R.layout.item_horizontal_view ,null);
                    result = new ViewHolder(view);
                    break;
            }
            return result;
        }

        /**
         * Position 0 is always the header type TOP; any other position takes the base class's
         * type, and onCreateViewHolder builds a category row for every type other than TOP.
         */
        @Override
        public int getItemViewType(int position) {
            int result;
            switch(position) {
                case 0:
                    result = TOP;
                    break;
                default:
                    result = super.getItemViewType(position);
                    break;
            }
            return result;
        }

        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class, not on the position; category rows get the raw
            // adapter position and subtract one themselves.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                TopbindPosition(topHolder);
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                bindPosition(viewHolder,position);
            }
        }

        /**
         * Fills the header from mClassBean and does nothing before the first response. The
         * category pager gets one page per 8 categories, the ticker splits post titles into top
         * and bottom lines, and the remaining views get click handlers and the product strip
         * adapter.
         */
        public void TopbindPosition(TopHolder topHolder) {
            if(mClassBean!=null){
                ViewGroup.LayoutParams layoutParams = topHolder.mChildViewPager.getLayoutParams();
                // Each page is a 4-column grid holding up to 8 categories, so fewer than 5
                // categories fit in one row and the pager gets half of dim320; 5 or more use the
                // full two-row height.
                if (mClassBean.getEcshop().size() < 5){
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320) / 2;
                } else {
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320);
                }
                topHolder.mChildViewPager.setLayoutParams(layoutParams);
                List<EcshopBean> productTypes = mClassBean.getEcshop();
                List<List<EcshopBean>> listList = new ArrayList<>();
                // The loop starts a new page whenever the last one holds 8: with 19 categories the
                // pages hold 8, 8 and 3, and with none a single empty page remains.
                listList.add(new ArrayList<EcshopBean>());
                for (EcshopBean type : productTypes) {
                    List<EcshopBean> list = listList.get(listList.size() - 1);
                    if (list.size() == 8) {
                        ArrayList<EcshopBean> nextPage = new ArrayList<>();
                        nextPage.add(type);
                        listList.add(nextPage);
                        continue;
                    }
                    list.add(type);
                }
                topHolder.mChildViewPager.setAdapter(new ViewAdapter(getSparseArray(listList,(ArrayList<EcshopBean>) productTypes)));
                // The indicator shows only when there is more than one page.
                topHolder.mIndicatorLayout.setVisibility(listList.size() > 1 ? View.VISIBLE : View.GONE);
                topHolder.mIndicatorLayout.setupWithViewPager(topHolder.mChildViewPager);
                // Both lists are rebuilt on every bind, so a rebind or refresh never appends the
                // same titles twice.
                mTops.clear();
                mBottoms.clear();
                // The hot-posts block shows only when there is at least one post and mCallback is
                // set.
                topHolder.mLlMarryHot.setVisibility(mClassBean.getPosts().isEmpty()||mCallback==null ? View.GONE:View.VISIBLE);
                for(ShopClassBean.Posts posts:mClassBean.getPosts()){
                    // indexOf returns the first equal post, so a repeated post takes the parity of
                    // its first occurrence. With 5 posts, mTops gets titles 0, 2 and 4 and
                    // mBottoms gets 1 and 3, so step 2 pairs title 4 with an empty second line.
                    if((mClassBean.getPosts().indexOf(posts)%2)==0){
                        mTops.add(posts.getPost_title());
                    } else {
                        mBottoms.add(posts.getPost_title());
                    }
                }
                // A refresh can shrink mTops below the saved step, so the step is reset to 0 and
                // stays in range.
                if(mFIndex>=mTops.size())
                    mFIndex=0;
                // The headline ticker is set up only when there are both even- and odd-indexed
                // posts, meaning at least 2 posts.
                if(!mTops.isEmpty()&&!mBottoms.isEmpty()) {
                    topHolder.mTv1.setText(charFormat(mTops.get(mFIndex)));
                    // mBottoms is never longer than mTops and is one shorter when the post count
                    // is odd; in that case the guard leaves the second line blank.
                    topHolder.mTv2.setText(mFIndex<mBottoms.size() ? charFormat(mBottoms.get(mFIndex)) : "");
                    // Only one runnable is posted per fragment view, so it keeps the text
                    // views of the first TopHolder that was bound.
                    if (mRunnable == null) {
                        mRunnable = new FlipperRunnable(topHolder.mTv1, topHolder.mTv2, topHolder.mTv3, topHolder.mTv4, topHolder.mViewFlipper);
                        topHolder.mViewFlipper.postDelayed(mRunnable, 3000);
                    }
                }
                    // The wedding-party image is hidden only when feastid is the string "0"; any
                    // other value, including null, shows it.
                    topHolder.mSdvWeddingParty.setVisibility("0".equals(mClassBean.getFeastid()) ? View.GONE : View.VISIBLE);
                    topHolder.mSdvWeddingParty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), Ac_FindHotle.class);
                            startActivity(intent);
                        }
                    });
                    topHolder.mIdMonsterWeddingBudget.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getActivity(),WeddingBudgetActivity.class);
                            startActivity(intent);
                        }
                    });
                    topHolder.mLlMarryHot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent hotintent=new Intent(mActivity, Ac_HotNews.class);
                            startActivity(hotintent);
                        }
                    });

                    // Only the leading count is coloured: for a store_count of "12", length is 2
                    // and the span covers characters 0 to 2 of the combined text.
                    int length=mClassBean.getStore_count().length();
                    SpannableStringBuilder builder=new SpannableStringBuilder(mClassBean.getStore_count()+"位资深统筹顾问可提供结婚服务");
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.f4666d)),0,length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    topHolder.mTvCount.setText(builder);
                    topHolder.mLlMarryPlan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent();
                            intent.setClass(getActivity(),Ac_Design.class);
                            startActivityForResult(intent,REQ_DESIGN);
                        }
                    });
                    topHolder.mLlWeddingPlanner.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), Ac_WeddingPlanner.class);
                            startActivity(intent);
                        }
                    });
                    topHolder.mLlMarryProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mActivity, MarryProductActivity.class);
                            intent.putExtra("LocationCity",getArguments().getString("LocationCity"));
                            intent.putExtra("city",mCity);
                            startActivity(intent);
                        }
                    });
                    topHolder.mLlMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mActivity, MarryProductActivity.class);
                            intent.putExtra("LocationCity",getArguments().getString("LocationCity"));
                            intent.putExtra("city",mCity);
                            startActivity(intent);
                        }
                    });
                    // The strip adapter is created once per InnerAdapter and only refreshed
                    // afterwards, so every rebind keeps the same instance.
                    if(mHorizontalAdapter==null){
                        mHorizontalAdapter = new HorizontalAdapter(mClassBean.getTaobaoke_goods());
                    } else {
                        mHorizontalAdapter.refresh(mClassBean.getTaobaoke_goods());
                    }
                    topHolder.mDragRecyclerView.setAdapter(mHorizontalAdapter);
                    // Nested scrolling is turned off so this horizontal strip does not take part
                    // in the outer list's nested scrolling.
                    topHolder.mDragRecyclerView.setNestedScrollingEnabled(false);
                    // A recycled header already has its layout manager, so the divider is added
                    // only on the first bind; adding it again would stack the spacing.
                    if(topHolder.mDragRecyclerView.getLayoutManager()==null){
                        topHolder.mDragRecyclerView.addItemDecoration(mViewDivider);
                        topHolder.mDragRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
                    }
            }


        }
        /**
         * Binds row n to mTList[n-1]: it forces the row to screen width, colours its front view,
         * gives its card list an adapter and makes its header open that category's shop list.
         */
        public void bindPosition(ViewHolder viewHolder,int position){
            String[] colors = getResources().getStringArray(R.array.marry_colors);
            ViewGroup.LayoutParams params =viewHolder.itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params.width = mWidth;
            }
            viewHolder.itemView.setLayoutParams(params);
            // position-1 skips the header at position 0.
            final EcshopBean bean=mTList.get(position-1);
            viewHolder.mTvTitle.setText(bean.getSc_name());
            // Rows start at position 1, so colors[0] is reached only through the fallback: with 4
            // colours, position 3 uses colors[3] and position 4 falls back to colors[0]. Each
            // entry must parse with Color.parseColor.
            viewHolder.mFrontView.setBackgroundColor(position>=colors.length?Color.parseColor(colors[0]):Color.parseColor(colors[position]));
            // Reuses a card adapter the bean already holds and refreshes its goods; otherwise a
            // new one is built for this bind.
            CardAdapter adapter= bean.getCardAdapter();
            if(adapter==null){
                adapter=new CardAdapter(bean.getGoods_commend());
            } else {
                adapter.refresh(bean.getGoods_commend());
            }
            viewHolder.mRecyclerView.setAdapter(adapter);
            // One-time setup per RecyclerView: a recycled row already has its layout manager,
            // divider and snap helper, and attachToRecyclerView throws when the list already has a
            // different fling listener.
            if(viewHolder.mRecyclerView.getLayoutManager()==null){
                viewHolder.mRecyclerView.addItemDecoration(mDivider);
                viewHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL ,false));
                LinearSnapHelper snapHelper = new LinearSnapHelper() {
                    // Moves at most one item per fling, starting from the item nearest the centre:
                    // negative velocity goes back one, zero or positive goes forward one. With the
                    // centre on item 3 and velocityX -200 the target is 2; at the last item a
                    // positive fling gives last+1, which is clamped back. With no snap view the
                    // result is NO_POSITION.
                    @Override
                    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                        View centerView = findSnapView(layoutManager);
                        Log.i(TAG, centerView + "");
                        if (centerView == null)
                            return RecyclerView.NO_POSITION;
                        int position = layoutManager.getPosition(centerView);
                        int targetPosition = -1;
                        if (layoutManager.canScrollHorizontally()) {
                            if (velocityX < 0)
                                targetPosition = position - 1;
                            else
                                targetPosition = position + 1;
                        }
                        if (layoutManager.canScrollVertically()) {
                            if (velocityY < 0)
                                targetPosition = position - 1;
                            else
                                targetPosition = position + 1;
                        }
                        final int firstItem = 0;
                        final int lastItem = layoutManager.getItemCount() - 1;
                        // Clamps the target to 0..getItemCount()-1 so a fling at either end stays
                        // in range.
                        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                        Log.i(TAG, String.format("targetPosition:%d", targetPosition));
                        return targetPosition;
                    }
                };
                snapHelper.attachToRecyclerView(viewHolder.mRecyclerView);
            }
            // The listener captures this bind's bean, and a rebind replaces it, so a click opens
            // the category the row is showing at that moment.
            viewHolder.mLlHead.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), Ac_ShopList.class);
                    intent.putExtra("sc_id",bean.getSc_id());
                    intent.putExtra("name", bean.getSc_name());
                    intent.putExtra("CityId",mCity.getCityid());
                    startActivity(intent);
                }
            });
        }
    }
    /**
     * Horizontal list of recommended goods inside one category row; the constructor loads its data
     * through refresh.
     */
    public class CardAdapter extends CommonAdapter<EcshopBean.ShenMeGui>{
        public CardAdapter(List<EcshopBean.ShenMeGui> shenMeGuis) {
            refresh(shenMeGuis);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view=View.inflate(viewGroup.getContext(), R.layout.item_view_pager_card,null);
            return new CardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CardViewHolder viewHolder= (CardViewHolder) holder;
            bindPosition(viewHolder,position);
        }

        public void bindPosition(CardViewHolder viewHolder,int position){
            final EcshopBean.ShenMeGui meGui=mTList.get(position);
            // The image is decoded resized to dim620 by dim388 pixels, and passing the old
            // controller lets Fresco reuse it when the holder is recycled.
            ImageRequest imageRequest = ImageRequestBuilder.
                    newBuilderWithSource(Uri.parse(meGui.getPicurl())).
                    setResizeOptions(new ResizeOptions(getResources().getDimensionPixelSize(R.dimen.dim620), getResources().getDimensionPixelSize(R.dimen.dim388))).
                    build();
            DraweeController draweeController = Fresco.newDraweeControllerBuilder().
                    setImageRequest(imageRequest).
                    setOldController(viewHolder.mImageView.getController()).
                    setAutoPlayAnimations(true).
                    build();
            viewHolder.mImageView.setController(draweeController);
            viewHolder.mCircleImageView.setImageURI(Uri.parse(meGui.getStorepicurl()));
            viewHolder.mTvGoods.setText(meGui.getGoodsname());
            viewHolder.mTvShop.setText(meGui.getStorename());
            // Prices are shown as received after a ￥ prefix, with no number formatting.
            viewHolder.mTvPrice.setText("￥"+meGui.getGoodsprice());
            viewHolder.mTvPrimaryPrice.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces all paint flags with strike-through plus anti-alias, so the market
            // price is drawn crossed out.
            viewHolder.mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            viewHolder.mTvPrimaryPrice.setText("￥"+meGui.getGoodsmarketprice());
            // Opens goods details by the good's id; meGui is final, so the listener keeps the item
            // of this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(mActivity,Ac_GoodsDetails.class);
                    intent.putExtra("goods_id",meGui.getGoodid());
                    startActivity(intent);
                }
            });
        }
    }
    /**
     * Header product strip: each item shows the promotion price and the crossed-out regular price,
     * and a click opens ProductDetailActivity with the whole product in the intent.
     */
    class HorizontalAdapter extends CommonAdapter<ShopClassBean.TaoBaoProduct>{

        public HorizontalAdapter(List<ShopClassBean.TaoBaoProduct> products) {
            refresh(products);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view=View.inflate(viewGroup.getContext(), R.layout.item_marry_horizontal,null);
            return new HorizontalViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HorizontalViewHolder viewHolder= (HorizontalViewHolder) holder;
            bindPosition(viewHolder,position);
        }
        public void bindPosition(HorizontalViewHolder viewHolder,int position){
            final ShopClassBean.TaoBaoProduct product=mTList.get(position);
            // The picture URL is passed as a string.
            viewHolder.mImageView.setImageURI(product.getPic_url());
            viewHolder.mTvPrice.setText("￥"+product.getPromotion_price());
            viewHolder.mTvPrimaryPrice.getPaint().setAntiAlias(true);//抗锯齿
            viewHolder.mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
            viewHolder.mTvPrimaryPrice.setText("￥"+product.getPrice());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(),ProductDetailActivity.class);
                    intent.putExtra("TaoBaoProduct",product);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Header item holder; ButterKnife fills its views in the constructor, once per inflated
     * header.
     */
    static class TopHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.childViewPager)
        ViewPager mChildViewPager;
        @Bind(R.id.indicatorLayout)
        IndicatorLayout mIndicatorLayout;
        @Bind(R.id.tv1)
        TextView mTv1;
        @Bind(R.id.tv2)
        TextView mTv2;
        @Bind(R.id.tv3)
        TextView mTv3;
        @Bind(R.id.tv4)
        TextView mTv4;
        @Bind(R.id.viewFlipper)
        ViewFlipper mViewFlipper;
        @Bind(R.id.ll_marry_hot)
        LinearLayout mLlMarryHot;
        @Bind(R.id.sdv_wedding_party)
        SimpleDraweeView mSdvWeddingParty;
        @Bind(R.id.ll_marry_product)
        LinearLayout mLlMarryProduct;
        @Bind(R.id.ll_marry_plan)
        LinearLayout mLlMarryPlan;
        @Bind(R.id.tv_count)
        TextView mTvCount;
        @Bind(R.id.ll_wedding_planner)
        LinearLayout mLlWeddingPlanner;
        @Bind(R.id.id_monster_wedding_budget)
        LinearLayout mIdMonsterWeddingBudget;
        @Bind(R.id.ll_more)
        LinearLayout mLlMore;
        @Bind(R.id.dragRecyclerView)
        RecyclerView mDragRecyclerView;
        TopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Category row holder, created for every item type other than TOP.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.front_view)
        TextView mFrontView;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.indicatorLayout)
        IndicatorLayout mIndicatorLayout;
        @Bind(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @Bind(R.id.ll_head)
        LinearLayout mLlHead;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holder for one recommended-goods card in a category row's horizontal list.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;
        @Bind(R.id.tv_goods)
        TextView mTvGoods;
        @Bind(R.id.circleImageView)
        SimpleDraweeView mCircleImageView;
        @Bind(R.id.tv_shop)
        TextView mTvShop;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_primary_price)
        TextView mTvPrimaryPrice;
        CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Holder for one item in the header's product strip.
     */
    static class HorizontalViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.imageView)
        SimpleDraweeView mImageView;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_primary_price)
        TextView mTvPrimaryPrice;
        HorizontalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Advances the headline ticker every 3000 ms. Even indexes write tv1/tv2 and odd indexes write
     * tv3/tv4, so the view the flipper is not showing gets the next text. It stops rescheduling
     * itself once the fragment is detached or a refresh left no posts.
     */
    class FlipperRunnable implements Runnable{
        TextView mTv1;
        TextView mTv2;
        TextView mTv3;
        TextView mTv4;

        ViewFlipper mViewFlipper;
        public FlipperRunnable(TextView Tv1, TextView Tv2, TextView Tv3, TextView Tv4, ViewFlipper viewFlipper) {
            mTv1 = Tv1;
            mTv2 = Tv2;
            mTv3 = Tv3;
            mTv4 = Tv4;
            mViewFlipper = viewFlipper;
        }
        @Override
        public void run() {
            if(getActivity()==null||mTops.isEmpty()){
                mViewFlipper.stopFlipping();
                mViewFlipper.removeCallbacks(this);
                mRunnable=null;
            } else {
                mViewFlipper.startFlipping();
                // With 3 tops and 2 bottoms the steps run 1, 2, 0, 1 and so on; at step 2 the
                // index equals mBottoms.size(), so the second line is blank.
                mFIndex++;
                if (mFIndex >= mTops.size())
                    mFIndex = 0;
                if (mFIndex % 2 == 0) {
                    mTv1.setText(charFormat(mTops.get(mFIndex)));
                    mTv2.setText(mFIndex==mBottoms.size() ?"" :  charFormat(mBottoms.get(mFIndex)));
                } else {
                    mTv3.setText(charFormat(mTops.get(mFIndex)));
                    mTv4.setText(mFIndex==mBottoms.size() ?"" :  charFormat(mBottoms.get(mFIndex)));
                }
                mViewFlipper.postDelayed(this, 3000);
            }
        }
    }
    /**
     * Builds one pager page per category chunk: each page is a full-size RecyclerView with a
     * 4-column grid over its chunk. Keys run 0 to n-1 in order, which ViewAdapter relies on when
     * it looks pages up by position.
     */
    SparseArray<View> getSparseArray(List<List<EcshopBean>> lists, final ArrayList<EcshopBean> productTypes){
        SparseArray<View> viewSparseArray=new SparseArray<>();
        for(int i=0;i<lists.size();i++){
            final List<EcshopBean> list = lists.get(i);
            RecyclerView recyclerView=new RecyclerView(getActivity());
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = View.inflate(parent.getContext(), R.layout.item_gv_type, null);
                    return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ViewHolder viewHolder= (ViewHolder) holder;
                    viewHolder.bindPosition(position);
                }

                @Override
                public int getItemCount() {
                    return list.size();
                }

                class ViewHolder extends RecyclerView.ViewHolder {
                    TextView tv_type;
                    SimpleDraweeView img_pic;
                    public ViewHolder(View itemView) {
                        super(itemView);
                        tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                        img_pic = (SimpleDraweeView) itemView.findViewById(R.id.img_pic);
                    }
                    public void bindPosition(int position) {
                        final EcshopBean bean = list.get(position);
                        tv_type.setText(bean.getSc_name());
                        img_pic.setImageURI(Uri.parse(bean.getLogo()));
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A category whose sc_id is "10" opens the wedding-party screen;
                                // any other opens the shop list with its id, its name and the
                                // current city id. sc_id must be non-null here.
                                if (bean.getSc_id().equals("10")) {
                                    Intent intent=new Intent();
                                    intent.setClass(getActivity(),Ac_WeddingParty.class);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), Ac_ShopList.class);
                                    intent.putExtra("sc_id",bean.getSc_id());
                                    intent.putExtra("name", bean.getSc_name());
                                    intent.putExtra("CityId",mCity.getCityid());
                                    startActivity(intent);

                                }

                            }
                        });
                    }
                }
            });
            viewSparseArray.append(i, recyclerView);
        }
        return viewSparseArray;
    }
    /**
     * Pager over prebuilt page views: no page is created or recycled here, instantiateItem only
     * attaches the view stored at that position and destroyItem detaches it.
     */
    class ViewAdapter extends PagerAdapter {
        SparseArray<View> mViewSparseArray;
        public ViewAdapter(SparseArray<View> sparseArray) {
            mViewSparseArray = sparseArray;
        }
        @Override
        public int getCount() {
            return mViewSparseArray.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewSparseArray.get(position));
            // The view itself serves as the page key, which is why isViewFromObject compares by
            // identity.
            return mViewSparseArray.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewSparseArray.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
    /**
     * Prepends one marker character and colours only that character red, leaving the title in the
     * default colour; a 4-character title becomes a 5-character text whose first character is red.
     */
    public SpannableStringBuilder charFormat(String text){
        SpannableStringBuilder style=new SpannableStringBuilder("\u30fb"+text);
        ForegroundColorSpan span=new ForegroundColorSpan(Color.RED);
        style.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }
}
