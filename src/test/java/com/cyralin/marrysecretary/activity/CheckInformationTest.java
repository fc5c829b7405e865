/*
 * Exercises checkout as the cart and the buy-now intent reach it. The shipping address and the
 * store coupon are chosen on screens started for a result, and pick replays each round trip by
 * building the requested screen, clicking a row and delivering its result back. The tests then
 * check the shown totals, the pay screen's extras and the rows written to the orders,
 * store_voucher and cart tables. Two tests share the user-2 helper, which leaves the coupon
 * checked so that a submit or an address change can be measured against its price.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static com.cyralin.marrysecretary.AppStartTest.next;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.find;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.fromMineTab;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.VoucherBean;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Checkout: from the cart and from "buy now", with the address and store coupon pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInformationTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Opens the screen that from started for a result, clicks a row of its list (-1: the last), and hands the result back. */
    static Intent pick(Activity from, int listId, int position) throws Exception {
        // The requested screen's class is read from the recorded intent's component, so the picker
        // is built as whatever the checkout actually asked for.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(asked.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(type, asked.intent).setup().get();
        AppStartTest.settle();
        ListView list = (ListView) picker.findViewById(listId);
        // A negative position picks the last row: with 4 rows, -1 gives index 3; any other value
        // is used as is.
        int at = position < 0 ? list.getAdapter().getCount() - 1 : position;
        list.performItemClick(list.getChildAt(at), at, at);
        // The result is delivered against the original request intent, which is how it reaches
        // from's result handling; settling afterwards lets the checkout refresh before the caller
        // asserts.
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStartTest.settle();
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void checkoutFromTheCartTakesAnAddressAndAStoreCouponAndSubmitMakesOneOrderAStore() throws Exception {
        Activity cart = fromMineTab(R.id.ll_shop_cart);
        // Selecting every cart row before settling sends all items to checkout.
        cart.findViewById(R.id.cb_cart_all).performClick();
        cart.findViewById(R.id.tv_cart_settle).performClick();
        Activity check = next(cart);
        assertEquals("李小", text(check, R.id.tv_true_name));
        assertEquals("合计：￥3652.00元", text(check, R.id.tv_price_total));

        check.findViewById(R.id.rl_address).performClick();
        // Row 1 of the address list replaces the recipient shown on the checkout.
        pick(check, R.id.lv_address, 1);
        assertEquals("李小的妈妈", text(check, R.id.tv_true_name));

        ViewGroup stores = (ViewGroup) check.findViewById(R.id.exListView);
        row(stores, R.id.tv_source_name, "花嫁婚纱馆").findViewById(R.id.rl_coupons).performClick();
        // The store's last voucher is taken, and its price is read back from the returned extra,
        // so the expected totals follow whatever amount it holds.
        VoucherBean voucher = (VoucherBean) pick(check, R.id.lv_coupon, -1).getSerializableExtra("title");
        double off = Double.parseDouble(voucher.getVoucher_price());
        // Checking the coupon row is what applies it: the total drops by off, so an off of 100
        // would show 3552.0.
        row(stores, R.id.tv_source_name, "花嫁婚纱馆").findViewById(R.id.ll_coupon).performClick();
        assertEquals("总价：￥" + (3652.0 - off) + "元", text(check, R.id.tv_price_total));

        check.findViewById(R.id.tv_submit_order).performClick();
        AppStartTest.settle();
        // Submit starts the pay screen with the discounted total as price and one pay number
        // shared by every order it created.
        Intent paying = shadowOf(check).getNextStartedActivity();
        assertEquals(Ac_Paying.class.getName(), paying.getComponent().getClassName());
        assertEquals(String.valueOf(3652.0 - off), paying.getStringExtra("price"));
        List<JsonObject> made = new ArrayList<>();
        // Orders are matched by that pay number; the cart's two stores give two orders.
        for (JsonObject order : server.table("orders")) {
            if (paying.getStringExtra("pay_sn").equals(order.get("pay_sn").getAsString())) {
                made.add(order);
            }
        }
        assertEquals(2, made.size());
        // The coupon store's order is 3397 less off, formatted to two places, with the new
        // address; the other store's 255.00 is untouched, and 3397 + 255 makes up the 3652 total.
        assertEquals(String.format(Locale.ROOT, "%.2f", 3397.0 - off), made.get(0).get("order_amount").getAsString());
        assertEquals("10", made.get(0).get("order_state").getAsString());
        assertEquals("李小的妈妈", made.get(0).getAsJsonObject("address").get("true_name").getAsString());
        assertEquals("255.00", made.get(1).get("order_amount").getAsString());
        // The used voucher's state becomes 2, and no cart row of uid 1 remains after submit.
        assertEquals("2", find("store_voucher", "voucher_id", voucher.getVoucher_id()).get("voucher_state").getAsString());
        assertNull(find("cart", "uid", "1"));
    }

    /** User 2's whole cart checked out, the 花嫁婚纱馆 coupon checked. */
    private static Activity user2sCheckoutWithTheStoreCoupon() throws Exception {
        AppStartTest.logIn("13800000002", "abcdef");
        Activity cart = AppStartTest.fromMine(R.id.ll_shop_cart);
        cart.findViewById(R.id.cb_cart_all).performClick();
        cart.findViewById(R.id.tv_cart_settle).performClick();
        Activity check = next(cart);
        row((ViewGroup) check.findViewById(R.id.exListView), R.id.tv_source_name, "花嫁婚纱馆").findViewById(R.id.ll_coupon).performClick();
        // 2826.5 is the total with the store coupon applied; the reload test later shows 3126.50
        // without it, so the coupon is worth 300.
        assertEquals("总价：￥2826.5元", text(check, R.id.tv_price_total));
        return check;
    }

    @Test
    public void user2sCheckoutUsesUser2sCouponOfTheStore() throws Exception {
        Activity check = user2sCheckoutWithTheStoreCoupon();

        check.findViewById(R.id.tv_submit_order).performClick();
        AppStartTest.settle();
        // The pay number and store_id 1 single out that store's order; the loop keeps the last
        // match, and stays null if none matches.
        String paySn = shadowOf(check).getNextStartedActivity().getStringExtra("pay_sn");
        JsonObject order = null;
        for (JsonObject o : server.table("orders")) {
            order = paySn.equals(o.get("pay_sn").getAsString()) && "1".equals(o.get("store_id").getAsString()) ? o : order;
        }
        assertEquals("2699.00", order.get("order_amount").getAsString());
        // Voucher id 5 is spent (state 2), while voucher id 1 stays at state 1, so only the one
        // voucher is used.
        assertEquals("2", find("store_voucher", "id", "5").get("voucher_state").getAsString());
        assertEquals("1", find("store_voucher", "id", "1").get("voucher_state").getAsString());
    }

    @Test
    public void aReloadAfterAnAddressChangeDropsTheCheckedCouponFromThePricePaid() throws Exception {
        Activity check = user2sCheckoutWithTheStoreCoupon();

        check.findViewById(R.id.rl_address).performClick();
        // The address screen is built from the recorded request, but its result is never
        // delivered; setting another address as default there is enough to make the checkout
        // reload.
        Activity addresses = Robolectric.buildActivity(Ac_ShippingAddress.class, shadowOf(check).getNextStartedActivityForResult().intent).setup().get();
        AppStartTest.settle();
        row((ViewGroup) addresses.findViewById(R.id.lv_address), R.id.tv_user_name, "王晓").findViewById(R.id.tv_set_default).performClick();
        AppStartTest.settle();
        // After the reload the total is 300 higher, 3126.50 against 2826.5, so the checked coupon
        // no longer counts, and submit passes the same 3126.5 on as price.
        assertEquals("合计：￥3126.50元", text(check, R.id.tv_price_total));

        check.findViewById(R.id.tv_submit_order).performClick();
        AppStartTest.settle();
        assertEquals("3126.5", shadowOf(check).getNextStartedActivity().getStringExtra("price"));
    }

    @Test
    public void anOrderOfRealGoodsNeedsAnAddress() throws Exception {
        AppStartTest.launch();
        AppStartTest.logIn("13800000003", "654321");
        // Buy now passes the goods id with is_virtual 0, and the checkout then shows the
        // add-address prompt.
        Intent buyNow = new Intent(RuntimeEnvironment.getApplication(), Ac_CheckInformation.class).putExtra("type", "goods")
                .putExtra("goods_id", "103").putExtra("is_virtual", "0");
        Activity check = Robolectric.buildActivity(Ac_CheckInformation.class, buyNow).setup().get();
        AppStartTest.settle();
        assertEquals(View.VISIBLE, check.findViewById(R.id.tv_add_address).getVisibility());
        // The orders count is taken before submit, so the toast case can be shown to write no
        // order.
        int orders = server.table("orders").size();
        check.findViewById(R.id.tv_submit_order).performClick();
        AppStartTest.settle();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.table("orders").size());
    }
}
