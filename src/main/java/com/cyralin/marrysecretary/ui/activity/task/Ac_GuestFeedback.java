/*
 * Shows guest feedback split into three swipeable lists (feast, undetermined and absent), with a
 * tab row above them that shows a count per tab. onCreate binds the views, builds the three pages
 * in initViewPager and loads page 0. Later loads happen on pull-to-refresh, on the first visit to
 * an empty page, and after a deletion. GetFeastFeedback posts the page index as is_dinner, writes
 * all three counts, and hands the returned rows to that page's adapter or else shows its empty
 * placeholder. A delete runs from an adapter callback through customOnClick and the shared
 * LiveDialog to DelFeedback; the page index, the status string and the DelFeedback type all use
 * the values 0 to 2.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.OnClickCallBack;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.FeedbackBean;
import com.cyralin.marrysecretary.model.FeedbackCountBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.FeedbackAdpater;
import com.cyralin.marrysecretary.ui.adapter.ViewPagerAdapter;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.view.RefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_GuestFeedback extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lay_feast)
    LinearLayout lay_feast;
    @Bind(R.id.lay_undetermined)
    LinearLayout lay_undetermined;
    @Bind(R.id.lay_absent)
    LinearLayout lay_absent;
    @Bind(R.id.tv_feast_number)
    TextView tv_feast_number;
    @Bind(R.id.tv_undetermined_number)
    TextView tv_undetermined_number;
    @Bind(R.id.tv_absent_number)
    TextView tv_absent_number;
    @Bind(R.id.tv_feast)
    TextView tv_feast;
    @Bind(R.id.tv_undetermined)
    TextView tv_undetermined;
    @Bind(R.id.tv_absent)
    TextView tv_absent;
    @Bind(R.id.vp_main_fragment)
    ViewPager mViewPager;
    /**
     * These lists, placeholders, adapters and refresh layouts are found in initViewPager rather
     * than bound by ButterKnife, because they live in the inflated page layouts and not in the
     * activity's content view.
     */
    ListView lv_Feast;
    ListView lv_undetermined;
    ListView lv_absent;
    LinearLayout mFeast_empty;
    LinearLayout mUndetermined_empty;
    LinearLayout mAbsent_empty;
    /**
     * Holds the three inflated pages in the order feast, undetermined, absent. A page's index in
     * this list is both its ViewPager position and the is_dinner status sent for it.
     */
    private List<View> views;
    ViewPagerAdapter viewPagerAdapter;
    FeedbackAdpater feastAdpater;
    FeedbackAdpater absentAdpater;
    FeedbackAdpater undeterminedAdpater;
    RefreshLayout refresh_feast;
    RefreshLayout refresh_undetermined;
    RefreshLayout refresh_fabsent;
    /**
     * The lists start empty so that onPageSelected sees size 0 and loads a page on its first
     * visit. GetFeastFeedback replaces them with the server's lists whenever info is non-null.
     */
    ArrayList<FeedbackBean.InfoEntity> list_feast = new ArrayList<>();
    ArrayList<FeedbackBean.InfoEntity> list_undetermined = new ArrayList<>();
    ArrayList<FeedbackBean.InfoEntity> list_absent = new ArrayList<>();
    /**
     * Request helper created in onCreate and used by DelFeedback and GetFeastFeedback;
     * GetFeedbackCount makes its own.
     */
    GsonRequest gsonRequest;
    // type "1"/"2"/"3" comes from the feast / undetermined / absent adapters
    OnClickCallBack customOnClick = new OnClickCallBack() {
        // i is the row index in the calling adapter's list. Each case reuses the one dialog and
        // sets a fresh confirm listener that captures this i, so confirming deletes the row from
        // the latest callback. The list field is read when confirm is pressed, so it is the list
        // current at that moment. Type strings other than 1 to 3 do nothing.
        @Override
        public void OnClickLister(View v, final int i, String type) {
            switch (type) {
                case "1":
                    ShowDialog();
                    liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            liveDialog.dismiss();
                            // 0 is the feast page index, which DelFeedback uses to reload and to
                            // pick the placeholder to show.
                            DelFeedback(list_feast, i, feastAdpater, 0);
                        }
                    });
                    break;
                case "2":
                    ShowDialog();
                    liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            liveDialog.dismiss();
                            DelFeedback(list_undetermined, i, undeterminedAdpater, 1);
                        }
                    });
                    break;
                case "3":
                    ShowDialog();
                    liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            liveDialog.dismiss();
                            DelFeedback(list_absent, i, absentAdpater, 2);
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Created lazily by ShowDialog and then kept; it is null until the first delete request.
     */
    LiveDialog liveDialog;
    /**
     * ButterKnife.bind must come before any bound field is used, and initViewPager must come
     * before the first load because it assigns refresh_feast. setCurrentItem(0) on the page that
     * is already current fires no onPageSelected, so page 0 is loaded explicitly with status 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_guest_feedback);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(mActivity);
        initActionBar();
        actionBarView.setTitle(getResString(R.string.guest_feedback));
        lay_feast.setOnClickListener(this);
        lay_undetermined.setOnClickListener(this);
        lay_absent.setOnClickListener(this);
        initViewPager();
        mViewPager.setCurrentItem(0);
        setCheck(0);
        GetFeastFeedback("0", refresh_feast);
    }

    /**
     * The first call builds the dialog, shows it, then sets the delete title and question. Later
     * calls only show the same instance, which keeps that text.
     */
    public void ShowDialog() {
        if (liveDialog != null) {
            liveDialog.show();
        } else {
            liveDialog = new LiveDialog(Ac_GuestFeedback.this);
            liveDialog.show();
            liveDialog.setTitle("删除反馈");
            liveDialog.setContent("您确定要删除该反馈信息吗？");
        }
    }

    /**
     * Builds the three pages from their own layouts, which all use the ids lv_feedback, empty_img
     * and lay_refresh. Each view is looked up in its own inflated tree, so the shared ids don't
     * clash. Each adapter gets its list field, the shared customOnClick and its type string 1, 2
     * or 3. The refresh setup calls at the end depend on the refresh layouts found here.
     */
    public void initViewPager() {
        views = new ArrayList<>();
        View view1 = LayoutInflater.from(this).inflate(R.layout.feast_fragment, null);
        lv_Feast = (ListView) view1.findViewById(R.id.lv_feedback);
        mFeast_empty = (LinearLayout) view1.findViewById(R.id.empty_img);
        feastAdpater = new FeedbackAdpater(Ac_GuestFeedback.this, list_feast, customOnClick, "1");
        lv_Feast.setAdapter(feastAdpater);
        refresh_feast = (RefreshLayout) view1.findViewById(R.id.lay_refresh);
        views.add(view1);
        View view2 = LayoutInflater.from(this).inflate(R.layout.undetermined_fragment, null);
        lv_undetermined = (ListView) view2.findViewById(R.id.lv_feedback);
        mUndetermined_empty = (LinearLayout) view2.findViewById(R.id.empty_img);
        undeterminedAdpater = new FeedbackAdpater(Ac_GuestFeedback.this, list_undetermined, customOnClick, "2");
        lv_undetermined.setAdapter(undeterminedAdpater);
        refresh_undetermined = (RefreshLayout) view2.findViewById(R.id.lay_refresh);
        views.add(view2);
        View view3 = LayoutInflater.from(this).inflate(R.layout.absent_fragment, null);
        lv_absent = (ListView) view3.findViewById(R.id.lv_feedback);
        mAbsent_empty = (LinearLayout) view3.findViewById(R.id.empty_img);
        absentAdpater = new FeedbackAdpater(Ac_GuestFeedback.this, list_absent, customOnClick, "3");
        lv_absent.setAdapter(absentAdpater);
        refresh_fabsent = (RefreshLayout) view3.findViewById(R.id.lay_refresh);
        views.add(view3);
        viewPagerAdapter = new ViewPagerAdapter(views);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // position is the leftmost page on screen, so the highlight follows the left edge.
            // Dragging from page 0 toward 1 keeps tab 0 lit until page 1 fills the screen, while
            // dragging from 1 toward 0 lights tab 0 at once. setCheck runs on every scroll frame.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setCheck(position);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (list_feast != null && list_feast.size() == 0) {
                            GetFeastFeedback(String.valueOf(position), refresh_feast);
                        }
                        break;
                    case 1:
                        if (list_undetermined != null && list_undetermined.size() == 0) {
                            GetFeastFeedback(String.valueOf(position), refresh_undetermined);
                        }
                        break;
                    case 2:
                        if (list_absent != null && list_absent.size() == 0) {
                            GetFeastFeedback(String.valueOf(position), refresh_fabsent);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setfeastOrderRefresh();
        setUndetermindRefresh();
        setAbsentRefresh();

    }

    /*
    删除嘉宾反馈
     */
    public void DelFeedback(final ArrayList<FeedbackBean.InfoEntity> list, final int i, final FeedbackAdpater Adpater, final int type) {
        // Deletes row i of list on the server by its id; list.get(i) throws if i is no longer a
        // valid index. type is the page index 0, 1 or 2, used to reload and to choose which
        // placeholder to show.
        showLoadingProgressDialog();
        HashMap<String, String> pramers = new HashMap<>();
        pramers.put("id", list.get(i).getId());
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=information&a=delfeedback&", pramers, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // Only code 1 counts as success. On success the row is removed locally, the
                // adapter is redrawn, and the page is reloaded with status type, which also
                // refreshes all three counts. If the removal empties the list, the list is hidden
                // and the page's placeholder shown. The server message is toasted for any code.
                if (result.getCode() == 1) {
                    list.remove(i);
                    Adpater.notifyDataSetChanged();
                    GetFeastFeedback(String.valueOf(type), refresh_feast);
                    if (list.size() == 0) {
                        switch (type) {
                            case 0:
                                lv_Feast.setVisibility(View.GONE);
                                mFeast_empty.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                mUndetermined_empty.setVisibility(View.VISIBLE);
                                lv_undetermined.setVisibility(View.GONE);
                                break;
                            case 2:
                                mAbsent_empty.setVisibility(View.VISIBLE);
                                lv_absent.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
                showToast(result.getMessage());
            }

            @Override
            public void onFailure(String error) {
                // On failure the list is left unchanged and the error text is shown.
                showToast(error);
                dismissProgressDialog();
            }
        });
    }

    /**
     * 是否参加宴席列表刷新
     */
    private void setfeastOrderRefresh() {
        // Calling setLoading(false) here and in onLoad ends any load-more at once, so the footer
        // never pages. Only pull-to-refresh reloads, with status 0.
        refresh_feast.setFooterView(this, lv_Feast);
        refresh_feast.setLoading(false);
        refresh_feast.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                refresh_feast.setLoading(false);
            }
        });
        refresh_feast.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetFeastFeedback("0", refresh_feast);
            }
        });
    }

    /**
     * 未确定列表刷新
     */
    private void setUndetermindRefresh() {
        // Same scheme as the feast list, reloading with status 1.
        refresh_undetermined.setFooterView(this, lv_undetermined);
        refresh_undetermined.setLoading(false);
        refresh_undetermined.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                refresh_undetermined.setLoading(false);
            }
        });
        refresh_undetermined.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetFeastFeedback("1", refresh_undetermined);
            }
        });
    }

    /**
     * 缺席列表刷新
     */
    private void setAbsentRefresh() {
        // Same scheme again, reloading the absent page with status 2.
        refresh_fabsent.setFooterView(this, lv_absent);
        refresh_fabsent.setLoading(false);
        refresh_fabsent.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                refresh_fabsent.setLoading(false);
            }
        });
        refresh_fabsent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetFeastFeedback("2", refresh_fabsent);
            }
        });
    }

    /**
     * First resets all three tabs to the unselected colours and backgrounds, then lights only the
     * tab for i. An i outside 0 to 2 leaves every tab unselected. Both clicks and every scroll
     * frame call this, and calling it repeatedly with the same i gives the same result.
     */
    public void setCheck(int i) {
        tv_feast_number.setTextColor(getResources().getColor(R.color.main_bg));
        tv_undetermined_number.setTextColor(getResources().getColor(R.color.main_bg));
        tv_absent_number.setTextColor(getResources().getColor(R.color.main_bg));
        tv_feast.setTextColor(getResources().getColor(R.color.main_bg));
        tv_undetermined.setTextColor(getResources().getColor(R.color.main_bg));
        tv_absent.setTextColor(getResources().getColor(R.color.main_bg));
        lay_feast.setBackgroundResource(R.drawable.shap_left);
        lay_undetermined.setBackgroundResource(R.drawable.shap_middle);
        lay_absent.setBackgroundResource(R.drawable.shap_right);
        switch (i) {
            case 0:
                lay_feast.setBackgroundResource(R.drawable.shap_left_on);
                tv_feast_number.setTextColor(getResources().getColor(R.color.order_radio_bg));
                tv_feast.setTextColor(getResources().getColor(R.color.order_radio_bg));
                break;
            case 1:
                lay_undetermined.setBackgroundResource(R.drawable.shap_middle_on);
                tv_undetermined.setTextColor(getResources().getColor(R.color.order_radio_bg));
                tv_undetermined_number.setTextColor(getResources().getColor(R.color.order_radio_bg));
                break;
            case 2:
                lay_absent.setBackgroundResource(R.drawable.shap_right_on);
                tv_absent.setTextColor(getResources().getColor(R.color.order_radio_bg));
                tv_absent_number.setTextColor(getResources().getColor(R.color.order_radio_bg));
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Highlights the tab at once and moves the pager. A real page change also fires
        // onPageSelected, which loads that page if its list is empty.
        switch (view.getId()) {
            case R.id.lay_feast:
                setCheck(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.lay_undetermined:
                setCheck(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.lay_absent:
                setCheck(2);
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /*
  嘉宾反馈总数
   */
    public void GetFeedbackCount() {
        // Fetches only the three counts and writes each as (n); for example, a dinnercount of 12
        // shows (12). On failure the old counts stay and only the progress dialog closes.
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=information&a=feedbackcount&", new HashMap<String, String>(), FeedbackCountBean.class, new CallBack<FeedbackCountBean>() {
            @Override
            public void onResponse(FeedbackCountBean result) {
                dismissProgressDialog();
                tv_feast_number.setText("(" + result.getDinnercount() + ")");
                tv_undetermined_number.setText("(" + result.getDetermincount() + ")");
                tv_absent_number.setText("(" + result.getAbsentcount() + ")");
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();

            }
        });
    }


    /**
     * 嘉宾反馈 列表
     */
    public void GetFeastFeedback(final String status, final RefreshLayout refreshLayout) {
        // status is the page index as a string (0 feast, 1 undetermined, 2 absent), sent as
        // is_dinner. refreshLayout is the spinner to stop when the call ends, on success or
        // failure.
        showLoadingProgressDialog();
        HashMap<String, String> pramers = new HashMap<>();
        pramers.put("is_dinner", String.valueOf(status));
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=information&a=feedback&", pramers, FeedbackBean.class, new CallBack<FeedbackBean>() {
            @Override
            public void onResponse(FeedbackBean result) {
                refreshLayout.setRefreshing(false);
                dismissProgressDialog();
                // Every response carries all three counts, so each load refreshes every tab label,
                // not just the loaded page's.
                tv_feast_number.setText("(" + result.getDinnercount() + ")");
                tv_undetermined_number.setText("(" + result.getDetermincount() + ")");
                tv_absent_number.setText("(" + result.getAbsentcount() + ")");
                Log.e(TAG, result.getDinnercount() + "/" + result.getDetermincount() + "/" + result.getAbsentcount());
                switch (status) {
                    case "0":
                        // A null info keeps the old list field and adapter rows but hides the list
                        // behind the placeholder. A non-null info, even an empty one, makes the
                        // list visible.
                        if (result.getInfo() != null) {
                            list_feast = result.getInfo();
                            feastAdpater.setFeedbackBeans(list_feast);
                            lv_Feast.setVisibility(View.VISIBLE);
                            mFeast_empty.setVisibility(View.GONE);
                        } else {
                            lv_Feast.setVisibility(View.GONE);
                            mFeast_empty.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "1":
                        if (result.getInfo() != null) {
                            list_undetermined = result.getInfo();
                            mUndetermined_empty.setVisibility(View.GONE);
                            lv_undetermined.setVisibility(View.VISIBLE);
                            undeterminedAdpater.setFeedbackBeans(list_undetermined);
                        } else {
                            mUndetermined_empty.setVisibility(View.VISIBLE);
                            lv_undetermined.setVisibility(View.GONE);
                        }

                        break;
                    case "2":
                        if (result.getInfo() != null) {
                            list_absent = result.getInfo();
                            absentAdpater.setFeedbackBeans(list_absent);
                            mAbsent_empty.setVisibility(View.GONE);
                            lv_absent.setVisibility(View.VISIBLE);
                        } else {
                            mAbsent_empty.setVisibility(View.VISIBLE);
                            lv_absent.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the page keeps its current rows and visibility; only the spinner and
                // the progress dialog are cleared.
                refreshLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        });
    }
}
