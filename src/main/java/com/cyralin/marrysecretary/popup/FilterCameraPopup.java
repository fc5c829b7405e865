/*
 * Shows a filter popup with two gender check boxes and a two-column grid of selectable cameras,
 * and reports the choice when it closes. The adapter keeps a reference to the caller's camera
 * list, so row taps write the selection straight into those Camera objects. Cancel only clears the
 * choices. Every dismissal, whether from OK, the background layout or an outside touch, runs the
 * dismiss listener, which turns the check boxes and selected cameras into two strings for the
 * callback.
 */
package com.cyralin.marrysecretary.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.view.RecyclerViewDecoration;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/**
 * 筛选摄影
 */

public class FilterCameraPopup extends PopupWindow {
    Context mContext;

    public FilterCameraPopup(Context context, List<Camera> cameraList, final Callback callback) {
        View contentView = View.inflate(context, R.layout.popup_filter_camera, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        // From API 24 the popup gets elevation and switches to WRAP_CONTENT height. show() also
        // uses a different placement on those versions.
        if (Build.VERSION.SDK_INT >= 24) {
            setElevation(10);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOutsideTouchable(true);
        setFocusable(true);
        init(context, contentView, cameraList, callback);
    }

    public interface Callback {
        void call(String ids, String gender);
    }

    private void init(final Context context, View contentView, final List<Camera> cameraList, final Callback callback) {
        this.mContext = context;
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) contentView.findViewById(R.id.btn_ok);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        final CheckBox cbMale = (CheckBox) contentView.findViewById(R.id.cb_male);
        final CheckBox cbFemale = (CheckBox) contentView.findViewById(R.id.cb_female);
        cbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbMale.setChecked(true);
                } else {
                    cbMale.setChecked(false);
                }
            }
        });
        cbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbFemale.setChecked(true);
                } else {
                    cbFemale.setChecked(false);
                }
            }
        });
        final FrameLayout layout = (FrameLayout) contentView.findViewById(R.id.layout);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Puts a white divider of dim16 pixels between the grid cells.
        RecyclerViewDecoration decoration = new RecyclerViewDecoration.Builder().setDivider(context.getResources().getDimensionPixelSize(R.dimen.dim16), context.getResources().getColor(R.color.white)).build();
        recyclerView.addItemDecoration(decoration);
        final InnerAdapter adapter = new InnerAdapter(cameraList);
        recyclerView.setAdapter(adapter);

        // Cancel marks every camera unselected, unchecks both gender boxes and refreshes the grid.
        // It leaves the popup open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Camera camera : adapter.getDataList()) {
                    camera.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                cbMale.setChecked(false);
                cbFemale.setChecked(false);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // gender stays null when neither box is checked. Both checked gives "1,2", male
                // only gives "1", and female only gives "2".
                String gender = null;
                if (cbMale.isChecked() && cbFemale.isChecked()) {
                    gender = "1,2";
                } else if (cbMale.isChecked() && !cbFemale.isChecked()) {
                    gender = "1";
                } else if (!cbMale.isChecked() && cbFemale.isChecked()) {
                    gender = "2";
                }
                // builder stays null until the first selected camera, so with no selection the ids
                // argument is null rather than an empty string.
                StringBuilder builder = null;
                for (Camera camera : adapter.getDataList()) {
                    if (camera.isSelected()) {
                        if (builder == null) {
                            builder = new StringBuilder();
                        }
                        builder.append(camera.getId() + ",");
                    }
                }
                // Each id is appended with a trailing comma, and cutting at the last comma drops
                // it. For example, ids 5 and 9 build "5,9," and are sent as "5,9".
                callback.call(builder != null ? builder.toString().substring(0, builder.toString().lastIndexOf(",")) : null, gender);
            }
        });
    }

    /**
     * On API 24 and above, the popup is placed in the activity's decor view at the anchor's window
     * y plus the anchor's height, just below the anchor. This casts mContext to Activity, so the
     * context passed to the constructor must be an Activity on those versions. Older versions drop
     * the popup down from the anchor with a one-pixel vertical offset.
     */
    public void show(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(((Activity) mContext).getWindow().getDecorView(), 0, 0, location[1] + anchor.getHeight());
        } else {
            showAsDropDown(anchor, 0, 1);
        }
    }

    class InnerAdapter extends CommonAdapter<Camera> {

        public InnerAdapter(List<Camera> cameraList) {
            // Stores the given list itself, so selection changes made here show up in the caller's
            // list and in the dismiss listener.
            mTList = cameraList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = View.inflate(parent.getContext(), R.layout.item_filter_camera, null);
            return new ViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder myHolder = (ViewHolder) holder;
            myHolder.bindPosition(position);
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.checkBox)
            CheckBox mCheckBox;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * The check state is restored from camera.isSelected on each bind, so a recycled row
             * shows its own camera's state, not the previous camera's.
             */
            public void bindPosition(int position) {
                final Camera camera = mTList.get(position);
                mCheckBox.setText(camera.getNickname());
                mCheckBox.setChecked(camera.isSelected());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the row flips the check box and the camera's selected flag
                        // together, keeping the view and the model in step.
                        if (mCheckBox.isChecked()) {
                            mCheckBox.setChecked(false);
                            camera.setSelected(false);
                        } else {
                            mCheckBox.setChecked(true);
                            camera.setSelected(true);
                        }
                    }
                });
            }
        }
    }
}
