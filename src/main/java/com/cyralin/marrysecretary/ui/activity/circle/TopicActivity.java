/*
 * Shows a topic and its replies: adapter row 0 is a header for the topic itself, and every later
 * row is a reply loaded page by page from a detail endpoint. init resolves the topic id, wires the
 * toolbar, bottom bar and list listeners, and makes the first load. obtain is the one loader. On
 * success it stores the topic, paging and share data in fields that the header binding, toolbar
 * menu, page popup and like and collect handlers then read. submit sends like and collect actions,
 * and results from InputTopicActivity come back through onActivityResult to trigger reloads.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomShareBoard;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CircleForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.model.ShareMessage;
import com.cyralin.marrysecretary.model.TopicDetailForm;
import com.cyralin.marrysecretary.model.TopicForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.youga.recyclerview.DragRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicActivity extends BaseActivity {

    /**
     * Request codes for InputTopicActivity launches. onActivityResult jumps to the returned floor
     * after REQ_REPLY and reloads with no page parameter after EDIT_TOPIC.
     */
    private static final int REQ_REPLY = 222;
    private static final int EDIT_TOPIC = 333;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.btn_reply)
    Button mBtnReply;
    @Bind(R.id.tv_collect)
    TextView mTvCollect;
    @Bind(R.id.tv_topic_laud)
    TextView mTvTopicLaud;
    @Bind(R.id.tv_page)
    TextView mTvPage;
    /**
     * Set once in init and sent as theme_id by every obtain and submit call. onResume also parses
     * it as an int notification id, so it must hold a decimal number there.
     */
    String mThemeId;
    InnerAdapter mAdapter;
    /**
     * mShareMessage, mCircle and mPageDefault stay null until the first successful obtain, and
     * each later success replaces them. mCircle drives the header row and the like, collect, reply
     * and edit handlers.
     */
    private ShareMessage mShareMessage;
    private CircleForm.Circle mCircle;
    private GsonRequest mRequest;
    private PageDefault mPageDefault;
    TopicDetailForm mForm;
    /**
     * Adapter position that judgeLoadMore sets before its page load; the delayed scroll after that
     * load reads it.
     */
    int mFloor;
    /**
     * Assigned by the HeadHolder constructor, so it points at the container of the latest header
     * holder created. initBanner adds bv to it and doCloseBanner empties it.
     */
    ViewGroup bannerContainer;
    BannerView bv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // Must follow setContentView so the bound ids are found in activity_topic, and must
        // precede init, which uses every bound field.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears a notification posted with the topic id as its tag and its numeric value as its
        // id.
        manager.cancel(mThemeId, Integer.valueOf(mThemeId));
    }

    private void init() {
        mRequest = new GsonRequest(mActivity);

        // A parcelable "Theme" extra wins. Otherwise the id comes from the "id" query parameter of
        // the intent's data URI. With neither, mThemeId stays null.
        TopicForm.Theme theme = getIntent().getParcelableExtra("Theme");
        if (theme != null) {
            mThemeId = theme.getTheme_id();
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                mThemeId = uri.getQueryParameter("id");
            }
        }

        mToolbar.setTitle("话题详情");
        // 设置点击返回箭头处的响应事件
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 初始化toolbar中menu响应事件,初始化2个
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Share item, which obtain adds on every full refresh. It does nothing until a
                    // response has supplied mShareMessage.
                    case 1027170:
                        if (mShareMessage != null) {
                            CustomShareBoard shareBoard = new CustomShareBoard(mActivity, mShareMessage.getShareTitle(), mShareMessage.getShareText(), mShareMessage.getShareURL(), mShareMessage.getShareImage());
                            shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    // Edit item, added only when the loaded topic reports getIsower() == 1. It
                    // opens InputTopicActivity with the current topic and the TOPIC action, and a
                    // RESULT_OK return triggers a reload in onActivityResult.
                    case 1027171:
                        Intent intent = new Intent(mActivity, InputTopicActivity.class);
                        intent.putExtra("Circle", mCircle);
                        intent.setAction(HomeCircleActivity.TOPIC);
                        startActivityForResult(intent, EDIT_TOPIC);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Ten per request matches the ten-per-page arithmetic used by the page popup and
        // judgeLoadMore.
        mDragRecyclerView.setRequestCount(10);
        mDragRecyclerView.setNestedScrollingEnabled(false);
        mBtnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replies to the topic itself. The Title extra reuses the button text, which
                // obtain sets from the topic author's name.
                Intent intent = new Intent(mActivity, InputTopicActivity.class);
                intent.putExtra("Circle", mCircle);
                intent.putExtra("Title", mBtnReply.getText().toString());
                startActivityForResult(intent, REQ_REPLY);
            }
        });

        mTvTopicLaud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCircle != null) {
                    // typeid is "1" when the like is already on and "0" when it is off. The
                    // success callback reads the selection before flipping it, so the header count
                    // moves by -1 when un-liking and +1 when liking. Swapping these two lines
                    // would invert the delta.
                    submit("zantheme", "circle_id", mCircle.getCircle_id(), mTvTopicLaud.isSelected() ? "1" : "0", new Callback() {
                        @Override
                        public void call(int position) {
                            mAdapter.setLaud(mTvTopicLaud.isSelected() ? -1 : 1);
                            mTvTopicLaud.setSelected(!mTvTopicLaud.isSelected());
                        }
                    });
                }
            }
        });
        mTvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCircle != null) {
                    // Same toggle pattern as the like button, with no count to update. A failed
                    // request leaves the selection unchanged, because submit runs the callback
                    // only on success.
                    submit("collecttheme", "circle_id", mCircle.getCircle_id(), mTvCollect.isSelected() ? "1" : "0", new Callback() {
                        @Override
                        public void call(int position) {
                            mTvCollect.setSelected(!mTvCollect.isSelected());
                        }
                    });
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Full refresh with no page parameter; pageType "null" replaces the list instead
                // of appending to it.
                obtain("null", null, null);
            }
        });
        mTvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager manager = (LinearLayoutManager) mDragRecyclerView.getLayoutManager();
                int item = manager.findFirstVisibleItemPosition();
                // Checking the list first keeps the popup from opening before any reply is loaded.
                // A non-empty list also means a load has succeeded, so mPageDefault is set when it
                // is read below.
                if (mAdapter.getDataList().isEmpty()) {
                    showToast("无回复信息");
                } else {
                    // findFirstVisibleItemPosition counts the header row, which reads as the first
                    // reply; -1 (nothing shown) does too.
                    TopicDetailForm.Reply reply = mAdapter.getDataList().get(item < 1 ? 0 : item - 1);
                    // Pages hold ten floors each, rounded up. For example, a visible reply on
                    // floor 23 gives current page 3 (23 / 10 + 1). A total count of 45 gives 5
                    // pages, while 40 gives exactly 4.
                    int floorNumber = reply.getFloor_number();
                    int dy = getResources().getDimensionPixelSize(R.dimen.dim110);
                    int page = mPageDefault.getCount();
                    int count = page % 10 == 0 ? page / 10 : page / 10 + 1;
                    // The popup reports a 1-based page number, or 0 and count from its up and down
                    // buttons. That value is sent unchanged as the page and the list is replaced.
                    // After a 100 ms delay, row 1, the first reply below the header, is scrolled
                    // into view.
                    new FloorPagerPopup(mActivity, floorNumber % 10 == 0 ? floorNumber / 10 : floorNumber / 10 + 1, count, new Callback() {
                        @Override
                        public void call(int position) {
                            showLoadingProgressDialog();
                            obtain("null", position + "", new Callback() {
                                @Override
                                public void call(int position) {
                                    mDragRecyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mDragRecyclerView.scrollToPosition(1);
                                        }
                                    }, 100);
                                }
                            });
                        }
                    }).showAtLocation(mTvPage, Gravity.BOTTOM | Gravity.START, mBtnReply.getRight() - 40, dy);
                }
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page. pageType "down" with no callback makes obtain add the new
                // rows after the current ones, and a failure reports -1 to onDragState.
                obtain("down", String.valueOf(mPageDefault.getPage() + 1), null);
            }
        });
        showLoadingProgressDialog();
        // First load: the "Page" extra, or "0" when it is absent, is sent as the page. After
        // success, a non-zero "Floor" extra is scrolled to as an adapter position where 0 is the
        // header, so 5 lands on the fifth loaded reply.
        obtain("null", String.valueOf(getIntent().getIntExtra("Page", 0)), new Callback() {
            @Override
            public void call(int position) {
                final int floor = getIntent().getIntExtra("Floor", 0);
                Log.i(TAG, "floor:" + floor);
                if (floor != 0) {
                    mDragRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDragRecyclerView.scrollToPosition(floor);
                        }
                    }, 100);
                }
            }
        });
    }


    /**
     * Loads one page of the topic and its replies. pageType "null" means a full refresh: the
     * spinner shows and swiping stays disabled until the response, so a second pull cannot start
     * another refresh. A null page leaves out the page parameter. When callBack is given, it runs
     * with 0 after a successful response.
     */
    public void obtain(final String pageType, String page, final Callback callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("theme_id", mThemeId);
        if (page != null) {
            params.put("page", page);
        }
        if ("null".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=theme&a=detail", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                // Only code 1 counts as success. Any other code closes the activity and shows the
                // server's message.
                if (form.getCode() == 1) {
                    mPageDefault = form.getPagedefault();
                    mShareMessage = form.getData().getSharemessage();
                    mCircle = form.getData().getTheme();
                    Logger.d(mCircle);
                    mAdapter.setLaudCount(0);
                    if ("null".equals(pageType)) {
                        mTvTopicLaud.setSelected((mCircle.getHave_like() == 1));
                        mTvCollect.setSelected(mCircle.getHave_collect() == 1);
                        mBtnReply.setText("回复楼主:" + mCircle.getMember_name());
                        // The menu is cleared first so repeated refreshes do not stack duplicate
                        // items. The owner gets edit (order 99) ahead of share (order 100);
                        // everyone else gets share only.
                        mToolbar.getMenu().clear();
                        if (mCircle.getIsower() == 1) {
                            mToolbar.getMenu().add(15, 1027170, 100, "分享").setIcon(R.drawable.share_white).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                            mToolbar.getMenu().add(15, 1027171, 99, "编辑").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                        } else {
                            mToolbar.getMenu().add(15, 1027170, 100, "分享").setIcon(R.drawable.share_white).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                        mSwipeRefreshLayout.setEnabled(true);
                        mAdapter.refresh(form.getData().getReply());
                        // The reply count tells DragRecyclerView how many rows arrived for this
                        // request.
                        mDragRecyclerView.onDragState(form.getData().getReply().size());
                    } else {
                        // A non-"null" load that has a callback only keeps the form in mForm and
                        // leaves the list untouched.
                        if (callBack == null) {
                            mAdapter.loadMore(form.getData().getReply());
                            mDragRecyclerView.onDragState(form.getData().getReply().size());
                        } else {
                            mForm = form;
                        }
                    }
                    if (callBack != null) {
                        callBack.call(0);
                    }
                } else {
                    finish();
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // A failed load-more reports -1 to the list. Other failures re-enable the swipe
                // control that the "null" path disabled.
                if ("down".equals(pageType)) {
                    mDragRecyclerView.onDragState(-1);
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(error);
                    }
                }
                showToast(error);
            }
        });
    }

    /**
     * Posts the action named by aValue (callers send zantheme, collecttheme and zanreply) with
     * key=keyValue, theme_id and typeid=type. On success it sets RESULT_OK, so the screen that
     * opened this one sees a change, then runs callBack with 0. On a non-1 code or a failure it
     * only shows a toast, so callers change local state only inside callBack.
     */
    public void submit(String aValue, String key, String keyValue, String type, final Callback callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, keyValue);
        params.put("theme_id", mThemeId);
        params.put("typeid", type);
        showLoadingProgressDialog();
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=theme&a=" + aValue, params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {
                    setResult(Activity.RESULT_OK);
                    if (callBack != null) {
                        callBack.call(0);
                    }
                } else {
                    showToast(form.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Adapter over the replies in mTList, shifted one place down by the header at position 0.
     * laudCount is a like delta that is added to the server's topic count when the header binds.
     */
    class InnerAdapter extends CommonAdapter<TopicDetailForm.Reply> {
        int TOPIC_HEAD = 1;
        int ITEM = 2;
        int laudCount;
        private String mLaudString;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TOPIC_HEAD) {
                // Inflated without a parent, so the root's layout params can be null; both
                // bindPosition methods create them or resize them to the screen width.
                View view = View.inflate(parent.getContext(), R.layout.item_topic_head, null);
                holder = new HeadHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_topic, null);
                holder = new ViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeadHolder) {
                HeadHolder viewHolder = (HeadHolder) holder;
                viewHolder.bindPosition();
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        /**
         * This sets the delta without redrawing. obtain() calls it before refresh() or loadMore(),
         * so the header is rebound anyway.
         */
        public void setLaudCount(int laudCount) {
            this.laudCount = laudCount;
        }

        /**
         * Adds a like delta of +1 or -1 to the running delta and rebinds only the header row.
         */
        public void setLaud(int laudCount) {
            this.laudCount += laudCount;
            notifyItemChanged(0);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TOPIC_HEAD : ITEM;
        }

        @Override
        public int getItemCount() {
            // The extra row is the header, which is present even when there are no replies.
            return super.getItemCount() + 1;
        }

        /**
         * Row for one reply. Its views are bound in the constructor and filled by bindPosition
         * each time the row is shown.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_floor)
            TextView mTvFloor;
            @Bind(R.id.tv_nice)
            TextView mTvNice;
            @Bind(R.id.tv_reply_content)
            TextView mTvReplyContent;
            @Bind(R.id.iv_content)
            SimpleDraweeView mIvContent;
            @Bind(R.id.tv_floor_gray)
            TextView mTvFloorGray;
            @Bind(R.id.tv_nice_gray)
            TextView mTvNiceGray;
            @Bind(R.id.tv_reply_content_gray)
            TextView mTvReplyContentGray;
            @Bind(R.id.ll_gray)
            LinearLayout mLlGray;
            @Bind(R.id.tv_day)
            TextView mTvDay;
            @Bind(R.id.tv_laud)
            TextView mTvLaud;
            @Bind(R.id.tv_reply)
            TextView mTvReply;
            @Bind(R.id.civ)
            SimpleDraweeView mCiv;
            @Bind(R.id.ll_replay_frame)
            LinearLayout mLlReplayFrame;
            @Bind(R.id.fl_replay_frame)
            FrameLayout mFlReplayFrame;
            @Bind(R.id.ll_bottom)
            LinearLayout mLlBottom;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = getResources().getDisplayMetrics().widthPixels;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                itemView.setLayoutParams(params);
                // Subtracting one from the adapter position skips the header. The last reply,
                // where position equals mTList.size(), gets a transparent frame instead of
                // replay_frame. With three replies, positions 1 and 2 get the frame and position 3
                // does not.
                final TopicDetailForm.Reply reply = mTList.get(position - 1);
                mFlReplayFrame.setBackgroundResource(position == mTList.size() ? com.youku.player.ui.R.color.transparent : R.drawable.replay_frame);
                mTvNice.setText(reply.getMember_name());
                mTvReplyContent.setText(reply.getReply_content());
                mTvDay.setText(reply.getReply_addtime());
                mTvLaud.setText(reply.getReply_likecount());
                mTvLaud.setSelected((reply.getHave_like() == 1));
                mTvFloor.setText(reply.getFloor_number() + "");
                mIvContent.setVisibility(reply.getHas_affix() == 1 ? View.VISIBLE : View.GONE);
                mLlGray.setVisibility(reply.getIshaveparent() == 1 ? View.VISIBLE : View.GONE);
                // An empty avatar falls back to the bundled default_user drawable, loaded through
                // its Fresco resource URI. The avatar string itself must not be null.
                if (!reply.getMember_avatar().isEmpty()) {
                    mCiv.setImageURI(Uri.parse(reply.getMember_avatar()));
                } else {
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build();
                    mCiv.setImageURI(imageRequest.getSourceUri());
                }
                // Thumbnail width is the screen width minus two dim34 margins and dim120, and the
                // height keeps the first affix's proportions. For example, a width of 600 and an
                // 800x400 affix give a height of 300. Only the first affix is shown, and its width
                // must not be zero.
                int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34) * 2 - getResources().getDimensionPixelSize(R.dimen.dim120);
                if (!reply.getAffix().isEmpty()) {
                    CircleForm.Affix affix = reply.getAffix().get(0);
                    int height = width * affix.getHeight() / affix.getWidth();
                    ViewGroup.LayoutParams layoutParams = mIvContent.getLayoutParams();
                    layoutParams.height = height;
                    layoutParams.width = width;
                    mIvContent.setLayoutParams(layoutParams);
                    Log.i(TAG, "affix.getAffix_filethumb():" + affix.getAffix_filethumb());
                    mIvContent.setImageURI(Uri.parse(affix.getAffix_filethumb()));
                    mIvContent.setAspectRatio(affix.getWidth() / affix.getHeight());
                }
                // The quoted parent's texts are set only when getParent() is non-null, while
                // mLlGray's visibility follows getIshaveparent() above.
                if (reply.getParent() != null) {
                    mTvNiceGray.setText(reply.getParent().getMember_name());
                    mTvReplyContentGray.setText(reply.getParent().getReply_content());
                    mTvFloorGray.setText(reply.getReply_number());
                }
                // Replying to a reply passes that Reply and a title with its floor number and
                // author. The result comes back under REQ_REPLY, just as a reply to the topic
                // does.
                mTvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, InputTopicActivity.class);
                        intent.putExtra("Circle", mCircle);
                        intent.putExtra("Reply", reply);
                        intent.putExtra("Title", "回复" + reply.getFloor_number() + "楼:" + reply.getMember_name());
                        startActivityForResult(intent, REQ_REPLY);
                    }
                });

                mIvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collects the first affix of every loaded reply that has one, so the
                        // preview can page through all reply images. For replies A (image), B
                        // (none) and C (image), the list is [A, C], and tapping C opens at
                        // position 1.
                        ArrayList<CircleForm.Affix> affices = new ArrayList<>();
                        for (TopicDetailForm.Reply r : mTList) {
                            if (!r.getAffix().isEmpty()) {
                                affices.add(r.getAffix().get(0));
                            }
                        }
                        Intent intent = new Intent(mActivity, PreviewActivity.class);
                        intent.putExtra("Affixs", affices);
                        intent.putExtra("Position", affices.indexOf(reply.getAffix().get(0)));
                        startActivity(intent);
                    }
                });
                mTvLaud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // typeid is "1" when this reply is already liked. On success the shown
                        // count, with empty text read as 0, moves by -1 or +1 according to the
                        // selection before it flips. The new count and like flag are then stored
                        // on reply.
                        submit("zanreply", "reply_id", reply.getReply_id(), mTvLaud.isSelected() ? "1" : "0", new Callback() {
                            @Override
                            public void call(int position) {
                                int laud = Integer.valueOf(mTvLaud.getText().toString().isEmpty() ? "0" : mTvLaud.getText().toString());
                                mTvLaud.setText((laud + (mTvLaud.isSelected() ? -1 : 1)) + "");
                                reply.setReply_likecount(mTvLaud.getText().toString());
                                mTvLaud.setSelected(!mTvLaud.isSelected());
                                reply.setHave_replylike(mTvLaud.isSelected() ? 1 : 0);
                            }
                        });
                    }
                });
            }
        }

        /**
         * Header row for the topic itself. It binds from mCircle, not from mTList, and fills no
         * topic fields until a load has set mCircle.
         */
        class HeadHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.civ)
            SimpleDraweeView mCiv;
            @Bind(R.id.tv_nick)
            TextView mTvNick;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_content)
            WebView mTvContent;
            @Bind(R.id.tv_day)
            TextView mTvDay;
            @Bind(R.id.tv_laud)
            TextView mTvLaud;
            @Bind(R.id.tv_reply)
            TextView mTvReply;
            @Bind({R.id.iv0, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5})
            SimpleDraweeView[] mImageViews;
            @Bind(R.id.tagFlowLayout)
            TagFlowLayout mTagFlowLayout;
            @Bind(R.id.iv_essence)
            SimpleDraweeView mIvEssence;
            @Bind(R.id.iv_recommend)
            SimpleDraweeView mIvRecommend;

            public HeadHolder(View itemView) {
                super(itemView);
                // Stored on the activity so initBanner and doCloseBanner can reach it. It is
                // looked up directly because it has no bound field.
                bannerContainer = (ViewGroup) itemView.findViewById(R.id.bannerContainer);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition() {
                // The banner appears only when there is at least one reply. A new BannerView is
                // created only when the container does not already hold the current one.
                if (mTList.size() > 0) {
                    bannerContainer.setVisibility(View.VISIBLE);
                    if (bv == null || bv.getParent() != bannerContainer) {
                        doCloseBanner();
                        initBanner();
                    }
                }
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params.width = getResources().getDisplayMetrics().widthPixels;
                }
                itemView.setLayoutParams(params);
                if (mCircle != null) {
                    // Six slots show up to six affixes, and slots without one are hidden. With two
                    // affixes, iv0 and iv1 show and iv2 to iv5 are gone. Affixes past the sixth
                    // are not shown.
                    for (int i = 0; i < mImageViews.length; i++) {
                        SimpleDraweeView imageView = mImageViews[i];
                        if (mCircle.getAffix().size() > i) {
                            bindImageView(imageView, mCircle.getAffix().get(i));
                        } else {
                            bindImageView(imageView, null);
                        }
                    }
                    mIvEssence.setVisibility(mCircle.getIs_digest() == 1 ? View.VISIBLE : View.GONE);
                    mIvRecommend.setVisibility(mCircle.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);
                    mTvNick.setText(mCircle.getMember_name());
                    mTvTitle.setText(mCircle.getTheme_name());
                    String themeContent = mCircle.getTheme_content();
                    // The content view loads only an http or https URL; any other content leaves
                    // it as it was.
                    if (isWebUrl(themeContent)) {
                        mTvContent.loadUrl(themeContent);
                    }
                    // With a delta of 0, the count shown is the server's count and becomes the new
                    // base. Otherwise the running delta is added to the server's count. For
                    // example, a count of "5" with +1 gives "6".
                    if (laudCount == 0) {
                        mTvLaud.setText(mCircle.getTheme_likecount());
                        mLaudString = mTvLaud.getText().toString();
                    } else {
                        Log.i(TAG, "laudCount:" + laudCount);
                        Log.i(TAG, "mLaudString:" + mLaudString);
                        mTvLaud.setText((Integer.valueOf(TextUtils.isEmpty(mCircle.getTheme_likecount()) ? "0" : mCircle.getTheme_likecount()) + laudCount) + "");
                        mLaudString = mTvLaud.getText().toString();
                    }
                    mTvReply.setText(mCircle.getTheme_commentcount());
                    mTvDay.setText(mCircle.getTheme_addtime());
                    List<String> strings = new ArrayList<>();
                    // The tag row holds exactly one tag, the topic's class name.
                    strings.add(mCircle.getThclass_name());
                    mTagFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView textView = new TextView(mActivity);
                            textView.setPadding(20, 3, 20, 3);
                            textView.setBackgroundResource(R.drawable.topic_shape);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            textView.setTextColor(getResources().getColor(R.color.te64b50));
                            textView.setText(s);
                            textView.setTextColor(getResources().getColor(R.color.te64b50));
                            return textView;
                        }
                    });
                    // An empty avatar leaves the view as it was; unlike the reply rows, no default
                    // image is set here.
                    if (!mCircle.getMember_avatar().isEmpty()) {
                        mCiv.setImageURI(Uri.parse(mCircle.getMember_avatar()));
                    }

                    // The header's like control reuses the bottom bar's logic. It reads and flips
                    // mTvTopicLaud's selection rather than its own, and the new count reaches this
                    // view through setLaud's rebind of row 0.
                    mTvLaud.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCircle != null) {
                                submit("zantheme", "circle_id", mCircle.getCircle_id(), mTvTopicLaud.isSelected() ? "1" : "0", new Callback() {
                                    @Override
                                    public void call(int position) {
                                        mAdapter.setLaud(mTvTopicLaud.isSelected() ? -1 : 1);
                                        mTvTopicLaud.setSelected(!mTvTopicLaud.isSelected());
                                    }
                                });
                            }
                        }
                    });

                    // Behaves like the bottom reply button, including its title text.
                    mTvReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, InputTopicActivity.class);
                            intent.putExtra("Circle", mCircle);
                            intent.putExtra("Title", mBtnReply.getText().toString());
                            startActivityForResult(intent, REQ_REPLY);
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either launch is passed on with setResult, so the screen that opened this
        // one also sees a change.
        switch (requestCode) {
            case REQ_REPLY:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned "Reply_id" is parsed as an int, so it must be a decimal string,
                    // and judgeLoadMore treats that number as a floor.
                    String replyId = data.getStringExtra("Reply_id");
                    judgeLoadMore(Integer.valueOf(replyId));
                    setResult(Activity.RESULT_OK);
                }
                break;
            case EDIT_TOPIC:
                if (resultCode == Activity.RESULT_OK) {
                    // After an edit, the whole topic is reloaded with no page parameter.
                    obtain("null", null, null);
                    setResult(Activity.RESULT_OK);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否需要加载更多
     */
    private void judgeLoadMore(int floor) {
        // With nothing loaded there is no position to keep, so a plain full refresh is made.
        if (mAdapter.getDataList().isEmpty()) {
            obtain("null", null, null);
        } else {
            int page;
            // 如果第一页数据,就获取第一页面
            if (floor < 10) {
                page = 1;
                mFloor = floor;
            }
            //如果是10的倍数,就获取10的倍数面
            else if (floor % 10 == 0) {
                page = floor / 10;
                mFloor = 10;
            } else {
                page = (floor / 10) + 1;
                mFloor = floor % 10;
            }
            Log.i(TAG, "page:" + page);
            Log.i(TAG, "size:" + floor);
            // Examples: floor 7 gives page 1 and row 7, floor 30 gives page 3 and row 10, and
            // floor 34 gives page 4 and row 4. The page replaces the list, and after 100 ms that
            // row, counted with the header at 0, is scrolled into view; row 4 is the fourth reply
            // on the page.
            obtain("null", String.valueOf(page), new Callback() {
                @Override
                public void call(int position) {
                    mDragRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDragRecyclerView.scrollToPosition(mFloor);
                        }
                    }, 100);
                }
            });
        }
    }

    /**
     * Hides the view when affix is null. Otherwise it sizes the view to the screen width minus two
     * dim34 margins, with height in the affix's proportions, loads the thumbnail and opens the
     * preview on click. For example, a width of 1000 and a 500x1000 affix give a height of 2000.
     * It needs mCircle set, a LinearLayout parent, an ArrayList from getAffix() and a non-zero
     * affix width.
     */
    public void bindImageView(SimpleDraweeView imageView, final CircleForm.Affix affix) {
        if (affix == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            int width = (getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34) * 2);
            int height = width * affix.getHeight() / affix.getWidth();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(width, height);
            } else {
                layoutParams.width = width;
                layoutParams.height = height;
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setImageURI(Uri.parse(affix.getAffix_filethumb()));
            imageView.setAspectRatio(affix.getWidth() / affix.getHeight());
            // The preview receives the topic's whole affix list and opens at this affix's index,
            // so tapping the third image opens at position 2.
            final ArrayList<CircleForm.Affix> affices = (ArrayList<CircleForm.Affix>) mCircle.getAffix();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, PreviewActivity.class);
                    intent.putExtra("Affixs", affices);
                    intent.putExtra("Position", affices.indexOf(affix));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Completion hook: obtain and submit call it with 0, while FloorPagerPopup passes the chosen
     * page number.
     */
    interface Callback {
        void call(int position);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * 回复楼层消息弹窗
     */
    class FloorPagerPopup extends PopupWindow {

        /**
         * Zero-based index of the row to highlight, taken from the 1-based page the caller passes;
         * page 3 highlights the row labelled 3 at index 2.
         */
        int mSelectedPosition;

        /**
         * Lists count rows labelled 1 to count. Tapping a row reports its label through callBack
         * and dismisses the popup. The up button reports 0 and the down button reports count.
         */
        public FloorPagerPopup(Context context, int position, final int count, final Callback callBack) {
            super(context);
            mSelectedPosition = position - 1;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popup_floor, null);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // More than six pages caps the height at dim480 so the list scrolls; six or fewer
            // pages let the popup wrap its content.
            if (count > 6) {
                int height = getResources().getDimensionPixelSize(R.dimen.dim480);
                setHeight(height);
            } else {
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside the popup dismiss it.
            setBackgroundDrawable(new ColorDrawable(0x0000));
            setOutsideTouchable(true);
            setFocusable(true);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            TextView tvFloorUp = (TextView) view.findViewById(R.id.tv_floor_up);
            TextView tvFloorDown = (TextView) view.findViewById(R.id.tv_floor_down);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView textView = new TextView(mActivity);
                    int height = getResources().getDimensionPixelSize(R.dimen.dim60);
                    textView.setHeight(height);
                    textView.setWidth(getResources().getDimensionPixelSize(R.dimen.dim160));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.floor_selector);
                    return new ViewHolder(textView);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.bindPosition(position);
                }

                @Override
                public int getItemCount() {
                    return count;
                }

                class ViewHolder extends RecyclerView.ViewHolder {
                    public ViewHolder(View itemView) {
                        super(itemView);
                    }

                    public void bindPosition(final int position) {
                        TextView textView = (TextView) itemView;
                        textView.setText((position + 1) + "");
                        textView.setSelected(mSelectedPosition == position);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callBack.call(position + 1);
                                dismiss();
                            }
                        });
                    }
                }
            });
            tvFloorUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.call(0);
                    dismiss();
                }
            });
            tvFloorDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.call(count);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // When the activity was launched with ACTION_VIEW, the main activity is started before the
        // normal back handling finishes this one.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Intent intent = new Intent(mActivity, Ac_MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    /**
     * 初始化bannerContainer，并加载广告
     */
    private void initBanner() {
        // Only reached right after doCloseBanner, so the container holds at most this one banner.
        // The listener only logs whether an ad arrived.
        bv = new BannerView(this, ADSize.BANNER, AppConfig.APPID, AppConfig.BannerPosID3);
        // 设置广告轮播时间为30秒
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                Log.i(
                        "AD_DEMO",
                        String.format("Banner onNoAD，eCode = %d, eMsg = %s",
                                error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });
        bannerContainer.addView(bv);
        bv.loadAD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the banner together with the activity.
        doCloseBanner();
    }

    /**
     * Handles a null container or banner. Setting bv to null makes the next header bind create a
     * fresh banner.
     */
    private void doCloseBanner() {
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }

        if (bv != null) {
            bv.destroy();
            bv = null;
        }
    }
}
