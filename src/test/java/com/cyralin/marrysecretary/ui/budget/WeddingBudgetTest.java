/*
 * Walks the wedding-budget flow from the plans list on the tools tab. A new plan is built in
 * BudgetInfoActivity with a city, a category picked in BudgetCategoryActivity and an item count
 * raised, then it is saved under a name and reopened. Each screen is built by hand from the intent
 * its parent started, and results are fed back with receiveResult. row() binds recycler rows
 * directly, and the private popup and toolbar listeners are reached by reflection. The asserted
 * ranges follow from the picked item's range multiplied by its count.
 */
package com.cyralin.marrysecretary.ui.budget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The wedding budget, from the tools tab as user 1: a new plan with items, its price range, saved and reopened. */
@RunWith(RobolectricTestRunner.class)
public class WeddingBudgetTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** The item view of a recycler row, bound as the list binds it. */
    private static View row(Activity activity, int position) {
        // Creates and binds a new holder for the position instead of reading a laid-out child, so
        // a row can be read even if the list was never laid out. Each call builds a separate view,
        // so a click acts through that view's bound listeners.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Reads the text of a TextView found under the given view; any other view type fails the cast.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void makeAPlanWithItemsSeeItsRangeSaveAndReopenIt() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Activity plans = AppStartTest.tool(5);
        // The sample plan that is already in the table shows this range.
        assertEquals("￥30000~50000", text(row(plans, 0), R.id.tv_price));

        plans.findViewById(R.id.btn_add).performClick();
        Intent newPlan = shadowOf(plans).getNextStartedActivity();
        Activity info = Robolectric.buildActivity(BudgetInfoActivity.class, newPlan).setup().get();
        AppStartTest.settle();
        assertEquals("婚宴", text(row(info, 0), R.id.tv_type));
        // Choosing a category before a city is refused with a toast.
        row(info, 0).findViewById(R.id.tv_type).performClick();
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.tv_city).performClick();
        // The city popup is a private field of the activity, and its ListView is fetched by field
        // name; clicking position 0 picks 北京.
        PopupWindow areas = ReflectionHelpers.getField(info, "mAreaPopup");
        ReflectionHelpers.<ListView>getField(areas, "mListView").performItemClick(null, 0, 0);
        assertEquals("北京", text(info.getWindow().getDecorView(), R.id.tv_city));

        // the 婚宴 category of 北京: two groups; tick the banquet and come back with it
        row(info, 0).findViewById(R.id.tv_type).performClick();
        // With a city set, tapping the type row starts the category screen for that city.
        Intent pick = shadowOf(info).getNextStartedActivity();
        Activity category = Robolectric.buildActivity(BudgetCategoryActivity.class, pick).setup().get();
        AppStartTest.settle();
        ExpandableListView groups = (ExpandableListView) category.findViewById(R.id.expandableListView);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        // getChildView builds the row for group 0, child 0; clicking its ll_content ticks that
        // item.
        View banquet = groups.getExpandableListAdapter().getChildView(0, 0, false, null, groups);
        assertEquals("四星酒店婚宴", text(banquet, R.id.tv_name));
        Toolbar toolbar = (Toolbar) category.findViewById(R.id.toolbar);
        // Menu clicks are delivered by calling the toolbar's stored listener directly with item 0.
        ReflectionHelpers.<Toolbar.OnMenuItemClickListener>getField(toolbar, "mOnMenuItemClickListener")
                .onMenuItemClick(toolbar.getMenu().getItem(0));
        // Confirming with nothing ticked is refused.
        assertEquals("请选择婚宴", ShadowToast.getTextOfLatestToast());
        banquet.findViewById(R.id.ll_content).performClick();
        ReflectionHelpers.<Toolbar.OnMenuItemClickListener>getField(toolbar, "mOnMenuItemClickListener")
                .onMenuItemClick(toolbar.getMenu().getItem(0));
        assertTrue(category.isFinishing());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(category).getResultIntent());
        // One ticked banquet gives 3000~5000.
        assertEquals("当前预算: ￥3000~5000", text(info.getWindow().getDecorView(), R.id.tv_budget));
        // Add on row 1 raises the count to 2 and doubles both ends: 3000×2 = 6000 and 5000×2 =
        // 10000.
        row(info, 1).findViewById(R.id.ib_add).performClick();
        assertEquals("当前预算: ￥6000~10000", text(info.getWindow().getDecorView(), R.id.tv_budget));

        info.findViewById(R.id.btn_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("两桌小婚宴");
        dialog.findViewById(R.id.btn_ok).performClick();
        AppStartTest.settle();
        assertTrue(info.isFinishing());
        // The new plan is stored after the sample row, with the lower end of its range as
        // plan_price_from.
        JsonObject saved = server.table("wedding_budget").get(1);
        assertEquals("6000", saved.get("plan_price_from").getAsString());
        // Returning RESULT_OK to the plans list makes it reload, and the new plan is then listed
        // first.
        shadowOf(plans).receiveResult(newPlan, Activity.RESULT_OK, null);
        AppStartTest.settle();
        View first = row(plans, 0);
        assertEquals("两桌小婚宴", text(first, R.id.tv_name));
        assertEquals("￥6000~10000", text(first, R.id.tv_price));

        // reopened: the area, the category and its item with the count
        first.performClick();
        // Clicking the first row starts BudgetInfoActivity for the saved plan, which must restore
        // its city, category, count and range.
        Activity reopened = Robolectric.buildActivity(BudgetInfoActivity.class, shadowOf(plans).getNextStartedActivity()).setup().get();
        AppStartTest.settle();
        assertEquals("北京", text(reopened.getWindow().getDecorView(), R.id.tv_city));
        assertEquals("婚宴", text(row(reopened, 0), R.id.tv_type));
        assertEquals("2", text(row(reopened, 1), R.id.tv_count));
        assertEquals("当前预算: ￥6000~10000", text(reopened.getWindow().getDecorView(), R.id.tv_budget));
    }
}
