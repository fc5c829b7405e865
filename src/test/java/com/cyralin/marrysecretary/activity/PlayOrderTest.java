/*
 * Opens the payment orders screen from the mine tab as user 1 and checks each state tab's list
 * against the backend's orders table. page finds a tab's list by its fragment class, since every
 * tab uses the list id lv_all_order. The first test checks the counts per state, then pays,
 * deletes and confirms orders and checks that lists and backend rows follow. The second checks
 * that a refresh without network keeps each list in step with its adapter and keeps its rows. The
 * other two check the combined total of the unpaid entry and each store's own total on its details
 * screen.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.activity.ShoppingCartTest.answer;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.find;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.fromMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.fragment.Frg_AllOrder;
import com.cyralin.marrysecretary.fragment.Frg_DeliveredOrder;
import com.cyralin.marrysecretary.fragment.Frg_HaveGoodsOrder;
import com.cyralin.marrysecretary.fragment.Frg_ObligationOrdr;
import com.cyralin.marrysecretary.fragment.Frg_PaidOrder;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Payment orders: Ac_PlayOrder from the mine tab, as user 1 on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayOrderTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** The list of the screen's page that is a fragment of this class. */
    static ListView page(Activity activity, Class<? extends Fragment> type, int listId) {
        // Returns the list of the first fragment of that class; the shared list id makes the
        // fragment class the only way to tell the tabs apart.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (ListView) f.getView().findViewById(listId);
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void tabsListTheOrdersByStateAndPayCancelAndConfirmFollowTheBackend() throws Exception {
        Activity orders = fromMineTab(R.id.ll_other_order);
        ListView all = page(orders, Frg_AllOrder.class, R.id.lv_all_order);
        ListView unpaid = page(orders, Frg_ObligationOrdr.class, R.id.lv_all_order);
        ListView delivered = page(orders, Frg_DeliveredOrder.class, R.id.lv_all_order);
        // the unpaid pay_sn is one entry with its two store orders; each paid order is its own entry
        assertEquals(4, all.getAdapter().getCount());
        // The paid, delivered and have-goods tabs hold one entry each, so the total of 4 in the
        // all tab counts the unpaid pay_sn as one entry.
        assertEquals(1, unpaid.getAdapter().getCount());
        assertEquals(1, page(orders, Frg_PaidOrder.class, R.id.lv_all_order).getAdapter().getCount());
        assertEquals(1, delivered.getAdapter().getCount());
        assertEquals(1, page(orders, Frg_HaveGoodsOrder.class, R.id.lv_all_order).getAdapter().getCount());

        // The unpaid tab is selected and settled first, because getChildAt returns only row views
        // the list has laid out.
        orders.findViewById(R.id.rl_pay_for_piece).performClick();
        AppStartTest.settle();
        unpaid.getChildAt(0).findViewById(R.id.tv_submit_order).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(Ac_Paying.class.getName(), pay.getComponent().getClassName());
        assertEquals("2026120110000001", pay.getStringExtra("pay_sn"));
        // The pay screen gets the combined price of both store orders: 2999.00 + 102.00 = 3101.00.
        assertEquals("3101.00", pay.getStringExtra("price"));

        unpaid.getChildAt(0).findViewById(R.id.tv_delete_order).performClick();
        // The negative button is the one that confirms the delete here; afterwards no order with
        // that pay_sn is left, and the all tab drops from 4 to 3.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(find("orders", "pay_sn", "2026120110000001"));
        assertEquals(0, unpaid.getAdapter().getCount());
        assertEquals(3, all.getAdapter().getCount());

        // Switches to the delivered tab before its first row is read.
        orders.findViewById(R.id.al_refund_single).performClick();
        AppStartTest.settle();
        delivered.getChildAt(0).findViewById(R.id.tv_ok_order).performClick();
        AppStartTest.settle();
        // Confirming receipt sets order 4's state to "40" in the backend and takes it off the
        // delivered list.
        assertEquals("40", find("orders", "id", "4").get("order_state").getAsString());
        assertEquals(0, delivered.getAdapter().getCount());
    }

    @Test
    public void aPullToRefreshWithoutNetworkLeavesEachTabsListInStepWithItsRows() throws Exception {
        Activity orders = fromMineTab(R.id.ll_other_order);
        ListView all = page(orders, Frg_AllOrder.class, R.id.lv_all_order);
        ListView paid = page(orders, Frg_PaidOrder.class, R.id.lv_all_order);
        ListView delivered = page(orders, Frg_DeliveredOrder.class, R.id.lv_all_order);
        // Setting no active network makes the connectivity service report the device as offline
        // for the refreshes below.
        shadowOf((ConnectivityManager) orders.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (ListView list : Arrays.asList(all, page(orders, Frg_ObligationOrdr.class, R.id.lv_all_order), paid, delivered)) {
            // Each list's parent is its SwipeRefreshLayout, which ShopListTest.pull triggers.
            ShopListTest.pull((SwipeRefreshLayout) list.getParent());
            // a list whose adapter changed unannounced throws at its next layout
            assertEquals(list.getAdapter().getCount(), list.getCount());
        }
        // the failed reload keeps the orders that were shown
        assertEquals(4, all.getAdapter().getCount());
        assertEquals(1, paid.getAdapter().getCount());
        assertEquals(1, delivered.getAdapter().getCount());
    }

    @Test
    public void anUnpaidEntryOfTwoStoresShowsTheTotalThatItPays() throws Exception {
        Activity orders = fromMineTab(R.id.ll_other_order);
        orders.findViewById(R.id.rl_pay_for_piece).performClick();
        AppStartTest.settle();
        View entry = page(orders, Frg_ObligationOrdr.class, R.id.lv_all_order).getChildAt(0);
        // The entry's total covers both stores: 2999.00 + 102.00 = 3101.00.
        assertEquals("合计：￥3101.00", ((TextView) entry.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void theDetailsOfAnUnpaidEntryShowEachStoresOwnTotal() throws Exception {
        Activity orders = fromMineTab(R.id.ll_other_order);
        orders.findViewById(R.id.rl_pay_for_piece).performClick();
        AppStartTest.settle();
        page(orders, Frg_ObligationOrdr.class, R.id.lv_all_order).getChildAt(0).findViewById(R.id.tv_order_details).performClick();
        // The tap on the details link starts the details screen, which AppStartTest.next builds.
        Activity detail = AppStartTest.next(orders);
        ViewGroup rows = (ViewGroup) detail.findViewById(R.id.exListView);
        List<String> totals = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View total = rows.getChildAt(i).findViewById(R.id.rl_total_price);
            // Only rows whose total block is visible add a total, so each store's total is
            // collected once, in the order shown.
            if (total != null && total.getVisibility() == View.VISIBLE) {
                totals.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_store_total_price)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("合计：￥2999.00", "合计：￥102.00"), totals);
    }
}
