/*
 * Shows one circle's topics: a header built from the circle's details, a tab strip of topic
 * classes, and a list that may start with an advert banner row, followed by sticky topics and then
 * regular topics. requestList drives everything. Its response stores mTopicForm, mPagedefault and
 * mCircle, builds the header and tabs once, and either replaces the list ("up") or appends a page
 * ("down"). Tab changes, pull-to-refresh and OK results from the topic and editor screens each
 * reload the first page. Posting a topic first checks the nickname, which may open
 * NickImageDialog; choosing an avatar there leads through cropping, a file upload and an
 * avatar-change call.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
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
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.PhotoCropActivity;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.data.AppConfig;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.ProgressListener;
import com.cyralin.marrysecretary.http.okhttp.FileRequest;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CircleForm;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.LabelForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.model.TopicDetailForm;
import com.cyralin.marrysecretary.model.TopicForm;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.ui.AdvItemClickListener;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.NickImageDialog;
import com.cyralin.marrysecretary.util.CameraUtil;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.marrysecretary.view.TabStripLayout;
import com.cyralin.youga.mitaoxiu.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.youga.recyclerview.DragRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class HomeCircleActivity extends BaseActivity {
    @Bind(R.id.iv_top)
    SimpleDraweeView mIvTop;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_describe)
    TextView mTvDescribe;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_issue_topic)
    ImageView mIvIssueTopic;
    @Bind(R.id.tabStripLayout)
    TabStripLayout mTabStripLayout;
    /**
     * Holds the advertising BannerView. Each TopHolder constructor assigns it from its inflated
     * row, so it stays null until a banner row exists. initBanner and doCloseBanner work on
     * whichever container was assigned last.
     */
    ViewGroup bannerContainer;
    /**
     * Shared by requestList, checkNick and updateUserInfo; HttpUpHead builds its own request
     * instead.
     */
    private GsonRequest mRequest;

    private FileRequest mFileRequest;
    /**
     * Null until the first successful list response, and being non-null marks the header and tabs
     * as already built. Index 0 is a client-side "all" label with id "0", so list indices line up
     * with tab positions.
     */
    List<LabelForm.Label> mLabels;
    /**
     * Latest successful response. The adapter reads its adverts and sticky topics to decide the
     * row count, each row's type, and the offset into mTList.
     */
    TopicForm mTopicForm;

    /**
     * Sent as the Intent action when opening InputTopicActivity.
     */
    public static String TOPIC = HomeCircleActivity.class.getSimpleName();
    /**
     * Request codes told apart in onActivityResult; REQ_TOPIC and EDIT_TOPIC are handled the same
     * way.
     */
    private static final int REQ_TOPIC = 333;
    private static final int EDIT_TOPIC = 222;
    private static final int REQUEST_IMAGE = 444;
    private static final int CROP_PHOTO_REQUEST_CODE = 555;
    /**
     * Starts as the "Circle" extra, whose id goes into the first request, and is then replaced by
     * the circle each response returns.
     */
    CircleForm.Circle mCircle;

    /**
     * Paging state of the latest response. Load-more sends its page plus one and its pagetime, so
     * a request must have succeeded before the list can ask for more.
     */
    private PageDefault mPagedefault;
    /**
     * Selected tab's label, which is null until a tab is chosen; while null, no thclass_id is
     * sent. It is also compared by identity to drop responses for a tab the user has left.
     */
    LabelForm.Label mLabel;
    BannerView bv;
    InnerAdapter mAdapter;
    /**
     * Created only when checkNick gets code 1000. The upload and nickname-save callbacks reach it
     * only through flows that start from this dialog.
     */
    NickImageDialog mNickImageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_circle);
        // Views must be bound before init, which registers listeners on them and starts the first
        // request.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mFileRequest = new FileRequest(mActivity);
        mRequest = new GsonRequest(mActivity);
        mCircle = getIntent().getParcelableExtra("Circle");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Ten matches the pagenumber that requestList sends.
        mDragRecyclerView.setRequestCount(10);
        mIvIssueTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNick();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0),
                // so a downward drag in a collapsed page opens the header instead of refreshing.
                // While a refresh runs, swiping stays disabled as requestList left it, and the
                // response turns it back on.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
                }

            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the latest response while keeping the current label;
                // e.g. page 1 with pagetime T gives page "2" and pagetime T.
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // Both callbacks of requestList dismiss this dialog.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * Loads one page of topics for mCircle. pageType "up" asks for the first page and replaces the
     * list; "down" appends the page named by page and pageTime, each of which is sent only when
     * non-null.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("circle_id", mCircle.getCircle_id());
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        // Once a tab has been chosen, the class id is always sent, including "0" for the "all"
        // tab.
        if (mLabel != null) {
            params.put("thclass_id", mLabel.getThclass_id());
        }
        if ("up".equals(pageType)) {
            // Every first-page load shows the refresh spinner, and swiping stays disabled until a
            // callback re-enables it.
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Captured so both callbacks can tell whether the tab changed while the request ran. If
        // mLabel is no longer this same object, the result belongs to an old tab and is ignored,
        // leaving the list to the newer request.
        final LabelForm.Label requestLabel = mLabel;
        mRequest.function("http://app.example/index.php?g=Xmsapishopq&m=theme&a=index", params, TopicForm.class, new CallBack<TopicForm>() {
            @Override
            public void onResponse(TopicForm form) {
                dismissProgressDialog();
                if (requestLabel != mLabel) {
                    return;
                }
                mTopicForm = form;
                mPagedefault = form.getPagedefault();
                mCircle = form.getData().getCircle();
                // Runs on the first successful response only, since mLabels is set inside this
                // block.
                if (mLabels == null) {
                    mTvTitle.setText(mCircle.getCircle_name());
                    mTvCount.setText("话题:" + mCircle.getCircle_thcount() + "个");
                    mTvDescribe.setText(mCircle.getCircle_desc());
                    mToolbar.setTitle(mCircle.getCircle_name());
                    if (!mCircle.getCircle_bigimg().isEmpty()) {
                        mIvTop.setImageURI(Uri.parse(mCircle.getCircle_bigimg()));
                        // The header image is shown at a width-to-height ratio of 2.12; e.g. 1060
                        // px wide gives 500 px tall.
                        mIvTop.setAspectRatio(2.12f);
                    }
                    mLabels = form.getData().getThclasses();
                    // The "all" entry goes first, so tab position 0 maps to mLabels.get(0).
                    mLabels.add(0, new LabelForm.Label("0", "所有"));
                    String[] tabTitles = new String[mLabels.size()];
                    for (LabelForm.Label label : form.getData().getThclasses()) {
                        // Each title is stored at its label's index in mLabels, which keeps tab
                        // positions aligned with the list that onTabSelected reads.
                        tabTitles[mLabels.indexOf(label)] = label.getThclass_name();
                    }
                    mTabStripLayout.setTitle(tabTitles).setOnTabSelectedListener(new TabStripLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(int position, String tabTitle) {
                            // Switching tabs makes this label current and reloads the first page.
                            // The old tab's pending response is then discarded by the requestLabel
                            // check.
                            mLabel = mLabels.get(position);
                            requestList("up", null, null);
                            Log.i(TAG, String.format("position:%d--tabTitle:%s", position, tabTitle));
                        }
                    }).init(false);
                }
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    List<TopicForm.Theme> list = form.getData().getThemes();
                    if (!list.isEmpty()) {
                        // Marks the first regular topic so that its row shows spaceView,
                        // separating it from the sticky rows placed before it.
                        list.get(0).setPosition(-99);
                    }
                    // The list becomes sticky topics followed by regular ones; e.g. 2 sticky and
                    // 10 regular give 12 entries, with the marked topic at index 2.
                    list.addAll(0, form.getData().getStick_themes());
                    mAdapter.refresh(list);
                } else {
                    mAdapter.loadMore(form.getData().getThemes());
                }
                // Only regular topics count toward paging, e.g. 10 returned against a request size
                // of 10; sticky topics are left out.
                mDragRecyclerView.onDragState(form.getData().getThemes().size());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if (requestLabel != mLabel) {
                    return;
                }
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(true);
                    // getItemCount adds the banner row to CommonAdapter's count, so the error view
                    // shows only when both are zero.
                    if (mAdapter.getItemCount() == 0) {
                        mDragRecyclerView.showErrorView(error);
                    }
                } else {
                    // A load-more failure reports -1 to the list instead of a count.
                    mDragRecyclerView.onDragState(-1);
                }
                showToast(error);
            }
        });
    }

    /**
     * Rows run as an optional banner row, then sticky topics, then regular topics, and the topic
     * rows are read from mTList. Each holder subtracts the banner row when mapping an adapter
     * position into mTList.
     */
    class InnerAdapter extends CommonAdapter<TopicForm.Theme> {
        /**
         * View type values for the banner and sticky rows; any other type from CommonAdapter falls
         * through to the regular row layout.
         */
        int TOP = 11;
        int MID_ITEM = 22;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == TOP) {
                View view = View.inflate(parent.getContext(), R.layout.item_home_circle_top, null);
                holder = new TopHolder(view);
            } else if (viewType == MID_ITEM) {
                View view = View.inflate(parent.getContext(), R.layout.item_middle_circle, null);
                holder = new MiddleHolder(view);
            } else {
                View view = View.inflate(parent.getContext(), R.layout.item_marriage_circle, null);
                holder = new ViewHolder(view);
            }

            return holder;
        }

        @Override
        public int getItemCount() {
            int itemCount = super.getItemCount();
            // Adds one row for the banner when the latest response has adverts; e.g. 12 topics
            // plus adverts give 13 rows.
            return itemCount + (mTopicForm != null && !mTopicForm.getData().getAdv().isEmpty() ? 1 : 0);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch goes by holder class, which onCreateViewHolder chose from the view type, so
            // each holder's bindPosition matches its row kind.
            if (holder instanceof TopHolder) {
                TopHolder topHolder = (TopHolder) holder;
                topHolder.bindPosition();
            } else if (holder instanceof MiddleHolder) {
                MiddleHolder middleHolder = (MiddleHolder) holder;
                middleHolder.bindPosition(position);
            } else {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindPosition(position);
            }
        }

        /**
         * With adverts and 2 sticky topics, position 0 is TOP, positions 1 and 2 are MID_ITEM, and
         * 3 onward go to super. Without adverts, positions 0 and 1 are MID_ITEM.
         */
        @Override
        public int getItemViewType(int position) {
            // Position 0 is the banner when adverts exist; a position below the sticky count uses
            // the middle layout; anything else falls to ViewHolder. The sticky check allows for the
            // banner row.
            return position == 0 && mTopicForm != null && !mTopicForm.getData().getAdv().isEmpty() ? TOP :
                    mTopicForm != null && !mTopicForm.getData().getStick_themes().isEmpty() && position < mTopicForm.getData().getStick_themes().size() + (mTopicForm.getData().getAdv().isEmpty() ? 0 : 1)
                            ? MID_ITEM : super.getItemViewType(position);
        }


        /**
         * Regular topic row. bindPosition rewrites its views for the topic at the given position,
         * since a recycled holder may still show another topic.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_type)
            TextView mTvType;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_author)
            TextView mTvAuthor;
            @Bind(R.id.tv_laud)
            TextView mTvLaud;
            @Bind(R.id.tv_reply)
            TextView mTvReply;
            @Bind(R.id.civ)
            SimpleDraweeView mCiv;
            @Bind(R.id.spaceView)
            View spaceView;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Skips the banner row; e.g. with adverts, position 3 reads mTList[2].
                final TopicForm.Theme theme = mTList.get(position - (mTopicForm != null && !mTopicForm.getData().getAdv().isEmpty() ? 1 : 0));
                mTvType.setText("");
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvType.getLayoutParams();
                // The type label is emptied and fixed at 30 pixels high on each bind. The cast
                // needs the label's parent in item_marriage_circle to be a LinearLayout.
                params.height = 30;
                mTvType.setLayoutParams(params);
                // Only the topic marked -99 in requestList, which is the first regular one after a
                // refresh, shows the spacer.
                spaceView.setVisibility(theme.getPosition() == -99 ? View.VISIBLE : View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.digest);
                // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are
                // set to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                if (theme.getIs_digest() == 1) {
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    // Spans cover the two leading placeholder characters: index 0 gets the digest
                    // icon, and index 1 is turned white at 20 px to leave a gap before the topic
                    // name.
                    SpannableStringBuilder builder = new SpannableStringBuilder("占位" + theme.getTheme_name());
                    // 设置图片到span中
                    builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan space = new ForegroundColorSpan(Color.WHITE);
                    builder.setSpan(space, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    AbsoluteSizeSpan size = new AbsoluteSizeSpan(20);
                    builder.setSpan(size, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTitle.setText(builder);

                } else {
                    mTvTitle.setText(theme.getTheme_name());
                }
                mTvContent.setText(theme.getTheme_content());
                mImageView.setVisibility(theme.getHas_affix() == 1 ? View.VISIBLE : View.GONE);
                // The image loads whenever a URL is present, but the view is visible only when
                // has_affix is 1.
                if (!theme.getHas_affix_url().isEmpty()) {
                    mImageView.setImageURI(Uri.parse(theme.getHas_affix_url()));
                }
                if (!theme.getMember_avatar().isEmpty()) {
                    mCiv.setImageURI(Uri.parse(theme.getMember_avatar()));
                } else {
                    // With no avatar URL, the bundled default_user drawable is loaded through its
                    // resource URI, since setImageURI takes a Uri.
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build();
                    mCiv.setImageURI(imageRequest.getSourceUri());
                }
                mTvAuthor.setText(theme.getMember_name());
                mTvLaud.setText(theme.getTheme_likecount());
                mTvReply.setText(theme.getTheme_commentcount());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, TopicActivity.class);
                        intent.putExtra("Theme", theme);
                        intent.putExtra("CircleId", mCircle.getCircle_id());
                        // An OK result from TopicActivity reloads the first page in
                        // onActivityResult.
                        startActivityForResult(intent, REQ_TOPIC);
                    }
                });
            }
        }

        /**
         * Sticky topic row that shows only the title. It is created only for MID_ITEM, which
         * getItemViewType returns only when mTopicForm is non-null, so bindPosition reads
         * mTopicForm without a check.
         */
        class MiddleHolder extends RecyclerView.ViewHolder {
            @Bind(android.support.design.R.id.title)
            TextView mTitle;

            MiddleHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // Uses the same banner offset as ViewHolder; e.g. with adverts, position 1 reads
                // mTList[0], the first sticky topic.
                final TopicForm.Theme theme = mTList.get(position - (!mTopicForm.getData().getAdv().isEmpty() ? 1 : 0));
                mTitle.setText(theme.getTheme_name());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, TopicActivity.class);
                        intent.putExtra("Theme", theme);
                        intent.putExtra("CircleId", mCircle.getCircle_id());
                        startActivityForResult(intent, REQ_TOPIC);
                    }
                });
            }
        }

        class TopHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.convenientBanner)
            ConvenientBanner<RecommendForm.RecommendAdv> mConvenientBanner; // 首页顶部

            TopHolder(View view) {
                super(view);
                // Publishes this row's container to the activity before binding, so initBanner,
                // called from bindPosition, has somewhere to add the advert view.
                bannerContainer = (ViewGroup) view.findViewById(R.id.bannerContainer);
                ButterKnife.bind(this, view);
            }

            /**
             * Each bind rebuilds the advertising banner, which closes any previous one. It then
             * feeds the response's adverts to the ConvenientBanner, with a click handler over the
             * same list.
             */
            public void bindPosition() {
                initBanner();
                if (mTopicForm != null) {
                    mConvenientBanner.setVisibility(mTopicForm.getData().getAdv().isEmpty() ? View.GONE : View.VISIBLE);
                    mConvenientBanner.setPages(new CBViewHolderCreator<Holder<RecommendForm.RecommendAdv>>() {
                        @Override
                        public Holder<RecommendForm.RecommendAdv> createHolder() {
                            return new Holder<RecommendForm.RecommendAdv>() {
                                SimpleDraweeView draweeView;

                                @Override
                                public View createView(Context context) {
                                    // Each page is the screen width minus dim34 wide and dim146
                                    // tall.
                                    int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dim34);
                                    draweeView = new SimpleDraweeView(mActivity);
                                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                                            getResources().getDimensionPixelSize(R.dimen.dim146));
                                    draweeView.setLayoutParams(layoutParams);
                                    return draweeView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, RecommendForm.RecommendAdv data) {
                                    // Called for each page with that page's advert; draweeView was
                                    // created in createView of this same holder.
                                    draweeView.setImageURI(Uri.parse(data.getPicurl()));
                                }
                            };
                        }
                    }, mTopicForm.getData().getAdv()).setOnItemClickListener(new AdvItemClickListener(mActivity, mTopicForm.getData().getAdv()));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EDIT_TOPIC:
            case REQ_TOPIC:
                // The topic detail and editor screens both trigger a first-page reload on
                // RESULT_OK.
                if (resultCode == RESULT_OK) {
                    requestList("up", null, null);
                }
                break;
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    //获取选择器返回的数据
                    ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                    // Only the first selected path is used; the picker was opened with a maximum
                    // of one.
                    Log.i(TAG, "selectPath:" + selectPath.get(0));
                    Uri sourceUri = Uri.fromFile(new File(selectPath.get(0)));
                    Intent intent = new Intent(mActivity, PhotoCropActivity.class);
                    intent.putExtra("SOURCE_URI", sourceUri);
                    startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
                }
                // falls through
            case CROP_PHOTO_REQUEST_CODE:
                // After starting the crop, control falls into this case. uploadFile runs only when
                // resultCode is 999, which RESULT_OK is not; the crop screen's result arrives
                // later under CROP_PHOTO_REQUEST_CODE.
                if (resultCode == 999) {
                    uploadFile();
                }
                break;
        }
    }

    /**
     * Uploads the image from CameraUtil.getImageFile() with application "xms", and the progress
     * callbacks only log. On code 1 the progress dialog stays open for HttpUpHead, which dismisses
     * it after sending the saved path. Any other code closes the dialog with a failure toast.
     */
    private void uploadFile() {
        String url = "http://img.example/upload.php";
        File file1 = CameraUtil.getImageFile();
        HashMap<String, String> params = new HashMap<>();
        params.put("application", "xms");
        showLoadingProgressDialog();
        mFileRequest.uploadFile(url, file1, params, new ProgressListener() {
            @Override
            public void onStart(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIStart()--currentBytes:" + currentBytes);

            }

            @Override
            public void onProgress(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIProgress()--currentBytes:" + currentBytes);

            }

            @Override
            public void onFinish(long currentBytes, long contentLength) {
                Log.i(TAG, "onUIFinish()--currentBytes:" + currentBytes);
            }

            @Override
            public void onCallBack(Entity entity) {
                if (entity.getCode() == 1) {
                    HttpUpHead(entity.getSavepath());
                } else {
                    dismissProgressDialog();
                    showToast("上传失败");
                }
            }
        });
    }

    /**
     * Registers an uploaded image path as the user's avatar, using a fresh GsonRequest. On code 1
     * it shows the image in the open nickname dialog, writes the path into the in-memory user, and
     * saves that user to preferences.
     */
    public void HttpUpHead(final String url) {
        GsonRequest gsonRequest = new GsonRequest(this);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("filepath", url);
        gsonRequest.function("http://app.example/index.php?g=Xmsapishopq&m=usermessage&a=change_avatar&", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    // mNickImageDialog is set here because this path starts only from its
                    // callImage.
                    mNickImageDialog.showImage(url);
                    UserCommon userCommon = AppApplication.app.getUserCommon();
                    userCommon.getData().setAvatar(url);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    showToast("上传成功");
                } else {
                    showToast("上传失败");
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast("上传失败");
            }
        });
    }

    /**
     * Saves the nickname entered in NickImageDialog. On code 1 it closes the dialog, updates and
     * stores the user's nickname, and opens the topic editor as checkNick does for code 1. The
     * server message is toasted whatever the code.
     */
    private void updateUserInfo(final String nick) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nick);
        showLoadingProgressDialog();
        mRequest.function("http://app.example/index.php?g=Xmsapishopq&m=login&a=save_user", params, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                if (entity.getCode() == 1) {
                    mNickImageDialog.dismiss();
                    AppApplication.app.getUserCommon().getData().setUser_nicename(nick);
                    SpUtil.putEntityPreferences(mActivity, AppApplication.app.getUserCommon());
                    Intent intent = new Intent(mActivity, InputTopicActivity.class);
                    intent.putExtra("Circle", mCircle);
                    intent.setAction(TOPIC);
                    startActivityForResult(intent, EDIT_TOPIC);
                }
                showToast(entity.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    /**
     * Asks the server whether the user may post. Code 1 opens the topic editor with mCircle. Code
     * 1000 opens a dialog for setting nickname and avatar, prefilled with any avatar returned. Any
     * other code toasts the message.
     */
    public void checkNick() {
        HashMap<String, String> params = new HashMap<String, String>();
        showLoadingProgressDialog();
        mRequest.function("http://app.example/index.php?g=Xmsapishopq&m=theme&a=checknickname", params, TopicDetailForm.class, new CallBack<TopicDetailForm>() {
            @Override
            public void onResponse(TopicDetailForm form) {
                dismissProgressDialog();
                if (form.getCode() == 1) {

                    Intent intent = new Intent(mActivity, InputTopicActivity.class);
                    intent.putExtra("Circle", mCircle);
                    intent.setAction(TOPIC);
                    startActivityForResult(intent, EDIT_TOPIC);

                } else if (form.getCode() == 1000) {
                    // A new dialog is built on each 1000 reply, replacing the field that
                    // HttpUpHead and updateUserInfo later use.
                    mNickImageDialog = new NickImageDialog(mActivity, new NickImageDialog.Callback() {
                        @Override
                        public void submit(final String nick) {
                            updateUserInfo(nick);
                        }

                        @Override
                        public void callImage() {
                            Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                            // 是否显示相机
                            intent.putExtra("show_camera", true);
                            // 最大图片选择数量
                            intent.putExtra("max_select_count", 1);
                            // 设置模式
                            intent.putExtra("select_count_mode", 0);
                            // Picker results return under REQUEST_IMAGE and lead to cropping in
                            // onActivityResult.
                            startActivityForResult(intent, REQUEST_IMAGE);
                        }
                    });
                    if (form.getData().getAvatar() != null) mNickImageDialog.showImage(form.getData().getAvatar());
                    mNickImageDialog.show();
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
     * Replaces any existing advert banner with a new one in bannerContainer and starts loading it.
     * Closing first keeps a single BannerView alive across rebinds of the top row. bannerContainer
     * must already be set, which TopHolder's constructor does before bindPosition calls this.
     */
    private void initBanner() {
        doCloseBanner();
        bv = new BannerView(this, ADSize.BANNER, AppConfig.APPID, AppConfig.BannerPosID2);
        bv.setRefresh(30);
        // The listener only logs whether an advert arrived.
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
        // Removes and destroys the advert banner so it is not left running after the activity.
        doCloseBanner();
    }

    /**
     * Tolerates a null container or banner, so it can run before any top row exists. bv is nulled
     * so that a second call does nothing to it.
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
