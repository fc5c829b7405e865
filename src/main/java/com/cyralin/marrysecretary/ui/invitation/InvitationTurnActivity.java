/*
 * Lets the user reorder and delete the pages of an invitation in a three-column grid, and saves
 * the new order when leaving. onCreate takes the InvitationForm extra, drops its first page and
 * last two pages, and hands the rest to InnerAdapter. The adapter's list is the single order
 * shared by the display, drag moves, deletes and the save request. An ItemTouchHelper with
 * SimpleCallback reorders items as they are dragged, and delete removes a page on the server and
 * then from the list. onBackPressed, reached from both the toolbar and the back key, posts each
 * remaining page's id and index, and the screen closes only when the list is empty or the server
 * answers code 1.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Common;
import com.cyralin.marrysecretary.model.InvitationForm;
import com.cyralin.marrysecretary.model.PageForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.view.RecyclerViewDecoration;
import com.cyralin.youga.mitaoxiu.R;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调整顺序
 */
public class InvitationTurnActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;

    /**
     * Created with the activity and filled in onCreate; its list is what onBackPressed sends as
     * the new order.
     */
    InnerAdapter mAdapter = new InnerAdapter();

    private GsonRequest mRequest;
    private InvitationForm mInvitationForm;
    /**
     * One dialog is reused for every delete confirmation; each delete click replaces its confirm
     * listener with one for the current page.
     */
    private LiveDialog mLiveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_turn);
        ButterKnife.bind(this);

        mToolbar.setTitle("调整顺序");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Routing the navigation icon through onBackPressed makes it save the order
                // exactly like the back key.
                onBackPressed();
            }
        });
        mInvitationForm = (InvitationForm) getIntent().getSerializableExtra("InvitationForm");

        mLiveDialog = new LiveDialog(this);

        mRequest = new GsonRequest(this);
        // The list needs at least three pages or a remove call throws. Six pages indexed 0 to 5
        // become 1 to 5 after remove(0), then 1 to 4, then 1 to 3; exactly three pages leave an
        // empty list.
        List<PageForm.Page> pageList = mInvitationForm.getPages();
        pageList.remove(0);
        pageList.remove(pageList.size() - 1);
        pageList.remove(pageList.size() - 1);
        mAdapter.refresh(pageList);
        mRecyclerView.setAdapter(mAdapter);
        // Three columns, so a drag can move an item across rows as well as within one.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        RecyclerView.ItemDecoration itemDecoration =
                new RecyclerViewDecoration.Builder()
                        .setDivider(getResources().getDimensionPixelSize(R.dimen.dim20),
                                Color.WHITE)
                        .build();
        mRecyclerView.addItemDecoration(itemDecoration);

        // Attached after the adapter is set; the view holders' touch listener uses this field to
        // start drags.
        mItemTouchHelper = new ItemTouchHelper(new SimpleCallback());
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onBackPressed() {
        // The order is each page's id with its current index from 0. A list of pages with ids 7
        // and 4 sends [{"id":7,"listorder":0},{"id":4,"listorder":1}] along with the invitation
        // id.
        HashMap<String, String> params = new HashMap<>();
        params.put("invitid", mInvitationForm.getMyinvitation().getId());
        JSONArray array = new JSONArray();
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            PageForm.Page page = mAdapter.getDataList().get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", page.getId());
                jsonObject.put("listorder", i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(jsonObject);
        }
        Logger.d(array);
        // With no pages left there is nothing to save, so the screen closes without a request.
        if (array.length() == 0) {
            finish();
            return;
        }
        params.put("order", array.toString());
        // The activity does not finish here; sortList finishes it only on success.
        sortList(params);
    }

    /**
     * Posts the order and keeps the screen open on any failure, showing the server's message or
     * the error text so the user can try leaving again.
     */
    public void sortList(HashMap<String, String> hashMap) {
        showLoadingProgressDialog();
        mRequest.function("http://api.wedding.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=pagelist", hashMap, Common.class, new CallBack<Common>() {
            @Override public void onResponse(Common result) {
                dismissProgressDialog();
                // Only code 1 counts as saved; the progress dialog is dismissed on every path
                // before the result is checked.
                if (result.getCode() == 1) {
                    finish();
                } else {
                    CustomToast.makeText(mActivity, result.getMessage()).show();
                }
            }

            @Override public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * The page is removed from the local list only after the server confirms, so a failed delete
     * leaves the grid unchanged.
     */
    public void delete(PageForm.Page page) {
        showProgressDialog("正在删除...");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", page.getId());
        mRequest.function("http://api.wedding.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=delpage", params, Common.class,
                new CallBack<Common>() {
                    @Override public void onResponse(Common result) {
                        dismissProgressDialog();
                        if (result.getCode() == 1) {
                            CustomToast.makeText(mActivity, "删除请帖成功").show();
                            // Removal is by object, not by position, so it still finds the page
                            // after drags have moved it.
                            mAdapter.getDataList().remove(page);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            CustomToast.makeText(mActivity, "删除请帖失败").show();
                        }
                    }

                    @Override public void onFailure(String error) {
                        dismissProgressDialog();
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }

    /**
     * Holds the pages in CommonAdapter's mTList, which bindPosition reads and onItemMove reorders.
     */
    class InnerAdapter extends CommonAdapter<PageForm.Page> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_invitation_turn, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            vh.bindPosition(position);
        }

        /**
         * Moves one element and shifts the rest: for [A, B, C, D] moving 0 to 3, removing A gives
         * [B, C, D] and adding at 3 gives [B, C, D, A]. It always returns true.
         */
        public boolean onItemMove(int fromPosition, int toPosition) {
            Log.i(TAG, "fromPosition:" + fromPosition + "->toPosition:" + toPosition);
            // Moves the item so the data order matches the displayed order, even when one step
            // spans a whole grid row.
            mTList.add(toPosition, mTList.remove(fromPosition));
            // Notified after the list changes so the animation and the data agree.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_cover) SimpleDraweeView mIvCover;
            @Bind(R.id.iv_delete) SimpleDraweeView mIvDelete;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            public void bindPosition(int position) {
                // The page is captured per bind, so the delete confirm acts on the page shown in
                // this cell at that time.
                final PageForm.Page page = mTList.get(position);
                mIvCover.setImageURI(Uri.parse(page.getImgsrc()));
                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mLiveDialog.setContent(getResString(R.string.confirmdelete));
                        mLiveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                mLiveDialog.dismiss();
                                delete(page);
                            }
                        });
                        mLiveDialog.show();
                    }
                });

                // Touch-down starts a drag at once without a long press. Returning false leaves
                // the event unconsumed, so other handling of the touch still runs.
                itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override public boolean onTouch(View v, MotionEvent event) {
                        if (MotionEventCompat.getActionMasked(event)
                                == MotionEvent.ACTION_DOWN) {
                            mItemTouchHelper.startDrag(ViewHolder.this);
                        }
                        return false;
                    }
                });
            }
        }

    }

    /**
     * Assigned in onCreate; used by the view holders' touch listener.
     */
    private ItemTouchHelper mItemTouchHelper;

    class SimpleCallback extends android.support.v7.widget.helper.ItemTouchHelper.Callback {

        /**
         * Long-press drag is also on, alongside the touch-down startDrag in the view holder.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        public static final float ALPHA_FULL = 1.0f;
        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder) {
            // Dragging is allowed in all four directions, which a grid needs to move items between
            // rows.
            int dragFlags =  ItemTouchHelper.LEFT | ItemTouchHelper.UP
                    | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target) {
            // A move between different view types is refused, and returning false leaves the item
            // where it is.
            if (viewHolder.getItemViewType() != target.getItemViewType()) {
                return false;
            }

            // Notify the adapter of the move
            mAdapter.onItemMove(viewHolder.getAdapterPosition(),
                    target.getAdapterPosition());
            // Returning true tells the helper the move happened, so it keeps tracking the dragged
            // item at its new position.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Fade out the view as it is swiped out of the parent's bounds
                final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            } else {
                // Drag and idle states use the default drawing, which moves the item by dX and dY.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

}
