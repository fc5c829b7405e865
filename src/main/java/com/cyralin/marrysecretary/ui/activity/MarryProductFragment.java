/*
 * Shows a shop home screen: a banner of recommended ads, a search button, a header row with paged
 * category grids and rotating headlines, and a product list with native ads inserted at fixed
 * intervals. onActivityCreated wires the toolbar and listeners, then getShopClass fetches the page
 * data. Its response fills the banner, replaces the product list in InnerAdapter and starts
 * loading ads, which onADLoaded splices into that same list. mNormalDataList is shared by
 * reference with InnerAdapter, so products and ad views live in one list, and its indexes are one
 * less than adapter positions because of the header row. Whether a Callback was supplied switches
 * between a city-picker toolbar and a back-button toolbar.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.activity.Ac_CityList;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.MarryProductForm;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.model.TopicMessageForm;
import com.cyralin.marrysecretary.ui.AdvItemClickListener;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_HotNews;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.ui.tao.SubjectListActivity;
import com.cyralin.marrysecretary.view.IndicatorLayout;
import com.cyralin.marrysecretary.view.MyRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarryProductFragment extends BaseFragment implements NativeExpressAD.NativeExpressADListener{

  /**
   * Request codes tell the city-list and message screens apart in onActivityResult.
   */
  private static final int REQ_CITY_LIST = 222;
  private static final int REQ_MESSAGE = 333;

  @Bind(R.id.btn_search)
  Button mBtnSearch;
  @Bind(R.id.convenientBanner)
  ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner;
  @Bind(R.id.tv_toolbar)
  TextView mTvToolbar;
  @Bind(R.id.iv_message)
  ImageView mIvMessage;
  @Bind(R.id.dragRecyclerView)
  DragRecyclerView mDragRecyclerView;
  @Bind(R.id.swipeRefreshLayout)
  MyRefreshLayout mSwipeRefreshLayout;
  /**
   * City whose id is sent with every page request; it is read from the arguments in
   * onActivityCreated.
   */
  CityForm.City mCity;
  private InnerAdapter mAdapter;
  private GsonRequest mGsonRequest;
  /**
   * Last successful page data. topHolderbindPosition reads it, so the header stays empty until the
   * first response arrives.
   */
  MarryProductForm.Data mData;
  /**
   * Index of the headline pair currently shown. The header binds and the rotation runnable share
   * it, so a rebind resumes where the rotation left off. It wraps back to 0 if the new list is
   * shorter.
   */
  int mFIndex;
  /**
   * The single active headline rotation loop, or null when none is scheduled. A non-null value
   * stops a rebind from posting a second loop.
   */
  Runnable runnable;
  /**
   * When non-null, the fragment runs in city-picker mode and receives the chosen city name. When
   * null, it acts as a sub-screen with a back button.
   */
  private Callback mCallback;
  /**
   * Post titles are split by index parity: even indexes go to mTops and odd ones to mBottoms. So
   * mBottoms is the same size as mTops or one shorter.
   */
  List<String> mTops = new ArrayList<>();
  List<String> mBottoms = new ArrayList<>();

  /**
   * The city and location name go into the arguments, but the callback is only held in a field of
   * this instance.
   */
  public static MarryProductFragment newInstance(CityForm.City city, String locationCity, Callback callback) {
    MarryProductFragment productFragment = new MarryProductFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("city", city);
    bundle.putString("LocationCity", locationCity);
    productFragment.setArguments(bundle);
    productFragment.setCallback(callback);
    return productFragment;
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_marry_product, container, false);
    // Fills the @Bind fields through MarryProductFragment$$ViewBinder; they stay set until
    // onDestroyView unbinds them.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // messageNumber skips its request while this is still null.
    mGsonRequest = new GsonRequest(mActivity);
    mCity = getArguments().getParcelable("city");
    // Callback mode: the toolbar shows the city with a trailing icon, and tapping it opens the
    // city list for a result handled in onActivityResult.
    if (mCallback != null) {
      mTvToolbar.setText(mCity.getCity());
      Drawable back = getResources().getDrawable(R.drawable.icon_discovery_09);
      // Compound drawables need explicit bounds; using the intrinsic size keeps the icon unscaled.
      back.setBounds(0, 0, back.getIntrinsicWidth(), back.getIntrinsicHeight());
      mTvToolbar.setCompoundDrawables(null, null, back, null);
      mTvToolbar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(getActivity(), Ac_CityList.class);
          intent.putExtra("LocationCity", getArguments().getString("LocationCity"));
          startActivityForResult(intent, REQ_CITY_LIST);
        }
      });
    } else {
      // Back mode: no title, a back icon that finishes the host activity, and no message icon.
      mTvToolbar.setText("");
      Drawable back = getResources().getDrawable(R.drawable.icon_back);
      back.setBounds(0, 0, back.getIntrinsicWidth(), back.getIntrinsicHeight());
      mTvToolbar.setCompoundDrawables(null, null, back, null);
      mTvToolbar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          getActivity().finish();
        }
      });
      mIvMessage.setVisibility(View.GONE);
    }
    mIvMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(mActivity, MessageActivity.class);
        startActivityForResult(intent, REQ_MESSAGE);
      }
    });
    // The adapter keeps mNormalDataList itself, so refresh and ad insertion on the adapter change
    // this fragment's list too.
    mAdapter = new InnerAdapter(mNormalDataList);
    mDragRecyclerView.setAdapter(mAdapter);
    // Pull-to-refresh reloads the whole page, which also replaces the product list and requests
    // new ads.
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getShopClass();
      }
    });
    mBtnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SearchListActivity.class);
        startActivity(intent);
      }
    });
    // Initial load; it also turns on the refresh spinner.
    getShopClass();
  }

  public SpannableStringBuilder charFormat(String text) {
    // The prefix makes the string one character longer, so the span from index 0 to 1 colours only
    // that prefix and leaves the headline text in its default colour.
    SpannableStringBuilder style = new SpannableStringBuilder("\u30fb" + text);
    //设置首个字符的文字颜色
    ForegroundColorSpan span_1 = new ForegroundColorSpan(Color.RED);
    style.setSpan(span_1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    return style;
  }

  public void search(String keyword) {
    // Both callbacks dismiss the dialog shown here.
    showLoadingProgressDialog();
    HashMap<String, String> params = new HashMap<>();
    params.put("keyword", keyword);
    mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=taobaokeindex&a=searchtaobao", params, MarryProductForm.class, new CallBack<MarryProductForm>() {
      @Override
      public void onResponse(MarryProductForm productForm) {
        dismissProgressDialog();

      }

      @Override
      public void onFailure(String error) {
        dismissProgressDialog();
      }
    });
  }

  public void getShopClass() {
    showLoadingProgressDialog();
    HashMap<String, String> params = new HashMap<>();
    params.put("cityid", mCity.getCityid());
    // Both callbacks turn the spinner off and dismiss the loading dialog.
    mSwipeRefreshLayout.setRefreshing(true);
    mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=taobaokeindex&a=index", params, MarryProductForm.class, new CallBack<MarryProductForm>() {
      @Override
      public void onResponse(MarryProductForm productForm) {
        dismissProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        MarryProductForm.Data data = productForm.getData();
        // A response without data leaves the previous banner and list untouched.
        if (data != null) {
          mData = data;
          // An empty recommendation list hides the banner and skips the auto-turning setup below.
          mConvenientBanner.setVisibility(data.getRecommend_adv().isEmpty() ? View.GONE : View.VISIBLE);
          mConvenientBanner.setPages(
              new CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<RecommendForm.RecommendAdv>>() {
                @Override
                public Holder<RecommendForm.RecommendAdv> createHolder() {
                  return new Holder<RecommendForm.RecommendAdv>() {
                    // Each holder creates one image view and reuses it for every page it is asked
                    // to show.
                    SimpleDraweeView draweeView;

                    @Override
                    public View createView(Context context) {
                      draweeView = new SimpleDraweeView(getActivity());
                      draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                      draweeView.setScaleType(ImageView.ScaleType.FIT_XY);
                      return draweeView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv data) {
                      draweeView.setImageURI(Uri.parse(data.getPicurl()));
                    }
                  };
                }
              }, data.getRecommend_adv()).setOnItemClickListener(new AdvItemClickListener(getActivity(), data.getRecommend_adv()));
          // Pages turn every 5000 ms, with the page indicator aligned to the right.
          if (!data.getRecommend_adv().isEmpty())
            mConvenientBanner.startTurning(5000).setPageIndicator(new int[]{com.cyralin.youga.mitaoxiu.R.drawable.ic_page_indicator, com.cyralin.youga.mitaoxiu.R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
          // refresh clears the list, so ads from the previous load are dropped along with the old
          // products before new ads are requested.
          mAdapter.refresh(mData.getTaobaoke_goods());
          // Ads arrive later in onADLoaded, so the notify below first shows the products without
          // ads.
          initNativeExpressAD();
          mAdapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onFailure(String error) {
        mSwipeRefreshLayout.setRefreshing(false);
        dismissProgressDialog();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQ_CITY_LIST:
        if (resultCode == Activity.RESULT_OK) {
          // The city list returns the picked city under the CITY extra. Only its name goes to the
          // callback, and this fragment does not reload its own data here. The city list is only
          // opened from callback mode.
          CityForm.City city = data.getParcelableExtra("CITY");
          mTvToolbar.setText(city.getCity());
          mCallback.call(city.getCity());
        }
        break;
      case REQ_MESSAGE:
        if (resultCode == Activity.RESULT_OK) {
          // Returning OK from the message screen re-checks the unread indicator.
          messageNumber();
        }
        break;
    }
  }

  @Override
  protected void setUserVisibleHint() {
    // Refreshes the unread indicator each time BaseFragment invokes this hook.
    super.setUserVisibleHint();
    messageNumber();
  }

  public void messageNumber() {
    // Skips the request before onActivityCreated has created the request object, or after
    // onDestroyView has unbound the icon.
    if (mGsonRequest != null && mIvMessage != null) {
      HashMap<String, String> params = new HashMap<>();
      mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=thememessage&a=messagenumber", params, TopicMessageForm.class, new CallBack<TopicMessageForm>() {
        @Override
        public void onResponse(TopicMessageForm form) {
          // Code 1 means success. appear 1 selects the icon with the tip marker, and any other
          // value selects the plain icon. The icon is checked again because it may have been
          // unbound while the request was in flight.
          if (form.getCode() == 1 && mIvMessage != null) {
            mIvMessage.setImageResource(form.getData().getAppear() == 1 ? R.drawable.message_icon_tips : R.drawable.message_icon);
          } else {
            // Any other code shows the server's message as a toast.
            showToast(form.getMessage());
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
  public void onNoAD(AdError adError) {

  }


  /**
   * Ad slots fall at list indexes 5, 15, 25 and so on; see onADLoaded.
   */
  public static int FIRST_AD_POSITION = 5;

  public static int ITEMS_PER_AD = 10;
  /**
   * Maps each ad view to its current index in the list. Every bind of an ad row overwrites the
   * entry, so onADClosed can find the ad after earlier rows have shifted.
   */
  private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<NativeExpressADView, Integer>();
  private List<NativeExpressADView> mAdViewList;
  private NativeExpressAD mADManager;
  /**
   * Number of ads requested per load.
   */
  public static final int AD_COUNT = 5;
  /**
   * Backing list for InnerAdapter, holding products and ad views together.
   */
  private List<ShopClassBean.TaoBaoProduct> mNormalDataList = new ArrayList<>();

  @Override
  public void onADLoaded(List<NativeExpressADView> adList) {
    // Slot i is index 5 + 10 * i in the list as it grows. With 30 products, ad 0 goes at 5 (size
    // becomes 31), ad 1 at 15 (32) and ad 2 at 25 (33). Ad 3 at 35 is skipped because 35 is not
    // below 33, and so is ad 4. Each insert shifts later products, so nine products sit between
    // consecutive ads.
    mAdViewList = adList;
    for (int i = 0; i < mAdViewList.size(); i++) {
      int position = FIRST_AD_POSITION + ITEMS_PER_AD * i;
      if (position < mNormalDataList.size()) {
        mAdViewPositionMap.put(mAdViewList.get(i),
            position); // 把每个广告占位条目的索引位置存入map
        mAdapter.addADViewToPosition(position, mAdViewList.get(i)); // 在指定位置加载一条广告条目
      }
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRenderFail(NativeExpressADView adView) {

  }

  @Override
  public void onRenderSuccess(NativeExpressADView adView) {
  }

  @Override
  public void onADExposure(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onADClicked(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onADClosed(NativeExpressADView nativeExpressADView) {
    if (mAdapter != null) {
      // Uses the ad's last recorded list index, then removes that entry.
      int removedPosition = mAdViewPositionMap.get(nativeExpressADView);
      mAdapter.removeADView(removedPosition, nativeExpressADView);

    }
  }

  @Override
  public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

  }

  @Override
  public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

  }

  /**
   * Holder for an ad row; the ad view itself is added into container at bind time.
   */
  static class CustomViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ViewGroup container;

    public CustomViewHolder(View view) {
      super(view);
      title = (TextView) view.findViewById(android.support.design.R.id.title);
      container = (ViewGroup) view.findViewById(R.id.express_ad_container);
      view.findViewById(R.id.short_line).setVisibility(View.VISIBLE);
    }
  }

  private void initNativeExpressAD() {
    // Converts screen width to dp: 1080 px at density 3 gives 360, so the ad is 335 by 340 dp, 25
    // dp narrower than the screen.
    float density = getResources().getDisplayMetrics().density;
    int w = (int) (getResources().getDisplayMetrics().widthPixels / density);
    ADSize adSize = new ADSize(w - 25, 340); // 自定义广告的尺寸，单位是dp
    // A new loader is built on every page load; results come back through this fragment's listener
    // methods.
    mADManager = new NativeExpressAD(getActivity(), adSize, AppConfig.APPID, AppConfig.HunPinNativePosID, this); // 传入Activity
    mADManager.loadAD(AD_COUNT);

  }


  class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: 1 for ad rows, 11 for the header, and RecyclerView's default 0 for products,
     * which falls to the default branch of onCreateViewHolder.
     */
    static final int TYPE_AD = 1;
    private static final int TOP = 11;
    /**
     * Same list object as the fragment's mNormalDataList, holding TaoBaoProduct and
     * NativeExpressADView entries.
     */
    private List<Object> mDataList;

    public InnerAdapter(List list) {
      mDataList = list;
    }

    /**
     * Clears and refills in place so the shared list object is kept. A null argument leaves the
     * contents unchanged, and no notification is sent here.
     */
    public void refresh(List dataList) {
      if (dataList != null) {
        mDataList.clear();
        mDataList.addAll(dataList);
      }
    }

    /**
     * Appends at the end only when there is something to add; the caller must notify.
     */
    public void loadMore(List dataList) {
      if (dataList != null && dataList.size() != 0) {
        mDataList.addAll(mDataList.size(), dataList);
      }
    }

    /**
     * Insertion requires a position strictly below the size, so an ad is never appended after the
     * last product. Out-of-range positions and a null view are ignored.
     */
    public void addADViewToPosition(int position, NativeExpressADView adView) {
      if (position >= 0 && position < mDataList.size() && adView != null) {
        mDataList.add(position, adView);
      }
    }

    public void removeADView(int position, NativeExpressADView adView) {
      // The notification adds 1 to the list index because adapter position 0 is the header. The
      // range change then rebinds rows, so bound ad rows rewrite their indexes in
      // mAdViewPositionMap after the shift.
      mDataList.remove(position);
      mAdapter.notifyItemRemoved(position + 1); // position为adView的索引位置
      mAdapter.notifyItemRangeChanged(0, mDataList.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (viewType) {
        case TYPE_AD:{
          View view = View.inflate(parent.getContext(), R.layout.item_express_ad, null);
          return new CustomViewHolder(view);
        }
        case TOP: {
          View view = View.inflate(parent.getContext(), R.layout.item_marry_top, null);
          return new TopHolder(view);
        }
        default:{
          View view = View.inflate(parent.getContext(), R.layout.item_marry_product, null);
          return new ViewHolder(view);
        }
      }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Dispatch is by holder class, matching the type chosen in getItemViewType.
      if (holder instanceof TopHolder) {
        TopHolder topHolder = (TopHolder) holder;
        topHolderbindPosition(topHolder);
      } else if (holder instanceof CustomViewHolder) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        customViewHolderbindPosition(customViewHolder, position);
      } else {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolderbindPosition(viewHolder, position);
      }
    }

    @Override
    public int getItemViewType(int position) {
      // Position 0 is the header, and every other position p shows list entry p - 1. So an ad at
      // list index 5 is adapter position 6.
      return position == 0 ? TOP : mDataList.get(position - 1) instanceof NativeExpressADView ?
          TYPE_AD : super
          .getItemViewType(position - 1);
    }

    @Override
    public int getItemCount() {
      // One extra row for the header.
      return mDataList != null ? mDataList.size() + 1 : 0;
    }

    public void topHolderbindPosition(final TopHolder topHolder) {
      // The headline strip is shown only in callback mode; with data loaded, it is hidden again
      // below if there are no posts.
      topHolder.mLlMarryHot.setVisibility(mCallback == null ? View.GONE : View.VISIBLE);
      topHolder.mLlMarryHot.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent hotintent = new Intent(mActivity, Ac_HotNews.class);
          startActivity(hotintent);
        }
      });
      // Before the first response, only visibility and the click listener are set.
      if (mData != null) {
        topHolder.mSdvSubject.setImageURI(Uri.parse(mData.getPic().getPicurl()));
        topHolder.mSdvSubject.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(getActivity(), SubjectListActivity.class);
            startActivity(intent);
          }
        });
        ViewGroup.LayoutParams layoutParams = topHolder.mViewPager.getLayoutParams();
        // Fewer than six types fit in one row of five, so the pager gets half of the two-row
        // height used otherwise.
        if (mData.getTaobaoke_goodtypes().size() < 6) {
          layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320) / 2;
        } else {
          layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dim320);
        }
        topHolder.mViewPager.setLayoutParams(layoutParams);
        ArrayList<MarryProductForm.MarryProductType> productTypes = (ArrayList<MarryProductForm.MarryProductType>) mData.getTaobaoke_goodtypes();
        List<List<MarryProductForm.MarryProductType>> listList = new ArrayList<>();
        // Splits the types into pages of up to 10: 23 types give pages of 10, 10 and 3. The first
        // page list is created up front so the loop always has a current page.
        listList.add(new ArrayList<MarryProductForm.MarryProductType>());
        for (MarryProductForm.MarryProductType type : productTypes) {
          List<MarryProductForm.MarryProductType> list = listList.get(listList.size() - 1);
          if (list.size() == 10) {
            ArrayList<MarryProductForm.MarryProductType> nextPage = new ArrayList<>();
            nextPage.add(type);
            listList.add(nextPage);
          } else {
            list.add(type);
          }
        }

        // Each bind builds new pager pages and a new adapter from mData.
        topHolder.mViewPager.setAdapter(new ViewAdapter(getSparseArray(listList, productTypes)));
        // The indicator shows only when there is more than one page.
        topHolder.mIndicatorLayout.setVisibility(listList.size() > 1 ? View.VISIBLE : View.GONE);
        topHolder.mIndicatorLayout.setupWithViewPager(topHolder.mViewPager);
        // Headlines are rebuilt from mData on every bind.
        mTops.clear();
        mBottoms.clear();
        if (mCallback == null) {
          topHolder.mLlMarryHot.setVisibility(View.GONE);
        } else {
          topHolder.mLlMarryHot.setVisibility(
              mData.getPosts().isEmpty() ? View.GONE : View.VISIBLE);
          for (ShopClassBean.Posts posts : mData.getPosts()) {
            if (mData.getPosts().indexOf(posts) % 2 == 0) {
              mTops.add(posts.getPost_title());
            } else {
              mBottoms.add(posts.getPost_title());
            }
          }
          if (!mTops.isEmpty()) {
            // Keeps the shared index valid when a refresh brought fewer headlines.
            if (mFIndex >= mTops.size()) {
              mFIndex = 0;
            }
            topHolder.mTv1.setText(charFormat(mTops.get(mFIndex)));
            // An odd post count leaves the last top headline without a partner. With 5 posts,
            // mTops has 3 and mBottoms 2, so at index 2 the second line is blank.
            topHolder.mTv2.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
            // Only the first bind with headlines schedules the loop. Later binds reuse it, and it
            // keeps writing to the holder captured here.
            if (runnable == null) {
              runnable = new Runnable() {
                @Override
                public void run() {
                  Log.e(TAG, "run:getActivity()" + getActivity());
                  // Once the fragment is detached, or a refresh left no headlines, the loop stops
                  // and posts nothing more; a later bind with headlines starts a new one.
                  if (getActivity() == null || mTops.isEmpty()) {
                    topHolder.mViewFlipper.stopFlipping();
                    topHolder.mViewFlipper.removeCallbacks(this);
                    runnable = null;
                  } else {
                    // Each tick advances one pair and wraps: with 3 pairs, the index goes 1, 2, 0,
                    // 1.
                    mFIndex++;
                    topHolder.mViewFlipper.startFlipping();
                    if (mFIndex >= mTops.size()) { // 如果标题循环一遍，则重新开始
                      mFIndex = 0;
                    }
                    // Even indexes fill tv1 and tv2 and odd ones fill tv3 and tv4, alternating
                    // between the two sets of text views on each tick.
                    if (mFIndex % 2 == 0) {
                      topHolder.mTv1.setText(charFormat(mTops.get(mFIndex)));
                      topHolder.mTv2.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
                    } else {
                      topHolder.mTv3.setText(charFormat(mTops.get(mFIndex)));
                      topHolder.mTv4.setText(mFIndex == mBottoms.size() ? "" : charFormat(mBottoms.get(mFIndex)));
                    }
                    // Reschedules itself every 3000 ms until the stop branch runs.
                    topHolder.mViewFlipper.postDelayed(this, 3000);
                  }
                }
              };
              // The first rotation runs 3000 ms after this bind.
              topHolder.mViewFlipper.postDelayed(runnable, 3000);
            }
          }
        }
      }
    }

    public void customViewHolderbindPosition(CustomViewHolder customViewHolder, int position) {
      // Adapter position p holds list entry p - 1. Recording it keeps the close handler's index
      // current after rows shift.
      NativeExpressADView adView = (NativeExpressADView) mDataList.get(position - 1);
      mAdViewPositionMap.put(adView, position - 1); // 广告在列表中的位置
      // 容器中已经是该广告时无需重新渲染
      if (customViewHolder.container.getChildCount() > 0
          && customViewHolder.container.getChildAt(0) == adView) {
        return;
      }
      // A view can have only one parent, so the ad is detached from any previous container before
      // being added here, then rendered.
      if (customViewHolder.container.getChildCount() > 0) {
        customViewHolder.container.removeAllViews();
      }
      if (adView.getParent() != null) {
        ((ViewGroup) adView.getParent()).removeView(adView);
      }

      customViewHolder.container.addView(adView);
      adView.render();
    }

    public void viewHolderbindPosition(ViewHolder viewHolder, int position) {
      // Rows that are neither header nor ad are cast to TaoBaoProduct.
      final ShopClassBean.TaoBaoProduct product = (ShopClassBean.TaoBaoProduct) mDataList.get(position - 1);
      Glide.with(getActivity()).load(Uri.parse(product.getPic_url())).into(viewHolder.mImageView);
      viewHolder.mTitle.setText(product.getTitle());
      viewHolder.mTvPrice.setText("\uffe5" + product.getPromotion_price());
      viewHolder.mTvPrimaryPrice.getPaint().setAntiAlias(true);//抗锯齿
      // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
      // strike-through on the original price.
      viewHolder.mTvPrimaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      viewHolder.mTvPrimaryPrice.setText("\uffe5" + product.getPrice());
      // When the buyer pays freight, no icon is shown. Any other value, including null, shows the
      // free-post icon.
      if ("buyer".equals(product.getFreight_payer())) {
        viewHolder.mTvPrice.setCompoundDrawables(null, null, null, null);
      } else {
        // Bounds are set because setCompoundDrawables does not size the drawable itself.
        Drawable post = getResources().getDrawable(R.drawable.free_post);
        post.setBounds(0, 0, post.getIntrinsicWidth(), post.getIntrinsicHeight());
        viewHolder.mTvPrice.setCompoundDrawables(null, null, post, null);
      }
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
          // The whole product object goes to the detail screen as an extra.
          intent.putExtra("TaoBaoProduct", product);
          startActivity(intent);
        }
      });

    }
  }

  /**
   * Header row holder; ButterKnife fills its fields in the constructor through
   * MarryProductFragment$TopHolder$$ViewBinder.
   */
  static class TopHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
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
    @Bind(R.id.front_view)
    TextView mFrontView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.sdv_subject)
    SimpleDraweeView mSdvSubject;

    TopHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Product row holder, bound the same way through MarryProductFragment$ViewHolder$$ViewBinder.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(android.support.design.R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_primary_price)
    TextView mTvPrimaryPrice;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the fragment's view fields; messageNumber's null checks on mIvMessage cover requests
    // that finish after this point.
    ButterKnife.unbind(this);
  }

  /**
   * Builds one 5-column grid per page of 10 types, each grid with its own adapter.
   */
  SparseArray<View> getSparseArray(List<List<MarryProductForm.MarryProductType>> lists, final ArrayList<MarryProductForm.MarryProductType> productTypes) {
    // Pages are keyed 0, 1, 2 and so on in order, so indexOfValue on a page's grid returns its
    // page number.
    final SparseArray<View> viewSparseArray = new SparseArray<>();
    for (int page = 0; page < lists.size(); page++) {
      ProductAdapter productAdapter = new ProductAdapter();
      final List<MarryProductForm.MarryProductType> list = lists.get(page);
      final RecyclerView recyclerView = new RecyclerView(getActivity());
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
      productAdapter.refresh(list);
      productAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          Intent intent = new Intent(getActivity(), ProductListActivity.class);
          // Turns a tap into an index in the full type list: page 1, cell 3 gives 13.
          int typeIndex = viewSparseArray.indexOfValue(recyclerView) * 10 + position;
          intent.putExtra("position", typeIndex);
          // The full type list goes along with the index, so the list screen gets every type, not
          // just this page's.
          intent.putParcelableArrayListExtra("ProductTypes", productTypes);
          startActivity(intent);
        }
      });
      recyclerView.setAdapter(productAdapter);
      viewSparseArray.append(page, recyclerView);
    }
    return viewSparseArray;
  }


  /**
   * Pager over prebuilt page views. Each page view is also the key the pager tracks, hence the
   * identity check in isViewFromObject.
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
      // Adds the stored page to the pager and returns that same view as the page key.
      container.addView(mViewSparseArray.get(position));
      return mViewSparseArray.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the view from the pager but keeps it in the array, so it can be added again when
      // the page comes back.
      container.removeView(mViewSparseArray.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }


  class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by refresh, which must run before the grid is attached because getItemCount reads its
     * size.
     */
    List<MarryProductForm.MarryProductType> list;

    public void refresh(List<MarryProductForm.MarryProductType> list) {
      this.list = list;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
      mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = View.inflate(parent.getContext(), R.layout.item_gv_type, null);
      return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ProductViewHolder viewHolder = (ProductViewHolder) holder;
      bindPosition(viewHolder, position);
    }

    @Override
    public int getItemCount() {
      return list.size();
    }

    public void bindPosition(final ProductViewHolder viewHolder, final int position) {
      MarryProductForm.MarryProductType type = list.get(position);
      viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reports the cell's position within this page; the listener in getSparseArray adds the
          // page offset.
          mOnItemClickListener.onItemClick(viewHolder.itemView, position);
        }
      });
      viewHolder.tv_type.setText(type.getName());
      // An empty logo string leaves the image unset.
      if (!type.getLogo().isEmpty()) {
        viewHolder.img_pic.setImageURI(Uri.parse(type.getLogo()));
      }
    }
  }

  static class ProductViewHolder extends RecyclerView.ViewHolder {
    TextView tv_type;
    ImageView img_pic;

    public ProductViewHolder(View itemView) {
      super(itemView);
      tv_type = (TextView) itemView.findViewById(R.id.tv_type);
      img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
    }
  }

  /**
   * Callback for taps on a category cell, given the cell's position on its page.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
