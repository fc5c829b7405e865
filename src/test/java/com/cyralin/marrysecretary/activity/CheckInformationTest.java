package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.activity.ShoppingCartTest.find;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.fromMineTab;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.next;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.row;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * Checkout (issue 10): from the cart and from "buy now", with the address and store coupon pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInformationTest {

    @Before
    public void setUp() throws Exception {
        ShoppingCartTest.server = StubServer.start("stubs/sample-data.json");
    }

    @After
    public void tearDown() {
        ShoppingCartTest.server.stop();
    }

    /** Opens the screen that from started for a result, clicks a row of its list, and hands the result back. */
    static void pick(Activity from, int listId, int position) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(asked.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, asked.intent).setup().get();
        AppStartTest.settle();
        ListView list = (ListView) picker.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStartTest.settle();
    }

    @Test
    public void checkoutFromTheCartTakesAnAddressAndAStoreCouponAndSubmitMakesOneOrderAStore() throws Exception {
        Activity cart = fromMineTab(R.id.ll_shop_cart);
        cart.findViewById(R.id.cb_cart_all).performClick();
        cart.findViewById(R.id.tv_cart_settle).performClick();
        Activity check = next(cart);
        assertEquals("李小", text(check, R.id.tv_true_name));
        assertEquals("合计：￥3652.00元", text(check, R.id.tv_price_total));

        check.findViewById(R.id.rl_address).performClick();
        pick(check, R.id.lv_address, 1);
        assertEquals("李小的妈妈", text(check, R.id.tv_true_name));

        ViewGroup stores = (ViewGroup) check.findViewById(R.id.exListView);
        row(stores, R.id.tv_source_name, "花嫁婚纱馆").findViewById(R.id.rl_coupons).performClick();
        pick(check, R.id.lv_coupon, 1);
        row(stores, R.id.tv_source_name, "花嫁婚纱馆").findViewById(R.id.ll_coupon).performClick();
        assertEquals("总价：￥3352.0元", text(check, R.id.tv_price_total));

        check.findViewById(R.id.tv_submit_order).performClick();
        AppStartTest.settle();
        Intent paying = shadowOf(check).getNextStartedActivity();
        assertEquals(Ac_Paying.class.getName(), paying.getComponent().getClassName());
        assertEquals("3352.0", paying.getStringExtra("price"));
        JsonObject order = find("orders", "store_id", "1");
        assertEquals(paying.getStringExtra("pay_sn"), order.get("pay_sn").getAsString());
        assertEquals("3097.00", order.get("order_amount").getAsString());
        assertEquals("10", order.get("order_state").getAsString());
        assertEquals("李小的妈妈", order.getAsJsonObject("address").get("true_name").getAsString());
        assertEquals("2", find("store_voucher", "id", "2").get("voucher_state").getAsString());
        assertEquals(paying.getStringExtra("pay_sn"), find("orders", "store_id", "2").get("pay_sn").getAsString());
        assertNull(find("cart", "uid", "1"));
    }
}
