/*
 * Shows the comment thread of one post, with its like and comment counts and a box for posting a
 * comment. All loading goes through getPostComment: "up" fetches page 1 and replaces the rows,
 * while "down" asks for the next page. "down" uses the page data of the last response kept in
 * postsComments, so a load-more needs an earlier successful response. Sending a comment and
 * tapping like each make one request and, on success, start an auto-refresh that reloads page 1
 * along with the counts and like status. The comments list is shared with the adapter; it is
 * changed in place and handed back to the adapter after each response.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.HotCommentsAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.PostsComments;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.refresh.OnLoadMoreListener;
import com.cyralin.marrysecretary.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Ac_HotComments extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @Bind(R.id.lv_hotcomments)
    ListView lv_hotcomments;
    @Bind(R.id.et_comments)
    EditText et_comments;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.ll_noFocus)
    LinearLayout ll_noFocus;
    @Bind(R.id.ll_praise)
    LinearLayout ll_praise;
    @Bind(R.id.ll_comments)
    LinearLayout ll_comments;
    @Bind(R.id.tv_praiseCount)
    TextView tv_praiseCount;
    @Bind(R.id.tv_commentsCount)
    TextView tv_commentsCount;
    @Bind(R.id.iv_praise)
    ImageView iv_praise;
    @Bind(R.id.iv_comments)
    ImageView iv_comments;
    @Bind(R.id.ll_nulldata)
    LinearLayout ll_nulldata;

    /**
     * Built with this activity in onCreate and used for all three requests.
     */
    private GsonRequest gsonRequest;
    SwipeRefreshHelper swipeRefreshHelper;

    private Intent intent;
    private String id;

    private HotCommentsAdapter commentAdapter;
    /**
     * Rows shown by the list. A successful refresh clears them, and each response that carries
     * comments appends to them.
     */
    private ArrayList<PostsComments.Comments> comments = new ArrayList<>();
    /**
     * Last successful response; its page data drives the next "down" request.
     */
    private PostsComments postsComments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hot_comments);
        // Must follow setContentView, since the fields are looked up in the layout that was just
        // set.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("评论");
        intent = getIntent();
        // The post id read here is sent as posts_id by all three requests.
        id = intent.getStringExtra("id");
        gsonRequest = new GsonRequest(this);
        // Pull-to-refresh asks for page 1 and load-more at the list's end asks for the next page;
        // both go through getPostComment.
        swipeRefreshHelper = new SwipeRefreshHelper(sw_refresh);
        swipeRefreshHelper.setLoadMoreEnable(true);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getPostComment("up");
            }
        });
        swipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getPostComment("down");
            }
        });
        commentAdapter = new HotCommentsAdapter(this, comments);
        lv_hotcomments.setAdapter(commentAdapter);
        // Posting to the list queues the first refresh until the view is attached, instead of
        // starting it inside onCreate.
        lv_hotcomments.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshHelper.autoRefresh();
            }
        });

        // While the box has focus, the send button replaces the like/comment bar ll_noFocus;
        // losing focus restores the bar.
        et_comments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) et_comments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    ll_noFocus.setVisibility(View.GONE);
                    tv_send.setVisibility(View.VISIBLE);
                } else {
                    ll_noFocus.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                }
            }
        });
        tv_send.setOnClickListener(this);
        ll_praise.setOnClickListener(this);
        ll_comments.setOnClickListener(this);
        // Any touch on the list drops focus from the comment box, shows the bar again and hides
        // the keyboard. Returning false leaves the event unconsumed, so the list still scrolls and
        // handles the touch itself.
        lv_hotcomments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_comments.clearFocus();
                InputMethodManager imm = (InputMethodManager) et_comments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                ll_noFocus.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(et_comments.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Loads one page of comments and also updates the like count, comment count and like status.
     * "up" sends page 1, while "down" sends the last response's pagetime and the page after it.
     * Any other type sends neither page key. posts_id is always added, and a loading dialog stays
     * up until the response or the failure arrives.
     */
    public void getPostComment(String type) {
        HashMap<String, String> parmars = new HashMap<String, String>();
        switch (type) {
            case "up":
                //refresh data
                parmars.put("page", "1");
                break;
            case "down":
                //load more data
                parmars.put("pagetime", postsComments.getPage().getPagetime());
                parmars.put("page", postsComments.getPage().getPage() + 1 + "");
                break;
        }
        parmars.put("posts_id", id);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=article&a=getPostsComment", parmars, PostsComments.class, new CallBack<PostsComments>() {
            @Override
            public void onResponse(PostsComments result) {
                dismissProgressDialog();
                // Counts and like status are taken from every response, so a load-more updates
                // them as well.
                tv_praiseCount.setText(result.getPosts().getPost_like());
                tv_commentsCount.setText(result.getPosts().getComment_count());
                // Like status "1" and "2" each set an icon and a text colour; any other value
                // leaves both as they were.
                switch (result.getPosts().getLike_status()) {
                    case "1":
                        iv_praise.setImageResource(R.drawable.ic_praise_un);
                        tv_praiseCount.setTextColor(getResources().getColor(R.color.text_e7));
                        break;
                    case "2":
                        iv_praise.setImageResource(R.drawable.ic_praise);
                        tv_praiseCount.setTextColor(getResources().getColor(R.color.t727272));
                        break;
                }
                // onFailure makes the same completion call, so the helper's indicator stops
                // whichever way the request ends.
                switch (type) {
                    case "up":
                        swipeRefreshHelper.refreshComplete();
                        // A refresh drops the old rows once page 1 has arrived, so page 1 replaces
                        // the list instead of being appended to it.
                        Ac_HotComments.this.comments.clear();
                        break;
                    case "down":
                        swipeRefreshHelper.loadMoreComplete(true);
                        break;
                }
                // Kept so that the next "down" request continues from this response's page.
                Ac_HotComments.this.postsComments = result;
                // A null comment list stops load-more, and shows the empty view only when no rows
                // have been loaded.
                if (result.getComments() == null) {
                    if (Ac_HotComments.this.comments.isEmpty()) {
                        ll_nulldata.setVisibility(View.VISIBLE);
                        lv_hotcomments.setVisibility(View.INVISIBLE);
                    }
                    swipeRefreshHelper.setNoMoreData();
                } else if (result.getComments().size() < 10) {
                    ll_nulldata.setVisibility(View.GONE);
                    lv_hotcomments.setVisibility(View.VISIBLE);
                    swipeRefreshHelper.setNoMoreData();
                    Ac_HotComments.this.comments.addAll(result.getComments());
                } else {
                    ll_nulldata.setVisibility(View.GONE);
                    lv_hotcomments.setVisibility(View.VISIBLE);
                    Ac_HotComments.this.comments.addAll(result.getComments());
                }
                // Runs after every branch, including the one that adds nothing, so the adapter
                // always gets the current rows.
                commentAdapter.setData(Ac_HotComments.this.comments);
            }

            // A failure leaves the rows and counts unchanged; only the indicator stops and the
            // error text appears in a toast.
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                switch (type) {
                    case "up":
                        swipeRefreshHelper.refreshComplete();
                        break;
                    case "down":
                        swipeRefreshHelper.loadMoreComplete(true);
                        break;
                }
                CustomToast.makeText(Ac_HotComments.this, error).show();
            }
        });
    }

    /**
     * A tap on ll_praise sends a like request, and a tap on tv_send posts the typed text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_praise:
                praise();
                break;
            case R.id.tv_send:
                // Only zero-length text is refused with a toast; text made only of spaces is still
                // sent.
                if (et_comments.getText().toString().isEmpty()) {
                    CustomToast.makeText(Ac_HotComments.this, "请添加评论信息").show();
                    return;
                }
                sendComment(et_comments.getText().toString());
                break;
        }
    }

    //发送评论
    public void sendComment(String message) {
        // On success the box is emptied and loses focus, which through the focus listener brings
        // back the bar and hides send. The thread is then reloaded from page 1. On failure only
        // the dialog closes, and the typed text stays in the box.
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("posts_id", id);
        parmars.put("content", message);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=article&a=postsCommentPost", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                et_comments.setText("");
                et_comments.clearFocus();
                lv_hotcomments.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshHelper.autoRefresh();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    //点赞
    public void praise() {
        // The local views are not changed here. On success, a reload of page 1 brings the like
        // count, icon and colour from the server; a failure only closes the dialog.
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("posts_id", id);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=article&a=postsSetLike", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                lv_hotcomments.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshHelper.autoRefresh();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }
}
