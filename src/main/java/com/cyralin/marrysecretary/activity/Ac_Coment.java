/*
 * Shows and submits the order ratings, the written comment and an optional questionnaire for one
 * order. onCreate reads the order ids from the intent and starts the remark_list load; the reply
 * fills the rating lists, the questionnaire rows, any earlier replies and, depending on status,
 * either the input form or the stored comment. Rating taps land in the comment map and
 * questionnaire answers in the question map. On submit both maps must be complete before the
 * remark request goes out, and success broadcasts "refresh", sets the UPDATECOMMENT result and
 * moves on. The same "refresh" broadcast makes an open screen reload its data.
 */
package com.cyralin.marrysecretary.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.adapter.CommentAdapter;
import com.cyralin.marrysecretary.adapter.CommentOtherAdapter;
import com.cyralin.marrysecretary.adapter.TranslationAdapter;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomCommentOnClick;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.model.RemarkBean;
import com.cyralin.marrysecretary.model.RemarkListBean;
import com.cyralin.marrysecretary.model.ReplyBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.util.log.Tools;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Ac_Coment extends BaseActivity implements OnClickListener {
    @Bind(R.id.clv_comment)
    CustomListView clv_comment;
    @Bind(R.id.tv_commentuser)
    TextView tv_commentuser;
    @Bind(R.id.tv_commentdate)
    TextView tv_commentdate;
    @Bind(R.id.tv_commentcontent)
    TextView tv_commentcontent;
    @Bind(R.id.tv_second_commentcontent)
    TextView tv_second_commentcontent;
    @Bind(R.id.tv_add_commentdate)
    TextView tv_add_commentdate;
    @Bind(R.id.clv_beenCommented)
    CustomListView clv_beenCommented;
    @Bind(R.id.ll_nocomment)
    LinearLayout ll_nocomment;
    @Bind(R.id.ll_submit)
    LinearLayout ll_submit;
    @Bind(R.id.ll_beenCommented)
    LinearLayout ll_beenCommented;
    @Bind(R.id.ll_additional_submit)
    LinearLayout ll_additional_submit;
    @Bind(R.id.ll_usercallback)
    LinearLayout ll_usercallback;
    @Bind(R.id.ll_obstacle)
    LinearLayout ll_obstacle;
    @Bind(R.id.ed_comment)
    EditText ed_comment;
    @Bind(R.id.imageView)
    ImageView mImageView;
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.ed_comment_count)
    TextView mTvInputCount;
    @Bind(R.id.tv_questionnaire_des)
    TextView mTvQuestionnaireDes;
    @Bind(R.id.recycler_question)
    DragRecyclerView mRecyclerQuestion;
    @Bind(R.id.ll_questionnaire)
    LinearLayout mLlQuestionnaire;
    private Intent intent;
    private String orderid;
    private String shopid;
    private int remarktype;
    private int status;
    private String typeid;
    /**
     * Only one of commentAdapter and commentOtherAdapter is created, chosen by remarktype in
     * initView; the response callback uses the same test to pick which one to update.
     */
    private CommentAdapter commentAdapter;
    private CommentOtherAdapter commentOtherAdapter;
    private TranslationAdapter translationAdapter;
    private GsonRequest gsonRequest;
    private int maxNumber = 500;
    /**
     * Shared by index with customCommentOnClick, so the list given to the active adapter must stay
     * the one held here.
     */
    private ArrayList<RemarkBean> remarkBeans = new ArrayList<>();
    /**
     * Keys are "remarkid,repeatphotoid"; each is seeded with null when data loads and filled with
     * the tapped rating type, so checkComment rejects submission until every item has been rated.
     */
    private HashMap<String, String> comment = new HashMap<>();
    /**
     * Keys are question ids; values are the chosen option id, comma-joined ids for multiple
     * choice, or the typed text. Entries are written while rows are bound, so only questions
     * already bound are checked on submit.
     */
    private HashMap<String, String> question = new HashMap<>();
    private ArrayList<ReplyBean> replyBeans = new ArrayList<>();
    private RemarkListBean remarkListBean;
    /**
     * Becomes true only when the loaded data has status 0; it decides whether questionnaire rows
     * are editable and record answers.
     */
    boolean isComment;
    private QuestionAdapter mQuestionAdapter;

    private ArrayList<RemarkListBean.MyQustion> mQuestion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the ids exist, and before mImageView
        // is used in the switch below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_coment);
        initActionBar();
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        intent = getIntent();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        // Unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(myBroadcast, intentFilter);
        shopid = intent.getStringExtra("shopid");
        orderid = intent.getStringExtra("orderid");
        status = intent.getIntExtra("status", 0);
        typeid = intent.getStringExtra("typeid");
        remarktype = intent.getIntExtra("remarktype", 0);
        // Ids other than "1" to "4" leave the action bar title and image as they were.
        switch (typeid) {
            case "1":
                actionBarView.setTitle(getResString(R.string.service_comment));
                mImageView.setImageResource(R.drawable.order_service_logo);
                break;
            case "2":
                actionBarView.setTitle(getResString(R.string.skills_comment));
                mImageView.setImageResource(R.drawable.order_remark2);
                break;
            case "3":
                actionBarView.setTitle(getResString(R.string.comprehensive_comment));
                mImageView.setImageResource(R.drawable.order_remark3);
                break;
            case "4":
                actionBarView.setTitle("数码评价");
                mImageView.setImageResource(R.drawable.order_remark4);
                break;
        }
        // The request callback writes into the adapters that initView creates, so initView must
        // have run by the time a response is handled.
        ComentHttpRequest();
        initView();
        // Status 3 offers a follow-up comment screen; a loaded reply list later hides this button
        // again.
        if (status == 3) {
            ll_additional_submit.setVisibility(View.VISIBLE);
            ll_additional_submit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent();
                    intent.putExtra("remarktype", remarktype);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("typeid", typeid);
                    intent.putExtra("remarktype", remarktype);
                    openActivityIntent(Ac_Additional_Submit.class, intent);
                }
            });
        }
    }

    public void initView() {
        mQuestionAdapter = new QuestionAdapter();
        mRecyclerQuestion.setAdapter(mQuestionAdapter);
        // swallow clicks on the overlay
        ll_obstacle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // remarktype 0 selects CommentAdapter and any other value CommentOtherAdapter; both
        // receive customCommentOnClick so taps reach the comment map.
        if (remarktype == 0) {
            commentAdapter = new CommentAdapter(this, remarkBeans, status, customCommentOnClick);
            clv_comment.setAdapter(commentAdapter);
        } else {
            commentOtherAdapter = new CommentOtherAdapter(this, remarkBeans, status, customCommentOnClick);
            clv_comment.setAdapter(commentOtherAdapter);
        }
        translationAdapter = new TranslationAdapter(this, replyBeans);
        clv_beenCommented.setAdapter(translationAdapter);
    }





    /**
     * Loads the order's rating items, questionnaire, replies and earlier comment, then switches
     * the screen between comment mode (status 0) and view mode. Also rerun by the "refresh"
     * receiver.
     */
    public void ComentHttpRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeid", typeid);
        params.put("status", String.valueOf(status));
        Log.e(TAG, "status " + status);
        params.put("shopid", shopid);
        params.put("orderid", orderid);
        // Skips the request when the activity is closing, so no progress dialog is shown on a
        // finishing screen.
        if (isFinishing()) return;
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Myorders&a=remark_list&token=YOUR_API_TOKEN&",
                params, RemarkListBean.class, new CallBack<RemarkListBean>() {
            @Override
            public void onResponse(RemarkListBean result) {
                dismissProgressDialog();
                remarkListBean = result;
                mQuestion = remarkListBean.getQuestion();
                //问卷
                if(!Tools.isEmpty(mQuestion)) {
                    mLlQuestionnaire.setVisibility(View.VISIBLE);
                    mQuestionAdapter.refresh(mQuestion);
                    mTvQuestionnaireDes.setText(remarkListBean.getQuestionkey());
                }
                if (remarkListBean != null) {
                    if (remarkListBean.getRemark() != null) {
                        // The field is replaced by the response list before seeding, so
                        // customCommentOnClick indexes the same list the adapter shows.
                        remarkBeans = remarkListBean.getRemark();
                        for (RemarkBean remarkBean : remarkBeans) {
                            // Seeding with null makes each item count as unrated; a reload keeps
                            // keys from earlier loads alongside the new ones.
                            comment.put(remarkBean.getRemarkid() + "," + remarkBean.getRepeatphotoid(), null);
                        }
                        if (remarktype == 0) {
                            commentAdapter.setList(remarkBeans);
                        } else {
                            commentOtherAdapter.setList(remarkBeans);
                        }
                    }
                    if (remarkListBean.getReply() != null && remarkListBean.getReply().size() > 0) {
                        clv_beenCommented.setVisibility(View.VISIBLE);
                        replyBeans = remarkListBean.getReply();
                        translationAdapter.setList(replyBeans);
                        // Having replies marks the result as UPDATECOMMENT for the caller.
                        setResult(UPDATECOMMENT);
                    }
                    if (remarkListBean.getReply() != null) {
                        ll_additional_submit.setVisibility(View.GONE);
                        // The second reply texts are filled in only when a secondreply object is present.
                        if (remarkListBean.getSecondreply() != null) {
                            tv_second_commentcontent.setText(remarkListBean.getSecondreply().getSecondcomment());
                            tv_add_commentdate.setText(remarkListBean.getSecondreply().getAddtime());
                        }
                    }
                    // Status 0 means no comment yet: the form and submit button show and the
                    // click-blocking overlay is removed. Any other status shows the stored user
                    // name, time and comment instead.
                    if (status == 0) {
                        isComment = true;
                        ll_submit.setVisibility(View.VISIBLE);
                        ll_nocomment.setVisibility(View.VISIBLE);
                        ll_submit.setOnClickListener(Ac_Coment.this);
                        ll_obstacle.setVisibility(View.GONE);
                    } else {
                        ll_beenCommented.setVisibility(View.VISIBLE);
                        tv_commentuser.setText(remarkListBean.getUsername());
                        tv_commentdate.setText(remarkListBean.getAddtime());
                        tv_commentcontent.setText(remarkListBean.getComment());
                    }
                    // The follow-up block shows only when secondreply exists and its text is not
                    // blank after trimming.
                    if (remarkListBean.getSecondreply() != null && !remarkListBean.getSecondreply().getSecondcomment().trim().isEmpty()) {
                        ll_usercallback.setVisibility(View.VISIBLE);
                    } else {
                        ll_usercallback.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_Coment.this, error).show();

            }
        });
    }

    /**
     * Joins option ids with commas in list order, e.g. ["12","15"] gives "12,15"; a list that
     * Tools.isEmpty reports empty gives "", which checkQuestion treats as unanswered.
     */
    private String jointOptions(ArrayList<String> multiple) {

        StringBuffer tag = new StringBuffer("");
        if(Tools.isEmpty(multiple)) return tag.toString();
        for (int i = 0; i < multiple.size(); i++) {
            String id = multiple.get(i);
            if(i==0){
                tag.append(id);
            }else{
                tag.append("," + id);
            }
        }
        return  tag.toString();
    }

    /**
     * Sends the completed comment. The submit listener is removed while the request runs so
     * repeated taps cannot send it twice, and both callbacks put it back.
     */
    public void ComentContentHttpRequest(HashMap<String, String> params) {
        ll_submit.setOnClickListener(null);
        showLoadingProgressDialog();
        // Adds a device id built by getDeivceId to the caller's params map.
        params.put("deviceid", getDeivceId(mActivity));
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=myorders&a=remark&token=YOUR_API_TOKEN&",
                params, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                ll_submit.setOnClickListener(Ac_Coment.this);
                dismissProgressDialog();
                // Code 1 is success: the "refresh" broadcast lets listening screens reload, typeid
                // "1" also sets the application's order flag, and the screen then opens the
                // success page and finishes. Any other code shows the server message and stays.
                if (result.getCode() == 1) {
                    intent = new Intent();
                    intent.setAction("refresh");
                    if ("1".equals(typeid)) {
                        AppApplication.app.setOrderNullAction(true);
                    }
                    sendBroadcast(intent);
                    setResult(UPDATECOMMENT);
                    openActivity(Ac_ComentSuccess.class);
                    finish();
                } else {
                    CustomToast.makeText(Ac_Coment.this, result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                ll_submit.setOnClickListener(Ac_Coment.this);
                CustomToast.makeText(Ac_Coment.this, error).show();
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_submit:
                // The rating check runs first; its toast explains the failure, so a null result
                // just ends the click.
                if (checkComment() == null) {
                    break;
                }
                if (!TextUtils.isEmpty(ed_comment.getText()) && !"null".equals(ed_comment.getText())) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderid", orderid);
                    params.put("typeid", typeid);
                    params.put("shopid", shopid);
                    params.put("comment", ed_comment.getText().toString().trim());
                    // checkComment is called again here; each call rebuilds a fresh JSONObject
                    // from the comment map.
                    params.put("remark", checkComment().toString());

                    Log.d("JSONObject",checkComment().toString());
                    // Questionnaire answers are required and sent only when the loaded data had
                    // questions.
                    if(!Tools.isEmpty(mQuestion)){
                        if (checkQuestion() == null) {
                            break;
                        }
                        params.put("question", checkQuestion().toString());
                    }
                    ComentContentHttpRequest(params);
                } else {
                    CustomToast.makeText(Ac_Coment.this, "请填写意见之后再提交").show();
                }
                break;
        }
    }

    /**
     * Returns null after a toast if any recorded answer is empty or "null"; otherwise builds one
     * JSON object keyed by question id. Questions never bound have no entry and are not checked.
     */
    private JSONObject checkQuestion() {
        for (String key : question.keySet()) {
            // Text questions (type 3) are checked and sent like the others, with the typed text.
            if (TextUtils.isEmpty(question.get(key)) || "null".equals(question.get(key))) {
                CustomToast.makeText(Ac_Coment.this, "请完成所有问卷之后再提交").show();
                return null;
            }
        }
        JSONObject jsonObject = new JSONObject();
        // Runs only after every value passed the first loop, so the object is either complete or
        // not built at all.
        for (String key : question.keySet()) {
            try {
                jsonObject.put(key, question.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * 检测评论选项
     *
     * @return JSonObject
     */
    public JSONObject checkComment() {
        // Any key still holding its seeded null, or an empty or "null" value, fails the check.
        for (String key : comment.keySet()) {
            if (TextUtils.isEmpty(comment.get(key)) || "null".equals(comment.get(key))) {
                CustomToast.makeText(Ac_Coment.this, "请完成所有评分之后再提交").show();
                return null;
            }
        }
        // Values are the rating types as strings, e.g. key "8,3" with value "2".
        JSONObject jsonObject = new JSONObject();
        for (String key : comment.keySet()) {
            try {
                jsonObject.put(key, comment.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Called by the rating adapters with a row position and rating type; the type is stored as
     * text under that row's "remarkid,repeatphotoid" key.
     */
    private CustomCommentOnClick customCommentOnClick = new CustomCommentOnClick() {
        @Override
        public void click(int position, int type) {
            comment.put(remarkBeans.get(position).getRemarkid() + "," + remarkBeans.get(position).getRepeatphotoid(), type + "");
        }
    };
    /**
     * Result code set for the caller after replies load or a comment is sent.
     */
    public static final int UPDATECOMMENT = 1021;
    protected BroadcastReceiver myBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only the "refresh" action is registered, and it reloads the data.
            if (action.equals("refresh")) {
                ComentHttpRequest();
            }
        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(myBroadcast);
        super.onDestroy();
    }


    /**
     * Builds a device id from three values: the phone's device id, the SIM serial and ANDROID_ID.
     * Each is prefixed with "" so a null reads as the text "null". The ANDROID_ID hash fills the
     * high 64 bits of the UUID, and the low 64 bits take the device id hash shifted left 32 ORed
     * with the serial hash.
     */
    public static String getDeivceId(Context mActivity) {

        final TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + Settings.Secure.getString(mActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)
                | tmSerial.hashCode());
        String deviceId = deviceUuid.toString();

        return deviceId;
    }

    /**
     * Lists questionnaire questions from mTList, the list passed to refresh, and writes answers
     * into the activity's question map as rows bind.
     */
    public class QuestionAdapter extends MyBaseAdapter<RemarkListBean.MyQustion> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with no parent, so the row layout is built without the RecyclerView's
            // layout params.
            View view = View.inflate(viewGroup.getContext(), R.layout.qusiton_item, null);
            return new myViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            myViewHolder holder = (myViewHolder) viewHolder;
            // All per-row work happens in bindPosition, which reruns for every visible row after
            // each notifyDataSetChanged.
            holder.bindPosition(i);
        }

        public class myViewHolder extends RecyclerView.ViewHolder {
            Context mContext;
            @Bind(R.id.ll_root)
            LinearLayout mLlRoot;
            @Bind(R.id.tv_position)
            TextView mTvPosition;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.ll_options)
            LinearLayout mLlOptions;
            @Bind(R.id.et_input)
            EditText mEtInput;
            @Bind(R.id.tv_total_number)
            TextView mTvTotalNumber;
            @Bind(R.id.rl_input)
            RelativeLayout mRlInput;

            public myViewHolder(View itemView) {
                super(itemView);
                // The context is kept for inflating option rows in bindPosition.
                mContext = itemView.getContext();
                ButterKnife.bind(this, itemView);
                // Only text questions show the input, so what it holds is the bound text
                // question's answer.
                mEtInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // mQustion is read when the text changes, so the answer goes to whichever
                        // question this holder is bound to at that moment.
                        question.put(mQustion.getId(), s.toString());
                    }
                });
            }

            private RemarkListBean.MyQustion mQustion;

            /**
             * Rebuilds the row for question i: number, coloured title, then options or text input
             * by question type, and records the current answer in question.
             */
            public void bindPosition(int i) {
                // The first row uses the bg2 drawable; every other row has a white background.
                if (i == 0) {
                    mLlRoot.setBackgroundResource(R.drawable.bg2);
                } else {
                    mLlRoot.setBackgroundColor(getResources().getColor(R.color.white));
                }
                mQustion = mTList.get(i);
                int position = i + 1;
                mTvPosition.setText(position + ".");
                final String type = mQustion.getQuestiontype();
                // Option views are rebuilt from scratch each bind, so recycled holders keep no
                // options from a previous question.
                mLlOptions.removeAllViews();
                final ArrayList<RemarkListBean.MyQustion.ZI> zi = mQustion.getZi();
                switch (type) {
                    case "1":
                        // Single choice. The span colours only the trailing "*".
                        SpannableString spannableString = new SpannableString(mQustion.getTitle() + " *");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e64b50")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvTitle.setText(spannableString);
                        mLlOptions.setVisibility(View.VISIBLE);
                        mRlInput.setVisibility(View.GONE);
                        // Starts the answer empty; it becomes the checked option's id only in
                        // comment mode, so a question with nothing chosen fails checkQuestion.
                        question.put(mQustion.getId(), "");
                        for (int j = 0; j < zi.size(); j++) {
                            final RemarkListBean.MyQustion.ZI z = zi.get(j);
                            String content = z.getContent();
                            boolean checked = z.getChecked().equals("1");

                            View view = LinearLayout.inflate(mContext, R.layout.options_item, null);
                            ImageView mIvIndicator = (ImageView) view.findViewById(R.id.iv_indicator);
                            TextView mTvDes = (TextView) view.findViewById(R.id.tv_des);
                            mTvDes.setText(content);
                            // In comment mode a checked option shows icon_checked and an unchecked
                            // one shows unchecked; in view mode only checked options change icon,
                            // to coment_selected.
                            if (checked) {
                                if (isComment) {
                                    mIvIndicator.setImageResource(R.drawable.icon_checked);
                                    question.put(mQustion.getId(),z.getQuestionzid());
                                } else {
                                    mIvIndicator.setImageResource(R.drawable.coment_selected);
                                }
                            } else {
                                if (isComment) {
                                    mIvIndicator.setImageResource(R.drawable.unchecked);
                                }
                            }
                            view.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   // Every option is cleared first, so z reads "0" and the toggle
                                   // below always leaves it selected: a tap picks that option and
                                   // deselects the rest.
                                   for (RemarkListBean.MyQustion.ZI zi : zi) {
                                        zi.setChecked("0");
                                    }
                                    z.setChecked(z.getChecked().equals("1") ? "0" : "1");
                                    // Rebinding the list redraws the icons and rewrites this
                                    // question's answer from the new checked flags.
                                    notifyDataSetChanged();
                                }
                            });
                            mLlOptions.addView(view);
                        }
                        break;
                    case "2":
                        // Multiple choice. The span covers the last six characters, from the "*"
                        // through the bracketed tag that follows it.
                        SpannableString spannableString1 = new SpannableString(mQustion.getTitle() + " *" + "[多选题]");
                        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#e64b50")), spannableString1.length() - 6, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvTitle.setText(spannableString1);
                        mLlOptions.setVisibility(View.VISIBLE);
                        mRlInput.setVisibility(View.GONE);
                        // Collects checked option ids in display order; only filled in comment
                        // mode.
                        final ArrayList<String> mutiple = new ArrayList<>();
                        for (int j = 0; j < zi.size(); j++) {
                            final RemarkListBean.MyQustion.ZI z = zi.get(j);
                            String content = z.getContent();
                            boolean checked = z.getChecked().equals("1");

                            View view = LinearLayout.inflate(mContext, R.layout.options_item, null);
                            ImageView mIvIndicator = (ImageView) view.findViewById(R.id.iv_indicator);
                            TextView mTvDes = (TextView) view.findViewById(R.id.tv_des);
                            mTvDes.setText(content);
                            if (checked) {
                                if (isComment) {
                                    mIvIndicator.setImageResource(R.drawable.icon_checkde_01);
                                    mutiple.add(z.getQuestionzid());
                                } else {
                                    mIvIndicator.setImageResource(R.drawable.coment_selected);
                                }
                            } else {
                                if (isComment) {
                                    mIvIndicator.setImageResource(R.drawable.unchecked);
                                }
                            }
                            view.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Toggles just this option, leaving the others as they are;
                                    // the rebind then rejoins the checked ids.
                                    z.setChecked(z.getChecked().equals("1") ? "0" : "1");
                                    notifyDataSetChanged();
                                }
                            });
                            mLlOptions.addView(view);
                        }

                        // E.g. options 4 and 7 checked gives "4,7"; none checked gives "", which
                        // blocks submission.
                        question.put(mQustion.getId(), jointOptions(mutiple));
                        break;
                    // Text answer. The option list is hidden and the input shown.
                    case "3":
                        SpannableString spannableString2 = new SpannableString(mQustion.getTitle() + " *");
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#e64b50")), spannableString2.length() - 1, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvTitle.setText(spannableString2);
                        mLlOptions.setVisibility(View.GONE);
                        mRlInput.setVisibility(View.VISIBLE);
                        // Shows the answer typed so far, else the stored one; the watcher above
                        // writes it into question.
                        mEtInput.setText(question.containsKey(mQustion.getId()) ? question.get(mQustion.getId()) : mQustion.getContent());
                        // Only comment mode allows editing; view mode disables the input and hides
                        // the mTvTotalNumber view.
                        if (isComment) {
                            mEtInput.setEnabled(true);
                            mEtInput.setBackgroundResource(R.drawable.button_gray);
                        } else {
                            mEtInput.setEnabled(false);
                            mTvTotalNumber.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }
}
