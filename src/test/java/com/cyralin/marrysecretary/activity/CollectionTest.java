/*
 * Checks the favourites screen's store, case and package tabs, then toggles package favourites
 * from a details screen and watches the package tab follow. The details screens are built while
 * the favourites screen is still alive, so after each click and settle the same package list must
 * show the new state, including its empty view.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.GoodsBean;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourites screen (Ac_Collection) of user 1 on the sample data, and the package page that
 * adds and removes one.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Before
    public void setUp() throws Exception {
        // Logging in before any screen opens makes the favourites loaded below belong to this
        // account.
        AppStartTest.logIn("13800000001", "123456");
    }

    private static ListView list(Fragment tab) {
        // Every tab's fragment uses the same list id, so one lookup serves all three tabs.
        return (ListView) tab.getView().findViewById(R.id.lv_all_order);
    }

    @Test
    public void favouritesListStoresPackagesAndCasesAndFollowThePackagePage() throws Exception {
        Ac_Collection favourites = (Ac_Collection) AppStartTest.fromMine(R.id.ll_collection);
        assertEquals(1, list(favourites.fragmentStore).getCount());
        // Clicking position 0 with a null view starts the store screen, and its store_id extra
        // identifies the row clicked.
        list(favourites.fragmentStore).performItemClick(null, 0, 0);
        assertEquals("1", shadowOf(favourites).getNextStartedActivity().getStringExtra("store_id"));
        assertEquals(1, list(favourites.fragmentCase).getCount());
        list(favourites.fragmentCase).performItemClick(null, 0, 0);
        assertEquals("1", shadowOf(favourites).getNextStartedActivity().getStringExtra("case_id"));

        // The package tab is shown before its list is read.
        favourites.findViewById(R.id.rl_goods).performClick();
        ListView packages = list(favourites.fragmentGoods);
        assertEquals(1, packages.getCount());
        assertEquals("中式婚礼定金券", ((GoodsBean) packages.getAdapter().getItem(0)).getGoods_name());
        packages.performItemClick(null, 0, 0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        Ac_GoodsDetails page = Robolectric.buildActivity(Ac_GoodsDetails.class, open).setup().get();
        AppStartTest.settle();
        // The page was opened from the only favourite package, so its favourite button removes it:
        // the list empties and the no-favourites view shows.
        page.findViewById(R.id.tv_collection).performClick();
        AppStartTest.settle();
        assertEquals(0, packages.getCount());
        assertEquals(View.VISIBLE, favourites.fragmentGoods.getView().findViewById(R.id.ll_no_collection).getVisibility());

        // Favouriting package 1 brings the list back to one row and hides the empty view again.
        page = Robolectric.buildActivity(Ac_GoodsDetails.class, new Intent().putExtra("goods_id", "1")).setup().get();
        AppStartTest.settle();
        page.findViewById(R.id.tv_collection).performClick();
        AppStartTest.settle();
        assertEquals(1, packages.getCount());
        assertEquals("森系草坪婚礼套餐", ((GoodsBean) packages.getAdapter().getItem(0)).getGoods_name());
        assertEquals(View.GONE, favourites.fragmentGoods.getView().findViewById(R.id.ll_no_collection).getVisibility());
    }
}
