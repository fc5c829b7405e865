/*
 * Checks the shop-class list and the search screens against the sample tables. The class list
 * opens on the packages tab, pages in tens when scrolled, and returns to the first page on a pull
 * to refresh. It then switches to cases and stores, where the floating button's popup filters
 * stores by area. Expected sizes are counted from the backend tables with count, so they follow
 * the data. Further tests check that a store row renders when optional fields are removed, and
 * drive the search box, its see-more link and its empty view.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.SearchBean;
import com.cyralin.marrysecretary.model.ShopInformation;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A shop class (Ac_ShopList, opened as the city home's class grid opens it) and the search, on the
 * sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /**
     * Counts the rows of the table whose field, read as a string, equals value; rows without the
     * field are skipped instead of throwing. With two rows of sc_id 1 and one of sc_id 2,
     * count(table, "sc_id", "1") gives 2.
     */
    private int count(String table, String field, String value) {
        int n = 0;
        for (com.google.gson.JsonObject row : server.table(table)) {
            n += row.has(field) && value.equals(row.get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** What the layout does when a finger pulls it down: it calls its refresh listener. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) alone does not call the listener, so the private listener field is
        // read by reflection and called after the layout is put in the refreshing state a pull
        // would leave; this depends on that field name in the support library.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void aClassShowsItsPackagesCasesAndStoresByAreaWithRefreshAndLoadMore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_ShopList.class)
                .putExtra("sc_id", "1").putExtra("name", "婚礼策划").putExtra("CityId", "1");
        Ac_ShopList activity = Robolectric.buildActivity(Ac_ShopList.class, intent).setup().get();
        AppStartTest.settle();
        List<ShopInformation.EcshopBean> shown = activity.mAdapter.getDataList();
        int packages = count("ecshop_goods", "sc_id", "1");
        // The first page holds ten packages, in the backend's order.
        assertEquals(10, shown.size());
        assertEquals("森系草坪婚礼套餐", shown.get(0).getGoods_name());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // recommended store

        // The paged list is the RecyclerView that DragRecyclerView holds as its first child.
        RecyclerView list = (RecyclerView) ((DragRecyclerView) activity.findViewById(R.id.dragRecyclerView)).getChildAt(0);
        // Tapping a package opens its goods details, passing that package's goods_id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ac_GoodsDetails.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("goods_id"));
        // Scrolling far past the end reaches the bottom and triggers load-more; after settling,
        // the list holds every package of class 1 as counted from the table.
        list.scrollBy(0, 100000);
        AppStartTest.settle();
        assertEquals(packages, activity.mAdapter.getDataList().size());
        // A refresh drops the appended rows and reloads only the first page of ten.
        pull((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout));
        AppStartTest.settle();
        assertEquals(10, activity.mAdapter.getDataList().size());

        activity.findViewById(R.id.drb_case).performClick();
        AppStartTest.settle();
        // The same adapter serves each tab, so its count switches to the number of cases of class
        // 1.
        assertEquals(count("ecshop_case", "sc_id", "1"), activity.mAdapter.getItemCount());
        assertEquals("海边森系婚礼案例", activity.mAdapter.getDataList().get(0).getCase_title());

        activity.findViewById(R.id.drb_business).performClick();
        AppStartTest.settle();
        assertEquals(count("ecshop_store", "sc_id", "1"), activity.mAdapter.getItemCount());
        // The floating button opens the area popup, which Robolectric records as the application's
        // latest popup window.
        activity.findViewById(R.id.floatingButton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The area ListView is the third child of the popup content's first child; this path
        // follows the popup layout and breaks if that layout changes.
        ListView areas = (ListView) ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(2);
        // The list has one row for each backend area.
        assertEquals(server.table("ecshop_area").size(), areas.getCount());
        // The area at position 1 then labels the button, and the filter leaves a single store.
        areas.performItemClick(null, 1, 1);
        AppStartTest.settle();
        assertEquals("海淀区", ((TextView) activity.findViewById(R.id.floatingButton)).getText().toString());
        assertEquals(1, activity.mAdapter.getItemCount());
        assertEquals("喜悦婚礼工作室", activity.mAdapter.getDataList().get(0).getStore_name());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ac_ShopDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("store_id"));
        // Choosing an area also dismisses the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void aStoreWithoutAvatarOrGradeIsListedOnTheStoresTab() throws Exception {
        // Removing these two fields from the table row makes the backend serve a store without
        // them; the test passes only if the stores tab still renders that row's name.
        com.google.gson.JsonObject store = server.tables().find("ecshop_store", "store_id", "1");
        store.remove("store_avatar");
        store.remove("grade_id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_ShopList.class)
                .putExtra("sc_id", "1").putExtra("name", "婚礼策划").putExtra("CityId", "1");
        Ac_ShopList activity = Robolectric.buildActivity(Ac_ShopList.class, intent).setup().get();
        AppStartTest.settle();
        activity.findViewById(R.id.drb_business).performClick();
        AppStartTest.settle();
        RecyclerView list = (RecyclerView) ((DragRecyclerView) activity.findViewById(R.id.dragRecyclerView)).getChildAt(0);
        assertEquals("花嫁婚礼策划", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void searchShowsStoresPackagesAndCasesAndAllOfOneKindAndAnEmptyViewForNoMatch() throws Exception {
        Ac_SearchList search = Robolectric.buildActivity(Ac_SearchList.class).setup().get();
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText("婚礼");
        // The search runs from the keyboard's search action, not from a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStartTest.settle();
        List<SearchBean.MargeBean> rows = search.mMargeBeanList;
        // The merged list has 2 + 10 + 2 rows with stores first, so the block of goods ends at
        // index 11 = 2 + 10 - 1, and that last row carries the see-more link.
        assertEquals(2 + 10 + 2, rows.size());
        assertEquals("花嫁婚礼策划", rows.get(0).getStore_name());
        assertEquals("goods", rows.get(11).getTypeName());
        assertTrue(rows.get(11).isLast());

        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        // Scrolls first so the row at 11 is laid out, because findViewHolderForAdapterPosition
        // gives null for a position with no view.
        list.scrollToPosition(11);
        AppStartTest.settle();
        list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_more).performClick();
        Intent more = shadowOf(search).getNextStartedActivity();
        assertEquals("goods", more.getStringExtra("type"));
        // Robolectric only records the started intent, so the all-of-one-kind screen is built from
        // it by hand.
        Ac_SearchDetalisList all = Robolectric.buildActivity(Ac_SearchDetalisList.class, more).setup().get();
        AppStartTest.settle();
        // That screen lists twelve packages, more than the ten rows the merged list showed.
        assertEquals(12, all.mAdapter.getItemCount());

        // A term with no match shows the empty view and hides the list on the same screen.
        box.setText("没有这种");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStartTest.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_store).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
