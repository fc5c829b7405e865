/*
 * The constructor builds the whole view tree in code: a full-screen overlay that dismisses on tap,
 * and inside it a white panel with a title, an empty-state text and a list. loadData keeps
 * mAreaList and the adapter's name list in step, index for index, so a tapped list position maps
 * straight back to the Area object handed to the callback.
 */
package com.cyralin.marrysecretary.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.CityForm;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域的弹窗：半透明遮罩上从底部列出 loadData 给的区域，点一项回调 Callback.call 并关闭，
 * 点遮罩或返回键直接关闭。
 */
public class AreaPopup extends PopupWindow {

    /**
     * Parallel to the adapter's name list: entry i here is the area whose name is shown at list
     * position i.
     */
    private final List<CityForm.Area> mAreaList = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private final TextView mTvEmpty;
    private final ListView mListView;

    public AreaPopup(Context context, final Callback callback) {
        super(context);
        FrameLayout root = new FrameLayout(context);
        // Tapping anywhere on this overlay outside the panel closes the popup without a selection.
        root.setBackgroundColor(Color.parseColor("#80000000"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // 面板本身吃掉点击，免得点到面板空白处也关闭
        panel.setClickable(true);
        // The padding is 12 dp converted to pixels; on a screen with density 2.0 that gives 24 px,
        // and the empty text uses twice that vertically.
        int padding = dp(context, 12);

        TextView title = new TextView(context);
        title.setText("选择区域");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        panel.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvEmpty = new TextView(context);
        mTvEmpty.setText("暂无区域");
        mTvEmpty.setTextColor(Color.parseColor("#727272"));
        mTvEmpty.setGravity(Gravity.CENTER);
        mTvEmpty.setPadding(padding, padding * 2, padding, padding * 2);
        panel.addView(mTvEmpty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mListView = new ListView(context);
        // The adapter gets its own empty list of strings; loadData refills it and never touches
        // mAreaList's objects.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The area is fetched before dismiss so that the popup is already closed when the
                // callback runs.
                CityForm.Area area = mAreaList.get(position);
                dismiss();
                // A null callback is allowed; the tap then only closes the popup.
                if (callback != null) {
                    callback.call(area);
                }
            }
        });
        panel.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 上面留出三分之一屏的遮罩，面板最多占下面的三分之二，区域多时列表在里面滚动
        root.setPadding(0, context.getResources().getDisplayMetrics().heightPixels / 3, 0, 0);

        // Gravity.BOTTOM pins the panel to the bottom of the padded area, so a short list leaves
        // more of the overlay visible above it.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is given a transparent background drawable so that, together with focusable
        // and outside-touchable, touches outside it and the back key can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup starts in the empty state, so showing it before loadData displays the empty
        // text rather than a blank list.
        showEmpty(true);
    }

    /**
     * 换成新的区域列表，null 当作空列表
     */
    public void loadData(List<CityForm.Area> areaList) {
        // The caller's list is copied into mAreaList, so later changes to that list do not shift
        // the position-to-area mapping.
        mAreaList.clear();
        if (areaList != null) {
            mAreaList.addAll(areaList);
        }
        List<String> names = new ArrayList<>();
        for (CityForm.Area area : mAreaList) {
            names.add(area.getArea_name());
        }
        // The adapter is cleared and refilled in the same order as mAreaList, which keeps the
        // position mapping valid.
        mAdapter.clear();
        mAdapter.addAll(names);
        mAdapter.notifyDataSetChanged();
        showEmpty(mAreaList.isEmpty());
    }

    /**
     * Exactly one of the empty text and the list is visible at any time.
     */
    private void showEmpty(boolean empty) {
        mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Converts dp to pixels with the screen density, truncating any fraction.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 选中一个区域
     */
    public interface Callback {
        void call(CityForm.Area area);
    }
}
