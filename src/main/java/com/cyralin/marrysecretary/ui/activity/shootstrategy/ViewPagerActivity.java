/*
 * Shows the photos of a shooting strategy as an endlessly looping pager and lets the user collect,
 * uncollect or delete each photo. initView flattens three photo groups from the "bean" extra into
 * mPiclist, picks the start photo from the "sceneid" extra, and wires the pager and the click
 * listeners. bottomSatus redraws the title and bottom bar for mCurrentPosition. shootCollect posts
 * the change and rebuilds the collect flags, or in "from" mode the list itself, from the pic_data
 * the server returns. Flag updates posted on EventBus are merged the same way, so registration in
 * onCreate must be paired with unregistration in onDestroy.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.model.CircuitInfoBean;
import com.cyralin.marrysecretary.model.CollectShootBean;
import com.cyralin.marrysecretary.model.ViewPagerBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.util.ToastUtil;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:浏览全部照片
 */

public class ViewPagerActivity extends BaseActivity{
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
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.iv_is_select)
    ImageView mIvIsSelect;
    @Bind(R.id.ll_des)
    LinearLayout mLlDes;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_title_right)
    TextView mTvTitleRight;
    /**
     * Index into mPiclist, not the pager position. Pager positions are reduced modulo the list
     * size before being stored here.
     */
    private int mCurrentPosition;
    private boolean mIsCollect;
    private ArrayList<ViewPagerBean> mPiclist;
    private IntruderViewPagerAdapter mIntruderViewPagerAdapter;
    private String mSceneid;
    /**
     * Set on each shootCollect call. onResponse compares it with the collect address to choose the
     * success message.
     */
    private String URL;
    private String mOrderid;
    private String mLineid;
    private String mType;
    /**
     * Any non-null "from" extra switches the screen to delete mode: photos are removed instead of
     * flagged, and the counters are hidden.
     */
    private String mFrom;
    private String mText;
    /**
     * Despite its name, this holds a count rather than a position. Normally it is the number of
     * collected photos in the current scene; in "from" mode it is the number of all photos in that
     * scene.
     */
    private int selectPostion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_view_pager);
        // Views must be bound before initView, which reads and configures them immediately.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        // All setup below runs only when the "bean" extra is present. Without it, the pager gets
        // no adapter and no listeners.
        CircuitInfoBean response = getIntent().getExtras().getParcelable("bean");
        mSceneid=getIntent().getStringExtra("sceneid");
        mOrderid=getIntent().getStringExtra("orderid");
        mLineid=getIntent().getStringExtra("lineid");
        mType=getIntent().getStringExtra("type");
        mFrom=getIntent().getStringExtra("from");
        mText=getIntent().getStringExtra("text");
        if (response != null) {
            // Line scenes are added first, then raiders scenes, then the user's new-scene photos.
            // This order fixes the pager order and the index that "sceneid" resolves to.
            ArrayList<CircuitInfoBean.Linescenes> beanList = response.getLinescenes();
            ArrayList<CircuitInfoBean.RaidersScene> beanlist2 = response.getRaiders_scene();
            mPiclist = new ArrayList<>();
            if(!Tools.isEmpty(beanList)){
                for(int i=0;i<beanList.size();i++){
                    if(beanList.get(i)!=null){
                        CircuitInfoBean.Linescenes linescenes=beanList.get(i);
                        ArrayList<CircuitInfoBean.Linescenes.PicBean> pics=linescenes.getPics();

                        if(!Tools.isEmpty(pics)){
                            for(int p=0;p<pics.size();p++){
                                if(pics.get(p)!=null){
                                    CircuitInfoBean.Linescenes.PicBean picBean=pics.get(p);
                                    // Position is 1-based within the scene's own photo list, and
                                    // count is that list's size. A scene with three photos yields
                                    // "1/3", "2/3" and "3/3".
                                    mPiclist.add(new ViewPagerBean(linescenes.getId(), picBean.getId(), linescenes.getName(), linescenes.getText(), picBean.getPicurl(), String.valueOf(p+1),String.valueOf(pics.size()), picBean.getIscollect(), linescenes.getNumber()));
                                }
                            }
                        }
                    }
                }
            }
            if(!Tools.isEmpty(beanlist2)){
                for(int i=0;i<beanlist2.size();i++){
                    if(beanlist2.get(i)!=null){
                        CircuitInfoBean.RaidersScene linescenes=beanlist2.get(i);
                        ArrayList<CircuitInfoBean.RaidersScene.Pics> pics=linescenes.getPics();
                        if(!Tools.isEmpty(pics)){
                            for(int p=0;p<pics.size();p++){
                                if(pics.get(p)!=null){
                                    CircuitInfoBean.RaidersScene.Pics picBean=pics.get(p);
                                    mPiclist.add(new ViewPagerBean(linescenes.getId(),picBean.getId(), linescenes.getName(), linescenes.getText(), picBean.getPicurl(), String.valueOf(p+1), String.valueOf(pics.size()), picBean.getIscollect(), linescenes.getNumber()));
                                }
                            }
                        }
                    }
                }
            }
            CircuitInfoBean.RaidersSceneBean scenepics = response.getUser_raiders_newscenepics();
            if(scenepics!=null&&!Tools.isEmpty(scenepics.getPics())){
                List<CircuitInfoBean.RaidersSceneBean.Pic> pics = scenepics.getPics();
                for (CircuitInfoBean.RaidersSceneBean.Pic pic: pics) {
                    // These pictures carry no text, position, count, collect flag or number. Code
                    // that reads getIs_collect() on them, such as bottomSatus outside "from" mode,
                    // treats the null value as not collected.
                    mPiclist.add(new ViewPagerBean(pic.getSceneid(),pic.getId(),scenepics.getName() ,null,pic.getPicurl(), null,  null, null, null));
                }
            }
            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Picks the first index whose scene id equals the "sceneid" extra, or 0 if nothing
            // matches or the extra is absent. For scenes A, A, B, B with sceneid B, the start is
            // 2.
            boolean isfirst=true;
            int beginPosition=0;
            for(int i=0;i<mPiclist.size();i++){
                if(mSceneid!=null){
                    if (mSceneid.equals(mPiclist.get(i).getSceneid())) {
                        if (isfirst) {
                            beginPosition = i;
                            isfirst = false;
                        }
                    }
                }

            }
            mCurrentPosition=beginPosition;
            if (getIntent().getStringExtra("itscolse")!=null){
                Intent intent=new Intent(ViewPagerActivity.this,AllStrategyActivity.class);
                intent.putExtra("itscolse",mOrderid);
                startActivity(intent);
                finish();
            }
            mTvTitleRight.setText("全部收藏");
            mIntruderViewPagerAdapter = new IntruderViewPagerAdapter(this, mPiclist);
            mViewPager.setAdapter(mIntruderViewPagerAdapter);
            // Starting far from zero lets the user swipe left as well as right in the looping
            // pager, and the offset still lands on beginPosition. With 5 photos and beginPosition
            // 2, the item is 502, and 502 % 5 = 2.
            mViewPager.setCurrentItem(mPiclist.size() * 100 + beginPosition);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    // Guards the modulo against a zero-size list.
                    if (mPiclist.size() != 0) {
                        mCurrentPosition = (position) % mPiclist.size();
                    } else {
                        return;
                    }
                    bottomSatus();
                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mIvIsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shootCollect clears the clickable flag until the request finishes, so this
                    // check drops taps while a request is pending.
                    if(mIvIsSelect.isClickable()){
                        shootCollect();
                    }
                }
            });
            mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPiclist.isEmpty()) {
                        return;
                    }
                    // Opens ShootCollectActivity with only the collected photos of the current
                    // photo's scene. The check before it does nothing when that scene has no
                    // collected photo.
                    ViewPagerBean FirstBean=mPiclist.get(mCurrentPosition);
                    if(getSelectCount(FirstBean.getSceneid())!=0){
                        ArrayList<ViewPagerBean> allCollect=new ArrayList<ViewPagerBean>();
                        for(ViewPagerBean pagerbean:mPiclist){
                            if(FirstBean.getSceneid().equals(pagerbean.getSceneid())&&"1".equals(pagerbean.getIs_collect())){
                                allCollect.add(pagerbean);
                            }
                        }
                        Intent intent=new Intent(ViewPagerActivity.this, ShootCollectActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putParcelableArrayList("bean",allCollect);
                        intent.putExtra("orderid",mOrderid);
                        intent.putExtra("type",mType);
                        intent.putExtra("lineid",mLineid);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            // Delete mode hides the "all collected" action, the text line and the selection
            // counter.
            if(mFrom!=null){
                mTvTitleRight.setVisibility(View.GONE);
                mTvText1.setVisibility(View.GONE);
                mTvRight.setVisibility(View.INVISIBLE);
            }
            bottomSatus();
        }
    }

    //记录同一个外景里被选择的照片数量
    public int getSelectCount(String sceneid) {
        // Counts photos of the given scene whose flag is "1"; a null scene id gives 0. For scene A
        // with flags "1", null, "1", the result is 2.
        boolean isFirst=true;
        int selectCount=0;
        if(sceneid!=null){
            for (int i = 0; i <mPiclist.size(); i++) {
                ViewPagerBean bean = mPiclist.get(i);
                if (sceneid.equals(bean.getSceneid())){
                    if (isFirst){
                        selectCount = 0;
                        isFirst=false;
                    }
                    if ("1".equals(bean.getIs_collect())){
                        selectCount++;
                    }
                }
            }
            return selectCount;
        }else{
            return 0;
        }

    }

    /*根据选择状态改变底部显示内容*/
    public void bottomSatus() {
        // Does nothing on an empty list; otherwise mCurrentPosition must index a valid photo.
        if (mPiclist.size() != 0) {
            ViewPagerBean bean = mPiclist.get(mCurrentPosition);
            selectPostion=getSelectCount(bean.getSceneid());
            mTv1.setText(bean.getText());
            mTvTitle.setText(bean.getTitle());
            // In delete mode, the page label's numerator is the index in the whole list plus one,
            // and its denominator counts every photo sharing the current scene id. Index 0 of a
            // four-photo scene shows "1/4".
            if(mFrom!=null){
                if(mText!=null){
                    mTv1.setText(mText);
                }
                selectPostion=0;
                for (ViewPagerBean pagerBean :mPiclist){
                        if(bean.getSceneid().equals(pagerBean.getSceneid())){
                            selectPostion++;
                        }
                }
                mTvPage.setText((mCurrentPosition+1)+"/"+selectPostion);
                mIvIsSelect.setImageResource(R.drawable.delect_red);
                mRlBottm.setBackgroundColor((getResources().getColor(R.color.umeng_socialize_list_item_textcolor)));
                mTvSelectCount.setVisibility(View.GONE);
                mTvRight.setVisibility(View.GONE);
            }else{
                // Uses the per-scene position and count stored in the bean when the list was
                // built.
                mTvPage.setText(bean.getPosition() + "/" + bean.getCount());
                // Grays the title action when the scene has nothing collected, matching the click
                // guard that ignores taps in that case.
                if (selectPostion == 0) {
                    mTvTitleRight.setTextColor(getResources().getColor(R.color.gray));
                    mTvSelectCount.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mTvTitleRight.setTextColor(getResources().getColor(R.color.white));
                    mTvSelectCount.setTextColor(getResources().getColor(R.color.red));
                }
                mTvRight.setText("/" + bean.getOptionalCount() + ")");
                mTvSelectCount.setText(String.valueOf(selectPostion));
                // Only the string "1" counts as collected; null, "0" and any other value show the
                // unselected state.
                mIsCollect = "1".equals(bean.getIs_collect());
                if (mIsCollect) {
                    mIvIsSelect.setImageResource(R.drawable.select_green);
                    mRlBottm.setBackgroundColor(getResources().getColor(R.color.bottom_black));
                    mTvCollect.setVisibility(View.VISIBLE);
                } else {
                    mIvIsSelect.setImageResource(R.drawable.select_lucency);
                    mRlBottm.setBackgroundColor((getResources().getColor(R.color.umeng_socialize_list_item_textcolor)));
                    mTvCollect.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Presents the list as Integer.MAX_VALUE pages that repeat modulo the list size, so swiping
     * never reaches an end. A single photo gives one page and no looping.
     */
    public static class IntruderViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private ArrayList<ViewPagerBean> mPiclist;
        public IntruderViewPagerAdapter(Context context, ArrayList<ViewPagerBean> datas) {
            mContext = context;
            mPiclist = datas;
        }
        @Override
        public int getCount() {
            int count = mPiclist.size() == 1 ? 1 : Integer.MAX_VALUE;
            return count;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view = null;
            if (mPiclist.size() == 0) {
                return null;
            } else {
                // The modulo maps any of the endless positions back to a real photo. Picasso then
                // loads the image into the new view asynchronously.
                String url = mPiclist.get(position % mPiclist.size()).getUrl();
                ImageView itemView = new ImageView(mContext);
                view = itemView;
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (!TextUtils.isEmpty(url)) {
                    Picasso.with(mContext).load(url).into(itemView);
                    itemView.setTag(url);
                } else {
                    // A photo with an empty address gets no page view, and destroyItem later
                    // ignores the null object.
                    return null;
                }
            }
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Finds the child that is the page object itself and removes only that one.
            if (object != null) {
                ViewGroup vp = (ViewGroup) container;
                int childCount = vp.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = vp.getChildAt(i);
                    if (child == object) {
                        vp.removeView(child);
                        break;
                    }
                }
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, so the identity check matches pages to
            // views.
            return view == object;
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

        /**
         * A null list is ignored. Otherwise the adapter keeps the given list reference, not a
         * copy.
         */
        public void updateData(ArrayList<ViewPagerBean> mPiclist) {
            if(mPiclist != null){
                this.mPiclist = mPiclist;
                notifyDataSetChanged();
            }
        }
    }


    /*照片收藏*/
    public void shootCollect() {
        // Disabled until the response is parsed or the request fails, so the listener's clickable
        // check blocks a second request.
        mIvIsSelect.setClickable(false);
        // Reads the photo at mCurrentPosition, so that index must be within mPiclist.
        final ViewPagerBean photo = mPiclist.get(mCurrentPosition);
        HashMap<String, String> mParams = new HashMap<>();
        if (photo != null) {
            mParams.put("sceneid", photo.getSceneid());
            mParams.put("picid", photo.getId());
            // A null or "0" flag selects the collect call and any other flag selects cancel.
            // Delete mode overrides both choices further down.
            if (photo.getIs_collect() == null || photo.getIs_collect().equals("0")) {
                URL = "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_collect&token=YOUR_API_TOKEN&";
            } else {
                URL = "http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_cancel_collect&token=YOUR_API_TOKEN&";
            }
        }
        if (mType != null) {
            mParams.put("types", mType);
        }
        if (mLineid != null) {
            mParams.put("lineid", mLineid);
        } else {
            // The server always receives a lineid, "0" when the extra was absent.
            mParams.put("lineid", "0");
        }
        mParams.put("uid", AppApplication.app.getUserCommon().getData().getId());
        if (mOrderid != null) {
            mParams.put("orderid", mOrderid);
        }
        if(mFrom!=null){
            URL="http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_newcancel_collect&token=YOUR_API_TOKEN&";
        }
        OkHttpUtils.post()
                .url(URL)
                .params(mParams)
                .build()
                .execute(new Callback<CollectShootBean>() {
                    @Override
                    public CollectShootBean parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs before onResponse, so the button is usable again as soon as the
                        // body arrives.
                        mIvIsSelect.setClickable(true);
                        String  string = response.body().string();
                        CollectShootBean collectShootBean = new Gson().fromJson(string, CollectShootBean.class);
                        return collectShootBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mIvIsSelect.setClickable(true);
                    }

                    @Override
                    public void onResponse(CollectShootBean response, int id) {
                        // Codes "1", "1001" and "1099" all update the list. "1001" and "1099" show
                        // the server's message instead of a success message.
                        if (response.getCode().equals("1") || response.getCode().equals("1001")||response.getCode().equals("1099")) {
                            if(mFrom!=null){
                                // In delete mode, pic_data is the set of photos still remaining.
                                // Photos missing from it are removed, and an empty set closes the
                                // screen.
                                ArrayList<CollectShootBean.PicData> pic_data = response.getPic_data();
                                if(Tools.isEmpty(pic_data)){
                                    finish();
                                    return;
                                }else{
                                    showProgressDialog("删除成功");
                                }
                                Iterator<ViewPagerBean> iterator =mPiclist.iterator();
                                ArrayList<String> piclist = new ArrayList<>();
                                for (CollectShootBean.PicData picdata :pic_data
                                     ) {
                                    piclist.add(picdata.getId());
                                }
                                while (iterator.hasNext()) {
                                    ViewPagerBean photo = iterator.next();
                                    if (!piclist.contains(photo.getId())) {
                                        iterator.remove();
                                    }
                                }
                                // Keeps the index in range after the last photo is removed. With
                                // three photos at index 2, removing that one leaves size 2, and
                                // the index drops to 1.
                                if(mCurrentPosition==mPiclist.size()){
                                    mCurrentPosition--;
                                }
                            } else {
                                if (response.getCode().equals("1001")||response.getCode().equals("1099")) {
                                    ToastUtil.showMessage(response.getMessage());
                                } else {
                                    // The success message depends on which address this request
                                    // was sent to.
                                    if(URL.equals("http://api.example/index.php?g=Xmsapishopq&m=raiders&a=raiders_collect&token=YOUR_API_TOKEN&")){
                                        showProgressDialog("收藏成功");
                                    }else {
                                        showProgressDialog("取消成功");
                                    }
                                }
                                ArrayList<CollectShootBean.PicData> pic_data = response.getPic_data();
                                // Collect flags are rebuilt from the server: every photo is reset
                                // to "0", then set to "1" if its id appears in pic_data. An empty
                                // pic_data leaves every photo uncollected.
                                if (Tools.isEmpty(pic_data)) {
                                    for (ViewPagerBean bean : mPiclist
                                            ) {
                                        bean.setIs_collect("0");
                                    }
                                } else {
                                    for (ViewPagerBean pagerBean : mPiclist
                                            ) {
                                        pagerBean.setIs_collect("0");
                                        for (int i = 0; i < pic_data.size(); i++) {
                                            CollectShootBean.PicData picData = pic_data.get(i);
                                            if (picData.getId().equals(pagerBean.getId())) {
                                                pagerBean.setIs_collect("1");
                                            }
                                        }
                                    }
                                }
                            }
                            // Reattaching the adapter recreates every page. Setting the item to
                            // mCurrentPosition lands on the same photo, because pages map back to
                            // photos modulo the list size.
                            mIntruderViewPagerAdapter.notifyDataSetChanged();
                            mViewPager.setAdapter(mIntruderViewPagerAdapter);
                            mViewPager.setCurrentItem(mCurrentPosition);
                            bottomSatus();
                        }else{
                            // Code "1002" sends the user, with the order id, to the edit screen in
                            // delete mode or the strategy list otherwise, then closes this screen.
                            // Any other code shows the failure message.
                            if(response.getCode().equals("1002")){
                                Intent intent=null;
                                if(mFrom!=null){
                                    intent=new Intent(ViewPagerActivity.this, StrategyEdit.class);
                                }
                                else{
                                    intent=new Intent(ViewPagerActivity.this, AllStrategyActivity.class);
                                }
                                intent.putExtra("itscolse",mOrderid);
                                startActivity(intent);
                                finish();
                            }else{
                                showProgressDialog("操作失败");
                            }
                        }
                        // Reached on every branch except the delete-mode early return for an empty
                        // pic_data.
                        dismiss();
                    }
                });
    }

    /**
     * The dialog is hidden 500 ms later so its message stays visible briefly. The Handler posts to
     * the looper of the thread that calls this method.
     */
    public void dismiss() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismissProgressDialog();

            }
        }, 500);
    }

    /**
     * Copies the collect flag from each event photo onto the photo with the same id here,
     * comparing both lists in full. The redraw below runs even when the event carries no photos.
     */
    @Subscribe
    public void onEventBackgroundThread(MyEventBus event) {
        ArrayList<ViewPagerBean> piclist = event.getPiclist();
        if(!Tools.isEmpty(piclist)){
            for (ViewPagerBean bean:mPiclist
                    ) {
                for (ViewPagerBean pagerBean:piclist
                        ) {
                    if(bean.getId().equals(pagerBean.getId())){
                        bean.setIs_collect(pagerBean.getIs_collect());
                    }
                }
            }
        }
        mIntruderViewPagerAdapter.notifyDataSetChanged();
        bottomSatus();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a closed screen no longer receives flag
        // updates.
        EventBus.getDefault().unregister(this);//解除注册

    }
}
