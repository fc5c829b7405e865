/*
 * Drives the buy-now flow from checkout to payment. A checkout screen is built from the goods
 * dialog's extras and submits an order. The pay screen then gets an unpaid answer from PayTask,
 * and after the test marks the backend order as paid, a paid one that leads on to the success and
 * order-detail screens. The order row that find returns is the one the Backend rule serves, so
 * edits made to it here are what the app later reads. PayTask's forced status is static state
 * shared across tests, which tearDown clears after each run.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static com.cyralin.marrysecretary.AppStartTest.next;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * "Buy now" checkout and payment: the Alipay stand-in answers unpaid unless this test says paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayingTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @After
    public void tearDown() {
        // Clears the forced status so it does not carry into the next test run in the same JVM.
        PayTask.setResultStatusForTest(null);
    }

    @Test
    public void buyNowThenAnUnpaidAnswerFailsAndAPaidOneShowsThePaidOrder() throws Exception {
        AppStartTest.launch();
        AppStartTest.logIn("13800000001", "123456");
        // the extras of Ac_GoodsDetails' buy dialog
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), Ac_CheckInformation.class).putExtra("type", "goods")
                .putExtra("goods_id", "102").putExtra("goods_num", 3).putExtra("is_virtual", "0");
        Activity check = Robolectric.buildActivity(Ac_CheckInformation.class, buyNow).setup().get();
        AppStartTest.settle();
        assertEquals("合计：￥597.00元", text(check, R.id.tv_price_total));
        check.findViewById(R.id.tv_submit_order).performClick();
        AppStartTest.settle();
        // next gives the screen the submit click started; its pay_sn extra is the key that ties
        // that screen to the order row in the backend table.
        Activity paying = next(check);
        String paySn = paying.getIntent().getStringExtra("pay_sn");
        JsonObject order = find("orders", "pay_sn", paySn);
        assertEquals("新娘头纱", order.getAsJsonArray("cartlist").get(0).getAsJsonObject().get("goods_name").getAsString());
        assertEquals(5, server.table("cart").size());

        // Drops the activities already recorded, so the null check below sees only what the failed
        // pay click started.
        shadowOf(paying).clearNextStartedActivities();
        paying.findViewById(R.id.tv_pay).performClick();
        AppStartTest.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paying).getNextStartedActivity());
        // A failed payment leaves the order row in the state it was created with.
        assertEquals("10", order.get("order_state").getAsString());

        // From here PayTask answers with this status, which the pay screen treats as paid, as the
        // success toast below shows.
        PayTask.setResultStatusForTest("9000");
        // Alipay's notice to the shop's server: the pay_sn is paid
        order.addProperty("order_state", "20");
        order.addProperty("api_pay_state", "1");
        order.addProperty("payment_time", "2026-12-14 10:00:00");
        paying.findViewById(R.id.tv_pay).performClick();
        AppStartTest.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The success screen repeats the total from the checkout screen.
        Activity success = next(paying);
        assertEquals("支付金额 ￥597.00元", text(success, R.id.tv_price));
        success.findViewById(R.id.tv_order_details).performClick();
        Ac_OrderDetalis detail = (Ac_OrderDetalis) next(success);
        assertEquals(paySn, detail.tv_order_sn.getText().toString());
        assertEquals("2026-12-14 10:00:00", detail.tv_payment_time.getText().toString());
        assertEquals("李小", text(detail, R.id.tv_true_name));
    }
}
