/*
 * Launches the main screen and moves to the products tab with the bottom bar. It checks one tab
 * per goods type, the first page and load-more for type "2", and that a product opens its detail
 * screen. It ends by checking the bottom bar's other pages. The expected titles come from the
 * backend table in row order, filtered the same way the list should be.
 */
package com.cyralin.marrysecretary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.ui.activity.ProductDetailActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;
import com.youga.recyclerview.DragRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The products tab of the main screen, from the launcher, on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListFragementTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Test
    public void theBottomBarSwitchesTabsAndProductsListByTypePageAndOpen() throws Exception {
        // The fragment is found after launch and after switching tabs, so its view exists.
        Activity activity = AppStartTest.launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_main_fragment);
        activity.findViewById(R.id.ll_message).performClick();
        // ll_message selects pager page 1, the products tab.
        assertEquals(1, pager.getCurrentItem());

        ProductListFragement fragment = null;
        // Scans every fragment; the last ProductListFragement wins, and if there is none the
        // variable stays null and the next line throws.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductListFragement) {
                fragment = (ProductListFragement) f;
            }
        }
        TabLayout tabs = (TabLayout) fragment.getView().findViewById(R.id.tabLayout);
        assertEquals(server.table("taobaoke_goodtype").size(), tabs.getTabCount());
        // Tab 1 is taken to list goods type "2", matching the filter below.
        tabs.getTabAt(1).select();
        AppStartTest.settle();

        List<String> titles = new ArrayList<>();
        for (JsonObject row : server.table("taobaoke_goods")) {
            if ("2".equals(row.get("goodtypeid").getAsString())) {
                titles.add(row.get("title").getAsString());
            }
        }
        List<ShopClassBean.TaoBaoProduct> shown = fragment.mAdapter.getDataList();
        // The first page holds at most ten items: 14 matching rows show 10, 6 rows show all 6.
        assertEquals(Math.min(10, titles.size()), shown.size());
        assertEquals(titles.get(0), shown.get(0).getTitle());

        // load more: the grid scrolled to its last row after a full page
        DragRecyclerView drag = (DragRecyclerView) fragment.getView().findViewById(R.id.dragRecyclerView);
        RecyclerView grid = (RecyclerView) drag.getChildAt(0);
        // Scrolling 100000 px reaches the last row whatever the row height, which triggers loading
        // the next page.
        grid.scrollBy(0, 100000);
        AppStartTest.settle();
        // After loading, every matching row is listed.
        assertEquals(titles.size(), fragment.mAdapter.getDataList().size());

        // Back at the top, position 0 has a view holder again, so the first product can be tapped.
        grid.scrollToPosition(0);
        AppStartTest.settle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The product travels as the "TaoBaoProduct" parcelable; its title must equal the first
        // row's.
        ShopClassBean.TaoBaoProduct product = opened.getParcelableExtra("TaoBaoProduct");
        assertEquals(titles.get(0), product.getTitle());
        // The detail screen is built from the same intent and shows that title.
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, opened).setup().get();
        assertEquals(titles.get(0), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.ll_mine).performClick();
        // ll_mine selects page 2 and ll_order page 0, so the bottom bar is checked in both
        // directions.
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.ll_order).performClick();
        assertEquals(0, pager.getCurrentItem());
    }
}
