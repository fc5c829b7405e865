/*
 * Drives the exchange-code order screen against the backend rule's sample data. It opens the
 * screen from the mine tab and reads each of its three state pages. It then follows the details
 * and code links out of the finished page and out of a pay-success screen, and finally cancels the
 * one unpaid order. All steps share one backend, so the cancel at the end is checked in the orders
 * table and in the counts of the unpaid and all pages.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static com.cyralin.marrysecretary.AppStartTest.next;
import static com.cyralin.marrysecretary.activity.PlayOrderTest.page;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.answer;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.find;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.fromMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.fragment.FragmentCDkeyAll;
import com.cyralin.marrysecretary.fragment.FragmentCDkeyOver;
import com.cyralin.marrysecretary.fragment.FragmentCDkeyUnPay;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Exchange-code orders: Ac_CDkeyOrder from the mine tab and the order and code details,
 * as user 1.
 */
@RunWith(RobolectricTestRunner.class)
public class CDkeyOrderTest {

    /**
     * Each test instance gets its own rule, which supplies the backend the screens load from and
     * whose tables the assertions read.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Clicks the only row of a code list and returns the code screen it opens. */
    private static Activity openCode(Activity order) throws Exception {
        ListView codes = (ListView) order.findViewById(R.id.lv_cdk);
        // Asserting exactly one row first makes child 0 the code being clicked; next then returns
        // the activity that click started.
        assertEquals(1, codes.getAdapter().getCount());
        codes.performItemClick(codes.getChildAt(0), 0, 0);
        return next(order);
    }

    @Test
    public void pagesListTheOrdersByStateDetailsShowTheCodesAndCancelDropsOne() throws Exception {
        Activity orders = fromMineTab(R.id.ll_cd_order);
        // The three list views are fetched once and re-read at the end, so they must pick up the
        // cancel's change without being looked up again.
        ListView all = page(orders, FragmentCDkeyAll.class, R.id.lv_coupon);
        ListView unpaid = page(orders, FragmentCDkeyUnPay.class, R.id.lv_coupon);
        ListView done = page(orders, FragmentCDkeyOver.class, R.id.lv_coupon);
        assertEquals(3, all.getAdapter().getCount());
        assertEquals(1, unpaid.getAdapter().getCount());
        assertEquals(1, done.getAdapter().getCount());

        // Switching to the finished tab and settling lets that page lay out, so getChildAt(0)
        // returns a real row before it is clicked.
        orders.findViewById(R.id.al_refund_single).performClick();
        AppStartTest.settle();
        done.getChildAt(0).findViewById(R.id.tv_order_details).performClick();
        Activity order = next(orders);
        // The details screen shows the finished order's pay number, and its only code is shown in
        // the expired state.
        assertEquals("VR2026010500003", text(order, R.id.tv_orderpayfor));
        Activity code = openCode(order);
        assertEquals("550317209948", text(code, R.id.tv_cdk));
        assertEquals("已过期", text(code, R.id.tv_vr_state));

        // The same row's code link opens a voucher screen instead, with the store name and the
        // completed state.
        done.getChildAt(0).findViewById(R.id.tv_cdkey).performClick();
        Activity voucher = next(orders);
        assertEquals("锦华婚宴酒店", text(voucher, R.id.tv_shopName));
        assertEquals("已成交", text(voucher, R.id.tv_state));

        // a paid exchange-code order's pay result leads to its codes
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), Ac_PaySuccess.class).putExtra("pay_sn", "VR2026120100001");
        // Built straight from a pay number, the pay-success screen loads that order; its details
        // link opens the order, and openCode checks its single code.
        Activity success = Robolectric.buildActivity(Ac_PaySuccess.class, paid).setup().get();
        AppStartTest.settle();
        success.findViewById(R.id.tv_order_details).performClick();
        assertEquals("738201946655", text(openCode(next(success)), R.id.tv_cdk));

        // The unpaid tab is shown first for the same layout reason; in this dialog the negative
        // button is the one that goes on with the cancel.
        orders.findViewById(R.id.al_waiting_list).performClick();
        AppStartTest.settle();
        unpaid.getChildAt(0).findViewById(R.id.tv_delete_order).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The cancelled order is gone from the backend, the unpaid page is empty and the all page
        // drops from 3 to 2.
        assertNull(find("orders", "pay_sn", "VR2026121200008"));
        assertEquals(0, unpaid.getAdapter().getCount());
        assertEquals(2, all.getAdapter().getCount());
    }
}
