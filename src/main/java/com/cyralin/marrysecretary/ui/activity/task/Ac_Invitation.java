/*
 * Shows the user's invitations in a two-column grid that can be pulled to refresh and dragged to
 * load more. onResume and a pull both call invitationList with "up" to fetch the first page. The
 * drag listener calls it with "down" and the next page number and page time from the last
 * PageDefault. An "up" result replaces the adapter's items or shows the empty layout, and a "down"
 * result is appended. Each cell opens a preview on tap or asks through the shared LiveDialog
 * before delete, and a successful delete reloads the first page.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.ui.invitation.InvitationPreviewActivity;
import com.cyralin.marrysecretary.view.RecyclerViewDecoration;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class Ac_Invitation extends BaseActivity {

    @Bind(R.id.btn_feedback)
    Button mBtnFeedback;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    DragRecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created with the activity, so it already exists when onCreate hands it to the recycler.
     */
    InnerAdapter mAdapter = new InnerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_invitation);
        // Must run after setContentView and before any bound field is used, or the fields are
        // still null.
        ButterKnife.bind(this);
        mToolbar.setTitle(getResString(R.string.invitation));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Ac_GuestFeedback.class);
            }
        });
        // One dialog for the whole screen; every cell's delete icon reuses it.
        mLiveDialog = new LiveDialog(this);
        mBtnCreateInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Ac_Invitation.this, Ac_EstablishInvitation.class);
                startActivity(intent);
            }
        });
        // Set here because onResume, which runs after onCreate, sends the first request with it.
        mRequest = new GsonRequest(this);

        mRecyclerView.setAdapter(mAdapter, true, new GridLayoutManager(mActivity, 2));

        RecyclerView.ItemDecoration decoration = new RecyclerViewDecoration.Builder().setDivider(getResources().getDimensionPixelSize(R.dimen.dim20), -1).build();

        mRecyclerView.addItemDecoration(decoration);
        //刷新控件刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No page or page time is sent, so the server returns the first page.
                invitationList("up", null, null);
            }
        });
        mRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Relies on mPagedefault from an earlier successful response: if that response had
                // page 2, this asks for page "3" with the same page time.
                invitationList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
    }

    /**
     * Paging state from the latest successful response, replaced on both refresh and load-more.
     */
    private PageDefault mPagedefault;
    LiveDialog mLiveDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the first page each time the screen comes back to the front, for instance on
        // returning from the create screen.
        invitationList("up", null, null);
    }

    @Bind(R.id.btn_create_invitation)
    Button mBtnCreateInvitation;

    GsonRequest mRequest;

    /**
     * 我的请柬列表
     */
    public void invitationList(final String pageType, String page, String pageTime) {
        // Always sends a page size of 10 and the page type; page and pagetime are added only when
        // non-null, so a refresh sends just the first two.
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        if (page != null) {
            params.put("page", page);
        }
        if (pageTime != null) {
            params.put("pagetime", pageTime);
        }
        if ("up".equals(pageType)) {
            // The refresh spinner appears only for "up"; a load-more request does not show it.
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mRequest.function("http://shop-api.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=mywedinvitations", params, InvitationForm.class, new CallBack<InvitationForm>() {
            @Override
            public void onResponse(InvitationForm result) {
                mSwipeRefreshLayout.setRefreshing(false);
                mPagedefault = result.getPageDefault();
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // An empty first page hides the grid and shows the empty layout instead of
                    // refreshing the adapter.
                    if (result.getInfo().isEmpty()) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mAdapter.refresh(result.getInfo());
                        mLlEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mAdapter.loadMore(result.getInfo());
                }
                // Reports how many items this page held to the drag list.
                mRecyclerView.onDragState(result.getInfo().size());
                dismissProgressDialog();
            }

            @Override
            public void onFailure(final String msg) {
                dismissProgressDialog();
                // A failed refresh shows the error view only when the adapter has no items, so
                // items already on screen stay visible.
                if ("up".equals(pageType)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mAdapter.getItemCount() == 0) {
                        mRecyclerView.showErrorView(msg);
                    }
                } else {
                    // A failed load-more reports -1 to the drag list instead of an item count.
                    mRecyclerView.onDragState(-1);
                }
                showToast(msg);
            }
        });
    }

    /**
     * The items live in CommonAdapter's mTList; refresh and loadMore from the callbacks above
     * change them.
     */
    class InnerAdapter extends CommonAdapter<Invitation> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout params on the item layout's root are
            // not applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitat, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            ((ViewHolder) viewHolder).bindPosition(position);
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

            public void bindPosition(final int position) {
                // The listeners below capture this bean, so a click acts on the item that was
                // bound at this position.
                final Invitation bean = mTList.get(position);
                // Uses imgbgurl when it is non-null and falls back to coverbgimg otherwise; the
                // loading icon shows until Glide finishes.
                Glide.with(Ac_Invitation.this).load(bean.getImgbgurl() != null ? Uri.parse(bean.getImgbgurl()) : Uri.parse(bean.getCoverbgimg())).placeholder(R.drawable.icon_loading).into(mIvCover);
                // Holders are reused, so visibility is set in both branches; a null or empty logo
                // hides the view.
                if (!TextUtils.isEmpty(bean.getLogoimg())) {
                    mIvLogo.setVisibility(View.VISIBLE);
                    mIvLogo.setImageURI(Uri.parse(bean.getLogoimg()));
                } else {
                    mIvLogo.setVisibility(View.GONE);
                }
                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLiveDialog.setContent(getResString(R.string.confirmdelete));
                        // The confirm listener is replaced on every tap, so confirming deletes the
                        // item whose icon was tapped last.
                        mLiveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLiveDialog.dismiss();
                                delete(bean.getId());
                            }
                        });
                        mLiveDialog.show();
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, InvitationPreviewActivity.class);
                        // Passes the whole Invitation to the preview screen as an extra.
                        intent.putExtra("Invitation", bean);
                        startActivity(intent);
                    }
                });

            }
        }
    }

    /**
     * 删除
     */
    public void delete(String id) {
        // The progress dialog is dismissed in both callbacks below.
        showProgressDialog("正在删除...");
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the invitation id is sent to the delete endpoint.
        hashMap.put("id", id);
        mRequest.function("http://shop-api.example/index.php?g=Xmsapishopq&m=information&a=infocontentdel&", hashMap, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {

                dismissProgressDialog();
                // A code of 1 counts as success and reloads the first page so the deleted card
                // disappears; any other code shows a failure toast and leaves the list as it is.
                if (result.getCode() == 1) {
                    CustomToast.makeText(Ac_Invitation.this, "删除请帖成功").show();

                    invitationList("up", null, null);
                } else {
                    CustomToast.makeText(Ac_Invitation.this, "删除请帖失败").show();
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                // On a request failure, the message passed to onFailure is shown directly.
                CustomToast.makeText(Ac_Invitation.this, msg).show();
            }
        });
    }
}
