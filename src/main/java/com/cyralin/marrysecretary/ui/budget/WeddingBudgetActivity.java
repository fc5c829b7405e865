/*
 * Shows the stored user's budget plans in a RecyclerView under an optional picture and text taken
 * from baseinfo. With no stored user data, onCreate sends the user to login and stops. Otherwise
 * requestList posts the user id to budgetplanlist and fills the header, the adapter and the empty
 * label. Both the add button and a row tap start BudgetInfoActivity for REQ_PLAN, and a RESULT_OK
 * return triggers requestList again.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.Ac_LoginActivity;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.marrysecretary.model.WeddingBudgetForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * 婚礼预算：当前用户保存过的预算方案，上面是预算说明(baseinfo)。
 * "新建预算"和点一个方案都打开 BudgetInfoActivity(后者带 planId)，保存回来后重新拉列表。
 */
public class WeddingBudgetActivity extends BaseActivity {

    /**
     * Shared by the add button and row taps, so onActivityResult handles both the same way.
     */
    private static final int REQ_PLAN = 111;

    @Bind(R.id.sdv_budget)
    SimpleDraweeView mSdvBudget;
    @Bind(R.id.tv_budget_content)
    TextView mTvBudgetContent;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.btn_add)
    Button mBtnAdd;

    private GsonRequest mRequest;
    private InnerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_budget);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("婚礼预算");
        // 方案按用户保存，没登录先去登录
        UserCommon userCommon = AppApplication.app.getUserCommon();
        // The return after finish skips all setup below. requestList reads getData().getId() and
        // could not run without a logged-in user.
        if (userCommon == null || userCommon.getData() == null) {
            showToast("请先登录");
            openActivity(Ac_LoginActivity.class);
            finish();
            return;
        }
        mRequest = new GsonRequest(mActivity);
        mAdapter = new InnerAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, BudgetInfoActivity.class), REQ_PLAN);
            }
        });
        // Every caller shows the dialog before requestList, because both of its callbacks dismiss
        // it.
        showLoadingProgressDialog();
        requestList();
    }

    /**
     * 拉当前用户的方案列表和预算说明
     */
    public void requestList() {
        HashMap<String, String> params = new HashMap<>();
        // Reads the stored user again rather than keeping the one checked in onCreate.
        params.put("plan_member_id", AppApplication.app.getUserCommon().getData().getId());
        mRequest.function(MarryConstant.WEDDING_BUDGET + "budgetplanlist", params, WeddingBudgetForm.class,
                new CallBack<WeddingBudgetForm>() {
                    @Override
                    public void onResponse(WeddingBudgetForm form) {
                        dismissProgressDialog();
                        // Only code 1 counts as success. Any other code toasts the message and
                        // leaves the header and list as they were.
                        if (form.getCode() == 1) {
                            WeddingBudgetForm.BaseInfo baseInfo = form.getBaseinfo();
                            // A missing baseinfo hides both the text and the picture. Otherwise
                            // each one is shown only when its own value is non-empty.
                            String content = baseInfo == null ? null : baseInfo.getContent();
                            String imgsrc = baseInfo == null ? null : baseInfo.getImgsrc();
                            mTvBudgetContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                            mTvBudgetContent.setText(content);
                            mSdvBudget.setVisibility(TextUtils.isEmpty(imgsrc) ? View.GONE : View.VISIBLE);
                            // Loads only a non-empty source. An empty one leaves the picture
                            // hidden without parsing anything.
                            if (!TextUtils.isEmpty(imgsrc)) {
                                mSdvBudget.setImageURI(Uri.parse(imgsrc));
                            }
                            // The empty label follows the same info list that was just handed to
                            // the adapter.
                            mAdapter.refresh(form.getInfo());
                            mTvEmpty.setVisibility(form.getInfo().isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(form.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failure changes only the dialog and shows a toast. The earlier list
                        // stays on screen.
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BudgetInfoActivity 只在保存成功时返回 RESULT_OK
        if (requestCode == REQ_PLAN && resultCode == RESULT_OK) {
            // Any other result, such as the user backing out, leaves the list untouched.
            showLoadingProgressDialog();
            requestList();
        }
    }

    /**
     * Builds rows from item_wedding_budget and binds them from mTList, which is inherited from
     * CommonAdapter.
     */
    class InnerAdapter extends CommonAdapter<WeddingBudgetForm.WeddingBudget> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wedding_budget, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTvName;
            TextView mTvPrice;
            TextView mTvDescribe;
            TextView mTvTime;

            /**
             * The four text views are looked up once per holder, not on every bind.
             */
            ViewHolder(View view) {
                super(view);
                mTvName = (TextView) view.findViewById(R.id.tv_name);
                mTvPrice = (TextView) view.findViewById(R.id.tv_price);
                mTvDescribe = (TextView) view.findViewById(R.id.tv_describe);
                mTvTime = (TextView) view.findViewById(R.id.tv_time);
            }

            void bindPosition(int position) {
                final WeddingBudgetForm.WeddingBudget budget = mTList.get(position);
                mTvName.setText(budget.getPlan_name());
                // For example, from 5000 and to 8000 give ￥5000~8000. %s accepts whatever type the
                // getters return.
                mTvPrice.setText(String.format("￥%s~%s", budget.getPlan_price_from(), budget.getPlan_price_to()));
                mTvDescribe.setVisibility(TextUtils.isEmpty(budget.getPlan_describe()) ? View.GONE : View.VISIBLE);
                mTvDescribe.setText(budget.getPlan_describe());
                // 改过就显示修改时间，否则显示创建时间
                mTvTime.setText(TextUtils.isEmpty(budget.getPlan_edit_time())
                        ? budget.getPlan_create_time() : budget.getPlan_edit_time());
                // A new listener is set on every bind, so a recycled row opens the plan it
                // currently shows, captured through the final budget.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, BudgetInfoActivity.class);
                        // The add button's intent has no planId. That extra is the only difference
                        // between the two launches.
                        intent.putExtra("planId", budget.getPlan_id());
                        startActivityForResult(intent, REQ_PLAN);
                    }
                });
            }
        }
    }
}
