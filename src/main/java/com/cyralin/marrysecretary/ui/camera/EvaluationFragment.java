/*
 * Lists a camera's evaluations page by page in a list with pull-to-refresh and load-more.
 * newInstance puts the camera and shop id in the arguments. onActivityCreated restores the camera,
 * sets up the adapter and request helper, and loads the first page. requestList sends "up" to
 * reload from the start, or "down" with the next page and page time, then replaces or appends the
 * rows. Each row shows the avatar, or a bundled default picture when the avatar is null, along
 * with the nickname, score, date and comment.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyralin.marrysecretary.model.EvaluationForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class EvaluationFragment extends BaseFragment {


    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    InnerAdapter mAdapter;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Camera mCamera;
    private GsonRequest mRequest;
    /**
     * Paging cursor of the last successful page; load-more builds its request from it.
     */
    private PageDefault mPagedefault;

    /**
     * The camera is stored under its class's simple name, the key that onActivityCreated reads
     * back. shopId is read again on each request.
     */
    public static EvaluationFragment newInstance(Camera camera, String shopId) {

        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putParcelable(Camera.class.getSimpleName(), camera);
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here sets the list and refresh fields before onActivityCreated configures them.
        View view = inflater.inflate(R.layout.fragment_on_line_camera, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new InnerAdapter();
        mDragRecyclerView.setAdapter(mAdapter, true);
        // Restored before the first request below, which sends the camera id.
        mCamera = getArguments().getParcelable(Camera.class.getSimpleName());
        mRequest = new GsonRequest(mActivity);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the first page and sends no page cursor.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, e.g. page 2 after page 1, with
                // the page time the server returned.
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // Closed again in whichever callback runs.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * Pull-to-refresh is allowed only at offset 0. During a refresh the call leaves the layout
     * disabled, as requestList set it.
     */
    public void onOffsetChanged(int verticalOffset) {

        if (!mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    /**
     * Requests ten items per page for this camera and shop. page and pagetime are added only when
     * non-null, so a refresh carries just the page size, direction, id and shop id.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("id", mCamera.getId());
        params.put("shopid", getArguments().getString("shopId"));
        if (page != null)
            params.put("page", page);
        if (pageTime != null)
            params.put("pagetime", pageTime);

        // A refresh shows the spinner and blocks further pulls until a callback restores them;
        // load-more leaves the refresh layout untouched.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cameraman&a=commentCamerman",
                params, EvaluationForm.class, new CallBack<EvaluationForm>() {
                    @Override
                    public void onResponse(EvaluationForm response) {
                        dismissProgressDialog();
                        // Skips all view work if the fragment has detached or its view has been
                        // destroyed while the request was in flight.
                        if (getActivity() != null && mSwipeRefreshLayout != null) {
                            // Also updated on load-more, so the next load-more continues from this
                            // page.
                            mPagedefault = response.getPagedefault();
                            if ("up".equals(pageType)) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setEnabled(true);
                                // Here getInfo is the row list itself. refresh replaces the rows,
                                // and the list's size goes to onDragState.
                                mAdapter.refresh(response.getInfo());
                                mDragRecyclerView.onDragState(response.getInfo().size());
                                // Only an empty first page shows the empty view; an empty
                                // load-more just reports a count of 0.
                                if (response.getInfo().isEmpty())
                                    mDragRecyclerView.showEmptyView("暂无评价", R.drawable.no_reserve_camera);
                            } else {
                                mAdapter.loadMore(response.getInfo());
                                mDragRecyclerView.onDragState(response.getInfo().size());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissProgressDialog();
                        if (getActivity() != null && mSwipeRefreshLayout != null) {
                            if ("up".equals(pageType)) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setEnabled(true);
                                // A failed refresh shows the error view only when no rows exist
                                // yet; otherwise the older rows stay on screen.
                                if (mAdapter.getItemCount() == 0)
                                    mDragRecyclerView.showErrorView(errorMsg);
                            } else {
                                // On a failed load-more the list view gets -1 instead of an item
                                // count.
                                mDragRecyclerView.onDragState(-1);
                            }
                            showToast(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Renders EvaluationForm.Evaluation items from CommonAdapter's mTList.
     */
    class InnerAdapter extends CommonAdapter<EvaluationForm.Evaluation> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast matches onCreateViewHolder, which creates only this holder type.
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.imageView)
            SimpleDraweeView mImageView;
            @Bind(R.id.tv_phone)
            TextView mTvPhone;
            @Bind(R.id.ratingBar)
            RatingBar mRatingBar;
            @Bind(R.id.tv_date)
            TextView mTvDate;
            @Bind(R.id.tv_content)
            TextView mTvContent;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                EvaluationForm.Evaluation evaluation = mTList.get(position);
                // A null avatar falls back to the default_user drawable, passed to the view as the
                // resource URI that ImageRequestBuilder builds for it.
                if (evaluation.getAvatar() != null)
                    mImageView.setImageURI(Uri.parse(evaluation.getAvatar()));
                else {
                    ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build();
                    mImageView.setImageURI(imageRequest.getSourceUri());
                }
                mTvPhone.setText(evaluation.getUser_nicename());
                // The score is passed straight to the rating bar as its rating value.
                mRatingBar.setRating(evaluation.getScore());
                mTvDate.setText(evaluation.getTime());
                mTvContent.setText(evaluation.getComment());
            }
        }
    }
}
