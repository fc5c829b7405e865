/*
 * Shows a two-column grid of invitation templates fetched from a server, refreshes it when the
 * user pulls down, and opens a preview for the tapped template. onCreate binds the views, attaches
 * the adapter and starts the first request. httpRequest posts through GsonRequest and hands the
 * templates to the adapter only when the response code is 1. Each cell's click starts the preview
 * for a result, and onActivityResult passes an OK result back to whoever started this screen.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.TemplateForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.invitation.InvitationPreviewActivity;
import com.cyralin.marrysecretary.util.SpacesItemDecoration;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_EstablishInvitation extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created with the activity, so this one adapter instance receives every refresh.
     */
    InnerAdapter mAdapter = new InnerAdapter();
    GsonRequest gsonRequest;
    /**
     * Request code that ties preview results back to onActivityResult.
     */
    private static final int REQ_ADD = 222;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_establishinvitation);
        // Must follow setContentView, because the bound views are looked up in the layout just set
        // and the toolbar is used right after.
        ButterKnife.bind(this);
        mToolbar.setTitle("选择模板");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gsonRequest = new GsonRequest(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(30));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                httpRequest();
            }
        });
        showLoadingProgressDialog();
        httpRequest();

    }

    /**
     * Both callbacks stop the refresh spinner and close the loading dialog, so the screen leaves
     * its loading state whether the call succeeds or fails.
     */
    public void httpRequest() {
        mSwipeRefreshLayout.setRefreshing(true);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=tpllist", null, TemplateForm.class,
                new CallBack<TemplateForm>() {
                    @Override
                    public void onResponse(TemplateForm templateForm) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        dismissProgressDialog();
                        // Only code 1 counts as success; any other code, such as 0, leaves the
                        // grid as it was and shows the server's message.
                        if (templateForm.getCode() == 1) {
                            mAdapter.refresh(templateForm.getTpls());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(templateForm.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        dismissProgressDialog();
                        CustomToast.makeText(mActivity, error).show();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_ADD is handled; other request codes and a preview that does not return
        // RESULT_OK leave this screen's result untouched.
        switch (requestCode) {
            case REQ_ADD:
                // Pass a successful preview result on to the caller
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                }
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class InnerAdapter extends CommonAdapter<TemplateForm.Template> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitat, null);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_cover)
            ImageView mIvCover;
            @Bind(R.id.iv_logo)
            SimpleDraweeView mIvLogo;
            @Bind(R.id.iv_delete)
            SimpleDraweeView mIvDelete;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Reads the template at position from mTList, loads its cover with a loading
             * placeholder, hides the logo and delete views, and sets a click that opens its
             * preview.
             */
            public void bindPosition(int position) {
                // bean is final so the click listener can capture it; rebinding a recycled holder
                // replaces the listener with one for the new template.
                final TemplateForm.Template bean = mTList.get(position);
                Glide.with(Ac_EstablishInvitation.this).load(bean.getImgsrc()).placeholder(R.drawable.icon_loading).into(mIvCover);
                mIvLogo.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, InvitationPreviewActivity.class);
                        // The template goes in under the key Template; putExtra accepts it only as
                        // a Serializable or Parcelable object.
                        intent.putExtra("Template", bean);
                        // Started for a result with REQ_ADD so that onActivityResult can forward
                        // an OK back to this screen's caller.
                        startActivityForResult(intent, REQ_ADD);
                    }
                });
            }
        }
    }
}
