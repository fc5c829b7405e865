/*
 * Shows a hot-news article in a WebView and lets the user like it, comment on it, share it or open
 * its comments. onCreate reads url, name and id from the launching intent, binds the views, wires
 * the listeners and loads the page, and getInfo fetches the post's like and comment counts plus
 * share data into postsInfoBean. A like posts the id and then refreshes the counts through
 * getInfo, while a sent comment opens Ac_HotComments and closes this screen. Scripts in the page
 * can call back through JsInterface to open store, case, goods or comment screens.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_GoodsDetails;
import com.cyralin.marrysecretary.activity.Ac_ShopCaseDetails;
import com.cyralin.marrysecretary.activity.Ac_ShopDetails;
import com.cyralin.marrysecretary.common.CustomShareBoard;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.PostsInfoBean;
import com.cyralin.marrysecretary.model.ShareMessage;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 热点新闻详情
 */
public class Ac_HotNewsDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Points at the most recently created instance; onCreate assigns it and nothing in this class
     * clears it.
     */
    public static Ac_HotNewsDetail instance;
    @Bind(R.id.webcontent)
    WebView webcontent;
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
    private Intent intent;
    @Bind(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;

    /**
     * Extras from the launching intent: url is loaded into the WebView and reloaded on
     * pull-to-refresh, name becomes the title, and id is sent as posts_id in every request and
     * passed on to Ac_HotComments.
     */
    private String url;
    private String name;
    private String id;
    private SwipeRefreshHelper swipeRefreshHelper;
    private GsonRequest gsonRequest;
    /**
     * Null until getInfo succeeds, so the share button does nothing before the first response
     * arrives.
     */
    private PostsInfoBean postsInfoBean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotnews_detail);
        // Views are bound here, so every line below that touches a view field must come after this
        // call.
        ButterKnife.bind(this);
        instance = this;
        intent = getIntent();
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("name");
        id = intent.getStringExtra("id");

        initActionBar();
        // The right action-bar menu opens a share board at the bottom of the window, filled with
        // the title, text, link and image of the post's share message.
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postsInfoBean != null) {
                    ShareMessage message = postsInfoBean.getSharemessage();
                    CustomShareBoard shareBoard = new CustomShareBoard(mActivity, message.getShareTitle(), message.getShareText(), message.getShareURL(), message.getShareImage());
                    shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }
        });
        // Created before initWeb because the WebViewClient's onPageStarted calls refreshComplete
        // on this helper.
        swipeRefreshHelper = new SwipeRefreshHelper(sw_refresh);


        actionBarView.setTitle(name);
        gsonRequest = new GsonRequest(this);
        // Focusing the comment box swaps the praise/comments bar (ll_noFocus) for the send button
        // and raises the keyboard; losing focus reverses both and hides the keyboard, which is
        // also the path taken by clearFocus after a comment is sent.
        et_comments.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) et_comments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    ll_noFocus.setVisibility(View.GONE);
                    tv_send.setVisibility(View.VISIBLE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ll_noFocus.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(et_comments.getWindowToken(), 0);
                }
            }
        });
        tv_send.setOnClickListener(this);
        ll_praise.setOnClickListener(this);
        ll_comments.setOnClickListener(this);
        initWeb(url);

        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                webcontent.loadUrl(url);
            }
        });
        // Posted to the view's message queue, so this loadUrl runs after onCreate returns; the
        // page is therefore requested twice at start, once by initWeb and once here.
        sw_refresh.post(new Runnable() {
            @Override
            public void run() {
                webcontent.loadUrl(url);
            }
        });

        getInfo();
    }


    /**
     * Sets up the WebView for a mobile layout, JavaScript and zoom, installs the client and the JS
     * bridge, then loads the given url; the only caller here passes the url field.
     */
    public void initWeb(String url) {
        WebSettings settings = webcontent.getSettings();
        settings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);//设置适应Html5.重点是这个设置项
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//加载进来的页面自适应手机屏幕
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // A default zoom is picked only for the densities 120, 160 and 240 (ldpi, mdpi, hdpi); any
        // other value, such as 320 or 480, keeps the WebView's default zoom.
        if (mDensity == 120) {
            settings.setDefaultZoom(ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            settings.setDefaultZoom(ZoomDensity.FAR);
        }
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);    //设置网页缩放的空间，最直观的感觉就是放大缩小按钮

        webcontent.setWebViewClient(new WebViewClient() {

            // Returning true for any scheme other than http: or https:, for example tel:, stops
            // the WebView from navigating and nothing else handles the link, so the tap is
            // dropped. http and https return false and load inside this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    return true;
                } else
                    return false;
            }

            // The refresh spinner stops as soon as a page starts loading, not when it finishes.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                swipeRefreshHelper.refreshComplete();
            }


            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Exposes JsInterface to page scripts as the global AndroidWebView, so a page can call
        // AndroidWebView.showInfoFromJs(type, id); only methods marked @JavascriptInterface are
        // reachable.
        webcontent.addJavascriptInterface(new JsInterface(this), "AndroidWebView");

        webcontent.loadUrl(url);
    }


    /**
     * Back walks the WebView's history first and consumes the key. With no history left it loads
     * about:blank, calls finish, and still passes the key on to super.onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webcontent.canGoBack()) {
                webcontent.goBack();
                return true;
            } else {
                webcontent.loadUrl("about:blank");
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // Only a completely empty box is rejected with a toast; text made only of spaces
                // is sent as is.
                if (et_comments.getText().toString().isEmpty()) {
                    CustomToast.makeText(this, "请添加评论信息").show();
                } else {
                    sendComment(et_comments.getText().toString());
                }

                break;
            case R.id.ll_praise:
                praise();
                break;
            case R.id.ll_comments:
                Intent intent = new Intent(this, Ac_HotComments.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the comment with the post id. On success the box is cleared and unfocused,
     * Ac_HotComments is opened for the same id and this activity finishes. On failure only the
     * dialog is dismissed and the typed text stays.
     */
    public void sendComment(String comment) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("posts_id", id);
        parmars.put("content", comment);

        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=article&a=postsCommentPost", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {

                dismissProgressDialog();
                et_comments.setText("");
                et_comments.clearFocus();
                Intent intent = new Intent(Ac_HotNewsDetail.this, Ac_HotComments.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();

            }
        });
    }


    /**
     * Sends a like for the post, then calls getInfo so the count, icon and color come from the
     * server's reply rather than being changed locally.
     */
    public void praise() {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("posts_id", id);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=article&a=postsSetLike", parmars, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                getInfo();
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the post's details into postsInfoBean, which the share button reads, and fills the
     * like and comment counts.
     */
    public void getInfo() {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("posts_id", id);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=article&a=getPostsInfo", parmars, PostsInfoBean.class, new CallBack<PostsInfoBean>() {
            @Override
            public void onResponse(PostsInfoBean result) {
                dismissProgressDialog();
                postsInfoBean = result;
                if (postsInfoBean != null && postsInfoBean.getPosts() != null) {
                    tv_praiseCount.setText(postsInfoBean.getPosts().getPost_like());
                    tv_commentsCount.setText(postsInfoBean.getPosts().getComment_count());
                    // like_status "1" shows ic_praise_un with color text_e7, and "2" shows
                    // ic_praise with t727272; any other value leaves the icon and color unchanged.
                    switch (postsInfoBean.getPosts().getLike_status()) {
                        case "1":
                            iv_praise.setImageResource(R.drawable.ic_praise_un);
                            tv_praiseCount.setTextColor(getResources().getColor(R.color.text_e7));
                            break;
                        case "2":
                            iv_praise.setImageResource(R.drawable.ic_praise);
                            tv_praiseCount.setTextColor(getResources().getColor(R.color.t727272));
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Bridge called from page JavaScript. Type "1" opens Ac_ShopDetails with store_id, "2" opens
     * Ac_ShopCaseDetails with case_id, "3" opens Ac_GoodsDetails with goods_id, and "4" opens
     * Ac_HotComments with id. Any other type leaves intent null and nothing opens; for example
     * showInfoFromJs("3", "57") starts Ac_GoodsDetails with goods_id "57". The WebView calls these
     * methods on its own thread, not the main thread.
     */
    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showInfoFromJs(String type, String id) {
            Intent intent = null;
            switch (type) {
                case "1":
                    intent = new Intent();
                    intent.setClass(mContext, Ac_ShopDetails.class);
                    intent.putExtra("store_id", id);
                    break;
                case "2":
                    intent = new Intent(mContext, Ac_ShopCaseDetails.class);
                    intent.putExtra("case_id", id);
                    break;
                case "3":
                    intent = new Intent();
                    intent.setClass(mContext, Ac_GoodsDetails.class);
                    intent.putExtra("goods_id", id);
                    break;
                case "4":
                    intent = new Intent();
                    intent.setClass(mContext, Ac_HotComments.class);
                    intent.putExtra("id", id);
                    break;

            }

            if (intent != null) {
                Ac_HotNewsDetail.this.startActivity(intent);
            }
        }
    }


}
