/*
 * Shows one camera operator's works as a two-column paged grid with pull-to-refresh and load-more,
 * and passes the server's latest camera details to a host callback. newInstance stores the camera,
 * shop id and service level in the arguments. onActivityCreated reads the camera back, builds the
 * adapter and request helper, and fires the first "up" request. requestList sends "up" to load a
 * fresh first page, or "down" with the next page number and page time to load more. Each response
 * either replaces or appends the adapter's list. Tapping a cell opens the detail screen with the
 * product, the current camera and the shop id.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.CameraProduct;
import com.cyralin.marrysecretary.model.CameraProductForm;
import com.cyralin.marrysecretary.model.PageDefault;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.RecyclerViewDecoration;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

public class CameraWorksFragment extends BaseFragment {


    @Bind(R.id.dragRecyclerView)
    DragRecyclerView mDragRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    InnerAdapter mAdapter;
    private GsonRequest mRequest;
    private Camera mCamera;
    /**
     * Paging cursor from the last successful response. Load-more reads its page and page time, and
     * it is assigned only in onResponse.
     */
    private PageDefault mPagedefault;
    /**
     * Not kept in the arguments, so it lives only on this instance and is set through newInstance
     * or setCallback.
     */
    Callback mCallback;

    /**
     * The camera is stored under its class's simple name, the same key that onActivityCreated and
     * the item click use. shopId and serviceLevel are stored as plain strings and read back on
     * each request.
     */
    public static CameraWorksFragment newInstance(Camera camera, String shopId, Callback callback, String serviceLevel) {
        CameraWorksFragment fragment = new CameraWorksFragment();
        Bundle args = new Bundle();
        args.putParcelable(Camera.class.getSimpleName(), camera);
        args.putString("shopId", shopId);
        args.putString("serviceLevel", serviceLevel);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        return fragment;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_works, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already bound here, because onCreateView runs before this method.
        mAdapter = new InnerAdapter();
        // The spacing between grid cells comes from the dim20 dimension, converted to pixels.
        RecyclerView.ItemDecoration decoration = new RecyclerViewDecoration.Builder()
                .setDivider(getResources().getDimensionPixelSize(R.dimen.dim20), -1)
                .build();
        mDragRecyclerView.addItemDecoration(decoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // The list view gets the adapter together with a two-column grid layout manager, so cells
        // are laid out two per row.
        mDragRecyclerView.setAdapter(mAdapter, true, gridLayoutManager);
        // mCamera must be read before the first requestList below, which sends its id.
        mCamera = getArguments().getParcelable(Camera.class.getSimpleName());
        mRequest = new GsonRequest(mActivity);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down restarts from the first page and sends no page or page time.
                requestList("up", null, null);
            }
        });
        mDragRecyclerView.setOnDragListener(new DragRecyclerView.OnDragListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last one received, e.g. page 3 after a response
                // whose page was 2, along with that response's page time.
                requestList("down", String.valueOf(mPagedefault.getPage() + 1), mPagedefault.getPagetime());
            }
        });
        // The dialog is closed by dismissProgressDialog in whichever callback runs.
        showLoadingProgressDialog();
        requestList("up", null, null);
    }

    /**
     * Builds the form fields for one page: ten items per page, the paging direction, the camera
     * id, and the shop id and service level from the arguments. page and pagetime are added only
     * when they are non-null, so a first-page call sends neither.
     */
    public void requestList(final String pageType, String page, String pageTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pagenumber", "10");
        params.put("pagetype", pageType);
        params.put("id", mCamera.getId());
        params.put("shopid", getArguments().getString("shopId"));
        params.put("servicelevel", getArguments().getString("serviceLevel"));
        if (page != null)
            params.put("page", page);
        if (pageTime != null)
            params.put("pagetime", pageTime);
        // During a first-page load the spinner shows and pulling is disabled, so another refresh
        // cannot start until a callback re-enables it.
        if ("up".equals(pageType)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cameraman&a=camermanInfo",
                params, CameraProductForm.class, new CallBack<CameraProductForm>() {
                    @Override
                    public void onResponse(CameraProductForm response) {
                        dismissProgressDialog();
                        // The response can arrive after the fragment has left its activity or lost
                        // its view; views and resources are touched only while both are present.
                        if (getActivity() != null && mSwipeRefreshLayout != null) {
                            // Every response replaces both the paging state and the camera, and
                            // the host gets the fresh camera on load-more too, not only on
                            // refresh.
                            mPagedefault = response.getPagedefault();
                            mCamera = response.getInfo();
                            mCallback.call(mCamera);
                            if ("up".equals(pageType)) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setEnabled(true);
                                // A refresh replaces the list, while the else branch appends to
                                // it. In both cases the number of items in this page is reported
                                // to the list view through onDragState.
                                mAdapter.refresh(response.getInfo().getProduction());
                                mDragRecyclerView.onDragState(response.getInfo().getProduction().size());
                                // Only an empty first page swaps in the empty view with its
                                // message and picture.
                                if (response.getInfo().getProduction().isEmpty())
                                    mDragRecyclerView.showEmptyView("暂无作品", R.drawable.no_reserve_camera);
                            } else {
                                mAdapter.loadMore(response.getInfo().getProduction());
                                mDragRecyclerView.onDragState(response.getInfo().getProduction().size());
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
                                // The error view replaces the list only when nothing is loaded
                                // yet, so a failed refresh keeps the earlier items visible.
                                if (mAdapter.getItemCount() == 0)
                                    mDragRecyclerView.showErrorView(errorMsg);
                            } else {
                                // A failed load-more passes -1 to the list view in place of an
                                // item count.
                                mDragRecyclerView.onDragState(-1);
                            }
                            // The error text is toasted for both a failed refresh and a failed
                            // load-more.
                            showToast(errorMsg);
                        }
                    }
                });
    }


    /**
     * Implemented by the host to receive the camera from each successful response.
     */
    public interface Callback {
        void call(Camera camera);
    }

    /**
     * Lets pull-to-refresh start only when the vertical offset is exactly 0; for example, an
     * offset of -40 disables it. While a refresh is running the enabled state is left alone, so
     * the disable done in requestList is not undone.
     */
    public void onOffsetChanged(int verticalOffset) {
        if (!mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks arriving after this must not touch them; the
        // getActivity() and bound-view checks are what guard that.
        ButterKnife.unbind(this);
    }

    /**
     * Renders the CameraProduct items held in CommonAdapter's mTList, which the base class's
     * refresh and loadMore fill.
     */
    class InnerAdapter extends CommonAdapter<CameraProduct> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_works, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast matches onCreateViewHolder, which creates only this holder type.
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.sdv)
            SimpleDraweeView mSdv;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_camera_label)
            TextView mTvCameraLabel;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // product is final so the click listener below captures this cell's own item.
                final CameraProduct product = mTList.get(position);

                mSdv.setImageURI(Uri.parse(product.getSurface()));
                mTvName.setText(product.getTitle());

                // The customercase value is shown after a leading space; for example, 12 becomes "
                // 12".
                String format = String.format(" %s", product.getCustomercase());
                mTvCameraLabel.setText(format);
                // The listener is replaced on every bind, so a recycled cell opens the product it
                // currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mCamera is read at click time, so the detail screen gets the camera from
                        // the latest response once one has arrived.
                        Intent intent = new Intent(mActivity, WorksDetailActivity.class);
                        intent.putExtra(CameraProduct.class.getSimpleName(), product);
                        intent.putExtra(Camera.class.getSimpleName(), mCamera);
                        intent.putExtra("shopId", getArguments().getString("shopId"));
                        startActivity(intent);
                    }
                });
            }
        }
    }

}
