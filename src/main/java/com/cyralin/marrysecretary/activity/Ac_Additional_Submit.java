/*
 * Lets the user add a follow-up comment and satisfaction score to an order and posts them to the
 * backend. onCreate reads orderid, typeid and remarktype from the launching intent; remarktype 1
 * shows the five-star layout and hides the three-choice one. The rating bar and the radio group
 * both write into the shared score field, which starts at "0" to mean no choice yet. The submit
 * handler refuses to send while the comment is empty or score is still "0". A reply makes the
 * screen broadcast "refresh" and close.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Ac_Additional_Submit extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.rb_verysatisfied)
    RadioButton rbVerysatisfied;
    @Bind(R.id.rb_general)
    RadioButton rbGeneral;
    @Bind(R.id.rb_notsatisfied)
    RadioButton rbNotsatisfied;
    @Bind(R.id.rg_comment)
    RadioGroup rgComment;
    @Bind(R.id.ed_ad_comment)
    EditText edAdComment;
    @Bind(R.id.ll_add_comment)
    LinearLayout llAddComment;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    String orderid;
    Intent intent;
    @Bind(R.id.lay_five_star)
    LinearLayout lay_five_star;
    @Bind(R.id.lay_three_star)
    LinearLayout lay_three_star;
    @Bind(R.id.rb_coment)
    RatingBar rb_coment;
    /**
     * Sent as text. The rating bar stores the float's string, such as "4.0" for four stars, and
     * the radio group stores "1", "2" or "3". Whichever listener fired last decides the value.
     */
    String score;
    String typeid;
    String content;
    /**
     * Defaults to 0 when the intent lacks the extra, which leaves both rating layouts at the
     * visibility the layout gives them.
     */
    int remarktype;
    GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_additional_submit);
        ButterKnife.bind(this);
        initActionBar();
        score = "0";
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        typeid = intent.getStringExtra("typeid");
        remarktype = intent.getIntExtra("remarktype", 0);
        gsonRequest=new GsonRequest(mActivity);
        actionBarView.setTitle(getResString(R.string.additional_submit));
        if (remarktype == 1) {
            lay_three_star.setVisibility(View.GONE);
            lay_five_star.setVisibility(View.VISIBLE);
        }
        rb_coment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                score = String.valueOf(rating);
            }
        });
        rgComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's current checked id. Very satisfied maps to "1", general to "2"
                // and not satisfied to "3"; any other id keeps the previous score.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_verysatisfied:
                        score = "1";
                        break;
                    case R.id.rb_general:
                        score = "2";
                        break;
                    case R.id.rb_notsatisfied:
                        score = "3";
                        break;
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = edAdComment.getText().toString().trim();
                // The comment is trimmed first, so spaces alone count as empty. orderid and typeid
                // are sent as the intent carried them, without checks.
                if (content.isEmpty() || score.equals("0")) {
                    showToast("请输入评价信息并且选择满意度");
                }else {
                    HashMap<String, String> pramers = new HashMap<String, String>();
                    pramers.put("orderid", orderid);
                    pramers.put("score", score);
                    pramers.put("comment", content);
                    pramers.put("typeid", typeid);
                    SubmitComment(pramers);
                }


            }
        });
    }

    /**
     * Posts the map and parses the reply as Entity. The progress dialog is dismissed on both
     * paths. Every response, whatever its content, broadcasts "refresh", closes the screen and
     * shows the server message. A failure only dismisses the dialog, leaving the user on the form
     * to try again.
     */
    public void SubmitComment(HashMap<String, String> pramers) {
        showLoadingProgressDialog();
        gsonRequest.function("http://api.backend.example/index.php?g=Xmsapishopq&m=Myorders&a=remark_post&",pramers, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                Intent intent=new Intent();
                intent.setAction("refresh");
                sendBroadcast(intent);
                finish();
                showToast(result.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
            }
        });

    }
}
