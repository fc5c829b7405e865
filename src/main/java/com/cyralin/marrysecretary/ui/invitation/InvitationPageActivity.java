/*
 * Lists the template pages for an invitation's template in a two-column grid and lets the user
 * pick one to add. onCreate takes the Invitation from the intent, sets up the grid and
 * pull-to-refresh, and calls httpRequest. httpRequest fetches pages by the invitation's tplid and
 * refreshes the adapter. Tapping a tile hands that page and the invitation ID to the image editor
 * in add mode, then closes this screen.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.PageForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.RecyclerViewDecoration;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class InvitationPageActivity extends BaseActivity
{

    @Bind(R.id.toolbar)
    Toolbar  mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView  mRecyclerView;
    InnerAdapter  mAdapter = new InnerAdapter();
    GsonRequest   gsonRequest;
    /**
     * Read from the intent in onCreate; its tplid goes into each request and its id goes with each
     * picked page.
     */
    Invitation    mInvitation;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_establishinvitation);
        ButterKnife.bind(this);

        // httpRequest and every tile click read this object, so the starting intent must carry it.
        mInvitation = (Invitation) getIntent().getSerializableExtra("Invitation");

        mToolbar.setTitle("添加页面");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        gsonRequest = new GsonRequest(this);
        mRecyclerView.setAdapter(mAdapter);
        // Two tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        RecyclerView.ItemDecoration decoration = new RecyclerViewDecoration.Builder().setDivider(getResources()
                .getDimensionPixelSize(R.dimen.dim20), Color.WHITE)
                .build();

        mRecyclerView.addItemDecoration(decoration);

        // Pulling down reruns the same request; both callbacks stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                httpRequest();
            }
        });

        showLoadingProgressDialog();
        httpRequest();
    }

    public void httpRequest()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("tplid", mInvitation.getTplid());
        // Both indicators are cleared in each callback, on success and on failure.
        mSwipeRefreshLayout.setRefreshing(true);
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=tplpagelist",
                             params, PageForm.class,
                             new CallBack<PageForm>()
                             {
                                 @Override
                                 public void onResponse(PageForm result)
                                 {
                                     mSwipeRefreshLayout.setRefreshing(false);
                                     dismissProgressDialog();
                                     // A null result only clears the indicators and leaves the
                                     // grid as it was.
                                     if (result != null) {
                                         mAdapter.refresh(result.getInfo());
                                         mAdapter.notifyDataSetChanged();
                                     }
                                 }

                                 @Override
                                 public void onFailure(String error)
                                 {
                                     mSwipeRefreshLayout.setRefreshing(false);
                                     dismissProgressDialog();
                                     CustomToast.makeText(InvitationPageActivity.this, error).show();
                                 }
                             });
    }

    class InnerAdapter extends CommonAdapter<PageForm.Page>
    {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated without a parent; the grid supplies layout params when the tile is
            // attached.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitat, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder
        {
            @Bind(R.id.iv_cover)
            ImageView mIvCover;
            @Bind(R.id.iv_logo)
            SimpleDraweeView mIvLogo;
            @Bind(R.id.iv_delete)
            SimpleDraweeView mIvDelete;

            ViewHolder(View view)
            {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Each bind copies imgsrc2 into the page's imgsrc, so the Page sent on click carries
             * that image as imgsrc, the same swap the main screen makes on a clone. The tile
             * itself shows imgsrc1.
             */
            public void bindPosition(int position)
            {
                final PageForm.Page page = mTList.get(position);
                page.setImgsrc(page.getImgsrc2());
                // Glide loads imgsrc1 into the plain ImageView and shows the loading icon until it
                // arrives.
                Glide.with(InvitationPageActivity.this)
                        .load(Uri.parse(page.getImgsrc1()))
                        .placeholder(R.drawable.icon_loading)
                        .into(mIvCover);
                // Logo and delete are hidden on every bind, so no tile in this grid shows them.
                mIvLogo.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);

                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Add is true and the action string matches the one the main screen uses
                        // for inner pages; the invitation ID tells the editor which invitation
                        // gets the page.
                        Intent intent = new Intent(mActivity, MergeImageActivity.class);
                        intent.putExtra("Page", page);
                        intent.setAction("添加页面");
                        intent.putExtra("Add", true);
                        intent.putExtra("InvitationId", mInvitation.getId());
                        startActivity(intent);
                        // Closing here makes back from the editor return to the screen below; when
                        // that is InvitationMainActivity, its onResume reloads the pages.
                        finish();
                    }
                });
            }
        }
    }
}
