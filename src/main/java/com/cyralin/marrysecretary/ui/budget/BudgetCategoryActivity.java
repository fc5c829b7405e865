/*
 * Lets the user pick items and quantities within one budget category and returns the picks to the
 * caller. The activity gets a parent category from its intent, requests that category's groups and
 * items from the server, and shows them in an expandable list whose adapter holds the fetched
 * groups. Row taps and the plus and minus buttons change the model objects in that list directly.
 * The toolbar's menu item later walks the same list to collect the selected items into the
 * activity result.
 */
package com.cyralin.marrysecretary.ui.budget;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CategoryBudgetForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BudgetCategoryActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.expandableListView)
    ExpandableListView mExpandableListView;

    InnerAdapter mAdapter;
    private GsonRequest mRequest;

    /**
     * Category passed in by the caller. Its id and city id drive the request, and its name titles
     * the toolbar and the empty-selection toast. It is also put back into the result intent.
     */
    CategoryBudgetForm.Parent mParent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_category);
        // Binding must follow setContentView, since views are looked up in the inflated layout. It
        // must also come before init, which uses mToolbar and mExpandableListView.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mAdapter = new InnerAdapter();
        // The intent must carry this extra under the Parent class's simple name; without it
        // mParent is null and setting the toolbar title throws.
        mParent = getIntent().getParcelableExtra(CategoryBudgetForm.Parent.class.getSimpleName());

        mRequest = new GsonRequest(mActivity);
        mToolbar.setTitle(mParent.getName());
        // Adds one menu item that is always shown in the toolbar. The click listener below handles
        // any item click the same way.
        mToolbar.getMenu().add("保存").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                ArrayList<CategoryBudgetForm.Category> categoryList = new ArrayList<>();
                // Scans every group, not only the expanded ones, and collects the Category objects
                // whose selected flag was set by row taps. For example, two groups with one and
                // two selected items give a three-element list.
                for (CategoryBudgetForm.Parent parent : mAdapter.getTList()) {
                    for (CategoryBudgetForm.Category category : parent.getInfo2()) {
                        if (category.isSelected()) {
                            categoryList.add(category);
                        }
                    }
                }

                // With nothing selected the activity stays open and shows a toast naming the
                // parent. Otherwise it returns RESULT_OK with the list under CategoryList and the
                // parent under its class simple name, then closes.
                if (categoryList.isEmpty()) {
                    showToast(String.format("请选择%s", mParent.getName()));
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("CategoryList", categoryList);
                    intent.putExtra(CategoryBudgetForm.Parent.class.getSimpleName(), mParent);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return true;
            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mExpandableListView.setAdapter(mAdapter);

        // The request starts only after the adapter is attached, so a successful reply refreshes a
        // list that is already on screen.
        requestList();
    }


    /**
     * Sends the parent's id and area id, showing a progress dialog that both callbacks dismiss. A
     * reply with code 1 replaces the adapter's groups. Any other code, or a failure, leaves the
     * list as it was and shows the message as a toast.
     */
    public void requestList() {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", mParent.getId());
        params.put("area_id", mParent.getCityId());

        showLoadingProgressDialog();
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Weddingbudget&a=goodidlist", params, CategoryBudgetForm.class,
                new CallBack<CategoryBudgetForm>() {

                    @Override
                    public void onResponse(CategoryBudgetForm response) {
                        dismissProgressDialog();
                        if (response.getCode() == 1) {
                            mAdapter.refresh(response.getInfo());
                            // Expands every group 100 ms later so all items show without tapping
                            // headers. The group count is read when the runnable runs, so it
                            // covers all groups from this refresh.
                            mExpandableListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                                        mExpandableListView.expandGroup(i);
                                    }
                                }
                            }, 100);
                        } else {
                            showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    /**
     * Adapter over a list of groups, where each group's info2 list gives its child items. Ids are
     * always 0 and hasStableIds is false. Children are not selectable, so taps on child rows are
     * handled only by the listeners set in ChildHolder.
     */
    class InnerAdapter extends BaseExpandableListAdapter {

        protected List<CategoryBudgetForm.Parent> mTList = new ArrayList<>();

        /**
         * A null list is ignored and keeps the current rows, while an empty list clears them. The
         * elements are copied into mTList, so later changes to the passed list itself do not reach
         * the adapter.
         */
        public void refresh(List<CategoryBudgetForm.Parent> tList) {
            if (tList != null) {
                mTList.clear();
                mTList.addAll(tList);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getGroupCount() {
            return mTList.size();
        }

        /**
         * Returns the live list, not a copy, so the save handler reads selection flags straight
         * from these objects.
         */
        public List<CategoryBudgetForm.Parent> getTList() {
            return mTList;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mTList.get(groupPosition).getInfo2().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mTList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mTList.get(groupPosition).getInfo2().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new view is inflated and given a holder only when none is passed in; a reused view
            // carries its holder as its tag. bindPosition refreshes the content in both cases.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_budget_category_group, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.bindPosition(groupPosition, isExpanded);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_budget_category_child, null);
                holder = new ChildHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }
            holder.bindPosition(groupPosition, childPosition, isLastChild);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }


        class ViewHolder {
            @Bind(R.id.tv_type)
            TextView mTvType;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * Shows the group name with an up arrow on the right when expanded and a down arrow
             * when collapsed.
             */
            public void bindPosition(int groupPosition, boolean isExpanded) {

                final CategoryBudgetForm.Parent parent = mTList.get(groupPosition);
                mTvType.setText(parent.getName());

                Drawable rightDrawable;
                if (isExpanded) {
                    rightDrawable = getResources().getDrawable(R.drawable.arrow_top);
                } else {
                    rightDrawable = getResources().getDrawable(R.drawable.arrow_bottom);
                }
                // 这一步必须要做,否则不会显示.
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                // setCompoundDrawables draws each drawable at its current bounds, which is why the
                // intrinsic size is set just above.
                mTvType.setCompoundDrawables(null, null, rightDrawable, null);
            }
        }


        class ChildHolder {
            @Bind(R.id.tv_name)
            CheckBox mTvName;
            @Bind(R.id.tv_range)
            TextView mTvRange;
            @Bind(R.id.ib_cut)
            ImageButton mIbCut;
            @Bind(R.id.tv_count)
            TextView mTvCount;
            @Bind(R.id.ib_add)
            ImageButton mIbAdd;
            @Bind(R.id.tv_unit)
            TextView mTvUnit;
            @Bind(R.id.ll_content)
            LinearLayout mLlContent;

            ChildHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * Every rebind replaces all three click listeners, so a recycled row always acts on
             * the item it now shows, captured in the final local.
             */
            public void bindPosition(int groupPosition, int childPosition, boolean isLastChild) {

                final CategoryBudgetForm.Category parent = mTList.get(groupPosition).getInfo2().get(childPosition);
                mTvName.setText(parent.getGoods_name());
                mTvName.setChecked(parent.isSelected());
                mTvRange.setText(String.format("￥%s~%s", parent.getGoods_price_from(), parent.getGoods_price_to()));
                mTvCount.setText(String.format(Locale.CHINA, "%d", parent.getGoods_num()));
                mTvUnit.setText(parent.getUnit_name());

                // Minus is enabled only while the count is above 1, so this button cannot take the
                // count below 1. For example, at 2 a tap sets 1, notifyDataSetChanged rebinds the
                // row, and minus becomes disabled with the dark icon.
                mIbCut.setEnabled(parent.getGoods_num() > 1);
                mIbCut.setImageResource(mIbCut.isEnabled() ? R.drawable.cut_budget_light : R.drawable.cut_budget_dark);

                mIbCut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        parent.setGoods_num(parent.getGoods_num() - 1);
                        notifyDataSetChanged();
                    }
                });

                mIbAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Plus has no upper limit. The rebind triggered by notifyDataSetChanged
                        // redraws the count and re-enables minus once the count is above 1.
                        parent.setGoods_num(parent.getGoods_num() + 1);
                        notifyDataSetChanged();
                    }
                });

                mLlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the item's selected flag and sets the checkbox directly, without
                        // notifying the adapter. The flag is what the save handler reads.
                        parent.setSelected(!parent.isSelected());
                        mTvName.setChecked(parent.isSelected());
                    }
                });
            }
        }

    }
}
