/*
 * Shows a set of shoot photos in a looping ViewPager and lets the user collect or uncollect the
 * photo on screen through a form POST. initView reads the photo list and ids from the starting
 * intent and hands the same list to the pager adapter. It also hooks page changes to bottomSatus,
 * which redraws the page counter, title, scene count and collected styling for mCurrentPosition.
 * shootCollect sends the request for the current photo, and the reply's list of collected ids
 * rewrites every item's flag before the bar and pager refresh. Leaving through back or the left
 * icon posts the updated list on EventBus and then finishes.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.model.CollectShootBean;
import com.cyralin.marrysecretary.model.ViewPagerBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.ToastUtil;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ShootCollectActivity extends BaseActivity {
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottm;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.tv_bottom_right)
    TextView mTvRight;
    @Bind(R.id.tv_select_count)
    TextView mTvSelectCount;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.tv_text_1)
    TextView mTvText1;
    @Bind(R.id.tv_page)
    TextView mTvPage;
    @Bind(R.id.iv_is_select)
    ImageView mIvIsSelect;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_title_right)
    TextView mTvTitleRight;
    /**
     * The adapter's constructor stores this same list object, so flag changes made in onResponse
     * are seen by both.
     */
    private ArrayList<ViewPagerBean> mPiclist;
    private IntruderViewPagerAdapter mIntruderViewPagerAdapter;
    /**
     * Mirror of the current photo's is_collect flag, recomputed on each bottomSatus call.
     */
    private boolean mIsCollect;
    /**
     * Real index into mPiclist, not the pager's virtual position. onPageSelected reduces it modulo
     * the size, keeping it within 0..size-1.
     */
    private int mCurrentPosition;
    /**
     * Holds the number of collected photos in the current photo's scene, as returned by
     * getSelectCount.
     */
    private int selectPostion;
    /**
     * mOrderId, mType, mLineId and mId come from intent extras and may be null. shootCollect
     * leaves null ones out of the request, except lineid.
     */
    private String mOrderId;
    private String mType;
    private String mLineId;
    private String mId;
    /**
     * Endpoint of the latest request, kept so onResponse can tell whether a collect or a cancel
     * was sent.
     */
    private String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        // Binding must follow setContentView, because the binder requires every annotated view to
        // exist in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        // Posts the list before finishing, so flag changes reach subscribers even when the system
        // back key is used.
        passBack();
        finish();
    }

    public void passBack() {
        // Sends the shared list itself, so a subscriber sees the collect flags as they were
        // changed on this screen.
        EventBus.getDefault().post(new MyEventBus(mPiclist));
    }

    /**
     * The starting intent must carry a parcelable list under "bean", since its size is read
     * without a null check.
     */
    private void initView() {
        // mTv1 stays hidden, though bottomSatus keeps its text in step with the current photo.
        mTv1.setVisibility(View.GONE);
        mOrderId = getIntent().getStringExtra("orderid");
        mType = getIntent().getStringExtra("type");
        mLineId = getIntent().getStringExtra("lineid");
        mId = getIntent().getStringExtra("id");
        mPiclist = getIntent().getExtras().getParcelableArrayList("bean");
        mIntruderViewPagerAdapter = new IntruderViewPagerAdapter(this, mPiclist);
        mViewPager.setAdapter(mIntruderViewPagerAdapter);
        // Starting far from item 0 of the huge virtual count lets the user swipe both ways.
        // size*100 is a multiple of the size, so with 5 photos item 500 maps to index 0, matching
        // mCurrentPosition's initial value.
        mViewPager.setCurrentItem(mPiclist.size() * 100);
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passBack();
                finish();
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mPiclist.size() != 0) {
                    // Maps the virtual page to a real index, e.g. page 503 with 5 photos gives
                    // index 3. The size check above keeps the modulo from dividing by zero.
                    mCurrentPosition = i % mPiclist.size();
                    bottomSatus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mIvIsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is made unclickable while a request is in flight, so a repeated tap
                // before the reply sends nothing.
                if (mIvIsSelect.isClickable()) {
                    shootCollect();
                }
            }
        });
        // The listener was attached after setCurrentItem, so the first page raised no
        // onPageSelected and the bar is drawn here for index 0.
        bottomSatus();
    }

    /**
     * Counts photos sharing sceneid whose is_collect is "1", and a null sceneid gives 0. Example:
     * three photos in scene A flagged "1", "0", "1" give 2, whatever other scenes hold.
     */
    public int getSelectCount(String sceneid) {
        int selectCoutn = 0;
        boolean flag = true;
        if (sceneid != null) {
            for (int i = 0; i < mPiclist.size(); i++) {
                ViewPagerBean viewPagerBean = mPiclist.get(i);
                if (sceneid.equals(viewPagerBean.getSceneid())) {
                    if (flag) {
                        selectCoutn = 0;
                        flag = false;
                    }
                    // equals is called on is_collect, so every photo in a matching scene needs a
                    // non-null flag.
                    if (viewPagerBean.getIs_collect().equals("1")) {
                        selectCoutn += 1;
                    }
                }
            }
        }
        return selectCoutn;
    }


    public void bottomSatus() {
        // With an empty list nothing is redrawn, which avoids reading index 0.
        if (mPiclist.size() != 0) {
            ViewPagerBean viewPagerBean = mPiclist.get(mCurrentPosition);
            // Shows a one-based position, e.g. index 2 of 5 displays 3/5.
            mTvPage.setText((mCurrentPosition + 1) + "/" + mPiclist.size());//下面的分页
            mTv1.setText(viewPagerBean.getText());
            mTvTitle.setText(viewPagerBean.getTitle());
            selectPostion = getSelectCount(viewPagerBean.getSceneid());
            // The count turns red when the scene has at least one collected photo and white when
            // it has none.
            if (selectPostion == 0) {
                mTvSelectCount.setTextColor(getResources().getColor(R.color.white));
            } else {
                mTvSelectCount.setTextColor(getResources().getColor(R.color.red));
            }

            // Sits next to mTvSelectCount, putting the scene's collected count beside the whole
            // list's size, e.g. 2 next to /5).
            mTvRight.setText("/" + mPiclist.size() + ")");
            mTvSelectCount.setText(String.valueOf(selectPostion));
            mIsCollect = viewPagerBean.getIs_collect().equals("1") ? true : false;
            // Collected photos get the green icon, a dark bar and a visible mTvCollect label.
            // Others get the clear icon, another bar colour and mTvCollect hidden.
            if (mIsCollect) {
                mIvIsSelect.setImageResource(R.drawable.select_green);
                mRlBottm.setBackgroundColor(getResources().getColor(R.color.bottom_black));
                mTvCollect.setVisibility(View.VISIBLE);
            } else {
                mIvIsSelect.setImageResource(R.drawable.select_lucency);
                mRlBottm.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_list_item_textcolor));
                mTvCollect.setVisibility(View.GONE);
            }
        }
    }


    public void shootCollect() {
        // Returning early on an empty list leaves the icon clickable and sends nothing.
        if (mPiclist.size() == 0) {
            return;
        }
        // Stays disabled until the reply body arrives or the request fails; both callbacks
        // re-enable it.
        mIvIsSelect.setClickable(false);
        ViewPagerBean txBean = mPiclist.get(mCurrentPosition);
        HashMap<String, String> params = new HashMap<>();
        if (txBean != null) {
            params.put("sceneid", txBean.getSceneid());
        }
        if (mType != null) {
            params.put("types", mType);
        }
        // lineid is always sent, falling back to "0" when the intent had none.
        if (mLineId != null) {
            params.put("lineid", mLineId);
        } else {
            params.put("lineid", "0");
        }
        // A photo flagged "0" goes to the collect endpoint and any other value to the cancel
        // endpoint, so each tap toggles its state.
        if (txBean.getIs_collect().equals("0")) {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_collect&token=YOUR_TOKEN&";
        } else {
            URL = "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_cancel_collect&token=YOUR_TOKEN&";
        }
        params.put("picid", txBean.getId());
        // The uid is read from the user held on the application object.
        params.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mId != null) {
            params.put("id", mId);
        }
        if (mOrderId != null) {
            params.put("orderid", mOrderId);
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL);
        postFormBuilder.params(params).build().execute(new Callback<CollectShootBean>() {

            @Override
            public CollectShootBean parseNetworkResponse(Response response, int id) throws Exception {
                // Re-enabled before parsing, so the icon is usable again even if the body fails to
                // parse.
                mIvIsSelect.setClickable(true);
                return new Gson().fromJson(response.body().string(), CollectShootBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mIvIsSelect.setClickable(true);
            }

            @Override
            public void onResponse(CollectShootBean response, int id) {
                // Codes "1" and "1099" both go down the update path. For 1099 the server's message
                // is shown; for 1 the message depends on which endpoint URL holds.
                if (response.getCode().equals("1") || response.getCode().equals("1099")) {
                    if (response.getCode().equals("1099")) {
                        ToastUtil.showMessage(response.getMessage());
                    } else if (URL.equals("http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_collect&token=YOUR_TOKEN&")) {
                        showProgressDialog("收藏成功");
                    } else {
                        showProgressDialog("取消成功");
                    }
                    // pic_data is treated as the full set of collected photos. Every item is reset
                    // to "0", then set to "1" when its id matches an entry, so an empty pic_data
                    // clears all flags. Example: ids {7, 9} over items 7, 8, 9 leave only 8
                    // uncollected.
                    ArrayList<CollectShootBean.PicData> shootPicData = response.getPic_data();
                    if (Tools.isEmpty(shootPicData)) {
                        for (ViewPagerBean viewPagerBean : mPiclist) {
                            viewPagerBean.setIs_collect("0");
                        }
                    } else {
                        for (ViewPagerBean viewPagerBean : mPiclist) {
                            viewPagerBean.setIs_collect("0");
                            for (int i = 0; i < shootPicData.size(); i++) {
                                CollectShootBean.PicData picData = shootPicData.get(i);
                                if (picData.getId().equals(viewPagerBean.getId())) {
                                    viewPagerBean.setIs_collect("1");
                                }
                            }
                        }
                    }
                    // bottomSatus redraws the bar from the new flags, and the adapter is told the
                    // shared list changed.
                    bottomSatus();
                    mIntruderViewPagerAdapter.notifyDataSetChanged();
                } else {
                    showProgressDialog("操作失败");
                }
                // Runs on both branches, so whichever dialog was shown above gets closed.
                dismiss();
            }
        });

    }

    /**
     * Closes the progress dialog 500 ms later through a Handler created on the calling thread, so
     * the message stays on screen briefly.
     */
    public void dismiss() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 500);
    }


    //*******************适配器***************************//
    public static class IntruderViewPagerAdapter extends PagerAdapter {
        /**
         * The list is shared with the activity. instantiateItem reads it modulo its size on every
         * page.
         */
        private Context mContext;
        private ArrayList<ViewPagerBean> mPiclist;

        public IntruderViewPagerAdapter(Context context, ArrayList<ViewPagerBean> mList) {
            mContext = context;
            mPiclist = mList;
        }

        /**
         * A null list is ignored and the current one kept.
         */
        public void updateData(ArrayList<ViewPagerBean> list) {
            if (list != null) {
                mPiclist = list;
                notifyDataSetChanged();
            }

        }

        @Override
        public int getCount() {
            // A single photo gives one fixed page. Any other size, zero included, reports
            // Integer.MAX_VALUE, so positions wrap through the modulo and the pager seems endless.
            return mPiclist.size() != 1 ? Integer.MAX_VALUE : 1;
        }

        @Override
        public Object instantiateItem(View parent, int position) {
            ImageView itemView;
            if (mPiclist.size() == 0) {
                itemView = null;
            } else {
                // Wraps the virtual position onto the list, e.g. position 502 with 5 photos loads
                // index 2.
                String picurl = mPiclist.get(position % mPiclist.size()).getUrl();
                itemView = new ImageView(mContext);
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Only photos with a non-empty url get a view added to the pager. Others, and an
                // empty list, return null and leave the page blank.
                if (!TextUtils.isEmpty(picurl)) {
                    Picasso.with(mContext)
                            .load(picurl)
                            .into(itemView);
                    // The url is stored as the view's tag alongside the Picasso load.
                    itemView.setTag(picurl);
                    ((ViewPager) parent).addView(itemView);
                } else {
                    itemView = null;
                }
            }
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // suffices.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Null keys come from pages that never added a view. Otherwise the children are
            // searched by identity and the first match removed.
            if (object != null) {
                ViewGroup parent = (ViewGroup) container;
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View v = parent.getChildAt(i);
                    if (v == object) {
                        parent.removeView(v);
                        return;
                    }
                }
            }
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }
}
