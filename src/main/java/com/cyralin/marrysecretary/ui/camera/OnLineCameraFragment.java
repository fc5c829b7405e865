/*
 * Shows a paged, pull-to-refresh list of Camera items fetched from a server and filtered by the
 * strings passed to newInstance. onActivityCreated wires the swipe and load-more listeners and
 * starts the first request. In its callback, requestList either replaces the adapter's rows
 * (pagetype "up") or appends to them ("down"). The paging cursor returned with each response is
 * kept in mPagedefault and feeds the next load-more request. Tapping a row opens
 * CameraInfoActivity for a result, and an OK result starts a fresh "up" request.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.OnLineCameraForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class OnLineCameraFragment extends BaseFragment {

    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    InnerAdapter mAdapter;
    private GsonRequest mRequest;
    /**
     * Paging cursor from the latest successful response; load-more reads its page and pagetime.
     */
    private PageDefault mPagedefault;
    private static final int REQ_CAMERA = 444;

    /**
     * Set in onAttach only when the host context implements OnRefreshCallback.
     */
    OnRefreshCallback mCallback;

    /**
     * Stores the seven strings as arguments under the keys that requestList and the row click
     * handler read back. photoDate is only passed on to the detail screen.
     */
    public static OnLineCameraFragment newInstance(String TYPE, String shopId, String orderId, String gender, String serviceLevel, String cameraLevelId, String photoDate) {

        OnLineCameraFragment fragment = new OnLineCameraFragment();

        Bundle bundle = new Bundle();
        bundle.putString("TYPE", TYPE);
        bundle.putString("shopId", shopId);
        bundle.putString("orderId", orderId);
        bundle.putString("gender", gender);
        bundle.putString("serviceLevel", serviceLevel);
        bundle.putString("cameraLevelId", cameraLevelId);
        bundle.putString("photoDate", photoDate);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRefreshCallback) {
            mCallback = (OnRefreshCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_on_line_camera, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound the views, so mDragRecyclerView and
        // mSwipeRefreshLayout are available here.
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        mRequest = new GsonRequest(mActivity);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestList("up", null, null);
                mCallback.onRefresh();
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, with that response's pagetime.
                // For example, if the last page was 2, this sends page "3".
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });

        // The first load sends no page or pagetime, which is the same request a swipe refresh
        // makes.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        // The filters orderid, bytype, shopid and servicelevel are put even when their arguments
        // are null. Only the camera level and gender are left out when null.
        params.put("pagenumber", "10");//每页显示条数
        params.put("pagetype", pageType);//刷新类型
        params.put("orderid", getArguments().getString("orderId"));
        params.put("bytype", getArguments().getString("TYPE"));
        params.put("shopid", getArguments().getString("shopId"));
        params.put("servicelevel", getArguments().getString("serviceLevel"));
        if (getArguments().getString("cameraLevelId") != null) {
            params.put("carmerlevelid", getArguments().getString("cameraLevelId"));
        }
        if (getArguments().getString("gender") != null) {
            params.put("sex", getArguments().getString("gender"));
        }

        if (page != null) {
            params.put("page", page);//当前请求流页数
        }

        if (pageTime != null) {
            params.put("pagetime", pageTime);//数据流序列号
        }

        // Only an "up" request disables the swipe control, so a second pull can't start while one
        // is running. Both callbacks turn it back on for "up".
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);//进度条
            mSwipeRefreshLayout.setEnabled(false);//禁用刷新控件
        }
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cameraman&a=camermanList",
                params,
                OnLineCameraForm.class,
                new CallBack<OnLineCameraForm>() {
                    @Override
                    public void onResponse(OnLineCameraForm form) {
                        // Called before the guard, so it runs even if the view has already been
                        // destroyed.
                        dismissProgressDialog();
                        // The fragment may have been detached or its view destroyed while the
                        // request ran; views are touched only while they are still bound.
                        if (getActivity() != null && mDragRecyclerView != null) {
                            // Saved before the adapter is updated so the next onLoadMore continues
                            // from this response.
                            mPagedefault = form.getPagedefault();

                            if ("up".equals(pageType)) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setEnabled(true);
                                mAdapter.refresh(form.getInfo());
                            } else {
                                mAdapter.loadMore(form.getInfo());
                            }
                            // Passes the number of returned items to the list. The failure path
                            // passes -1 instead.
                            mDragRecyclerView.onDragState(form.getInfo().size());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        if (getActivity() != null && mDragRecyclerView != null) {
                            if ("up".equals(pageType)) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setEnabled(true);
                                // The error view replaces the list only when it has no rows, so a
                                // failed refresh keeps the rows already shown.
                                if (mAdapter.getItemCount() == 0) {
                                    mDragRecyclerView.showErrorView(error);
                                }
                            } else {
                                mDragRecyclerView.onDragState(-1);
                            }
                            showToast(error);
                        }
                    }
                }
        );
    }

    class InnerAdapter extends CommonAdapter<Camera> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_line_camera, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.ratingBar)
            RatingBar mRatingBar;
            @Bind(R.id.btn_allow)
            ImageView mBtnAllow;
            @Bind(R.id.tv_describe)
            TextView mTvDescribe;
            @Bind(R.id.tv_price)
            TextView mTvPrice;
            @Bind(R.id.tv_satisfaction)
            TextView mTvSatisfaction;
            @Bind(R.id.tv_attention)
            TextView mTvAttention;
            @Bind(R.id.tv_works)
            TextView mTvWorks;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void bindPosition(int position) {
                // Reads the row from the adapter's list mTList by position, so position must be
                // within its current size.
                final Camera camera = mTList.get(position);

                // With no avatar URI, the image falls back to the URI built from the bundled
                // default_user drawable.
                if (camera.getAvatar() != null) {
                    mImageView.setImageURI(Uri.parse(camera.getAvatar()));
                } else {
                    ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build();
                    mImageView.setImageURI(request.getSourceUri());
                }

                // Picks one of three button images from the sign text, and any other value,
                // including null, gets the third.
                if ("约他".equals(camera.getSign())) {
                    mBtnAllow.setImageResource(R.drawable.camera_allow);
                } else if ("有档期".equals(camera.getSign())) {
                    mBtnAllow.setImageResource(R.drawable.camera_allow_have_auction);
                } else {
                    mBtnAllow.setImageResource(R.drawable.camera_allow_no_auction);
                }

                mTvName.setText(camera.getName());
                mTvDescribe.setText(camera.getSummary());
                // A price of 0 shows a fixed label, and any other price is formatted with %s, so
                // 500 shows as the label followed by 500.
                if (camera.getPrice() == 0) {
                    mTvPrice.setText("免指定费");
                } else {
                    mTvPrice.setText(String.format("指定费用: %s元", camera.getPrice()));
                }
                mRatingBar.setRating(camera.getScore());
                // %% prints a literal percent sign, so a satisfaction of 98 shows as 98%.
                mTvSatisfaction.setText(String.format("满意度: %s%%", camera.getSatisfaction()));
                mTvAttention.setText(String.format("关注数: %s", camera.getFollows()));
                mTvWorks.setText(String.format("作品: %s", camera.getCount()));
                // A new listener is set on each bind and replaces the old one, capturing this
                // position's camera so a recycled row opens the item it now shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, CameraInfoActivity.class);
                        intent.putExtra(Camera.class.getSimpleName(), camera);
                        intent.putExtra("serviceLevel", getArguments().getString("serviceLevel"));
                        intent.putExtra("shopId", getArguments().getString("shopId"));
                        intent.putExtra("orderId", getArguments().getString("orderId"));
                        intent.putExtra("photoDate", getArguments().getString("photoDate"));

                        // REQ_CAMERA is the code onActivityResult checks to decide whether to
                        // reload.
                        startActivityForResult(intent, REQ_CAMERA);
                    }
                });
            }
        }
    }

    /**
     * 仅在列表顶部时允许下拉刷新
     *
     * @param verticalOffset
     */
    public void onOffsetChanged(int verticalOffset) {
        // While a refresh is running the control stays disabled, leaving it to the request
        // callback to turn it back on. Otherwise it is enabled only at offset 0, so an offset of
        // -40 disables it.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CAMERA:
                // Only an OK result from the detail screen reloads the list from the first page,
                // and other results are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    //刷新
                    requestList("up", null, null);
                }
                break;
        }
    }

    /**
     * The host activity implements this interface to hear about swipe refreshes, and onAttach
     * picks it up.
     */
    public interface OnRefreshCallback {
        void onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; responses arriving later are handled only while the views are
        // bound.
        ButterKnife.unbind(this);
    }
}
