/*
 * Opens the coupon, exchange-code and gift-pack screens from the mine tab and compares what their
 * lists hold with expected id strings. pages walks every fragment of a screen's fragment manager,
 * and rows reads one field of each list item by reflection, so expected values are written as
 * bracketed lists such as [[101,102], [103], [104]]. A page whose empty view is visible gets "
 * empty" appended. The gift-pack test also follows a pack to its details screen and checks its
 * read flag and phone-call intent.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.CDkeyBean1;
import com.cyralin.marrysecretary.model.GifListBean;
import com.cyralin.marrysecretary.model.VoucherBean;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons, exchange codes and gift packs, opened from the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** The screen that the mine tab's entry opens, for the logged-in user. */
    private static <T extends Activity> T fromMine(String user, String password, int entry, Class<T> type) throws Exception {
        // Logging in first makes the screen load that user's data; cast throws at once if the
        // entry opens a screen of another type.
        AppStartTest.logIn(user, password);
        return type.cast(AppStartTest.fromMine(entry));
    }

    /** What each page of the screen's pager lists: one field of each row. */
    private static List<String> pages(FragmentActivity screen, String field) throws Exception {
        List<String> pages = new ArrayList<>();
        // Fragments are taken in the manager's order, and the expected strings rely on that order
        // matching the tabs.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Rows 101 and 102 with the empty view hidden give "[101,102]"; no rows with the empty
            // view visible give "[] empty".
            pages.add(rows(page.getView().findViewById(R.id.lv_coupon), field)
                    + (page.getView().findViewById(R.id.ll_no_collection).getVisibility() == View.VISIBLE ? " empty" : ""));
        }
        return pages;
    }

    private static String rows(View list, String field) throws Exception {
        ListAdapter adapter = ((ListView) list).getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // getDeclaredField sees only fields declared on the row's own class, not inherited
            // ones, and throws if the name is absent; setAccessible lets private bean fields be
            // read.
            java.lang.reflect.Field f = row.getClass().getDeclaredField(field);
            f.setAccessible(true);
            // A comma goes before every value but the first, so ids 1 and 2 give "[1,2]".
            out.append(out.length() > 0 ? "," : "").append(f.get(row));
        }
        return "[" + out + "]";
    }

    @Test
    public void couponTabsListTheVouchersOfTheirState() throws Exception {
        Ac_VoucherOrder order = fromMine("13800000001", "123456", R.id.ll_marry_coupon, Ac_VoucherOrder.class);
        assertEquals("[[101,102], [103], [104]]", pages(order, "voucher_id").toString());
        // Clicking the third tab moves the pager to index 2.
        AccountTest.click(order, R.id.al_refund_single);
        assertEquals(2, ((ViewPager) order.findViewById(R.id.vp_order_fragment)).getCurrentItem());

        // Ac_Voucher, built on its own, lists every voucher of the three pages in one list.
        Activity all = Robolectric.buildActivity(Ac_Voucher.class).setup().get();
        AppStartTest.settle();
        assertEquals("[101,102,103,104]", rows(all.findViewById(R.id.lv_coupon), "voucher_id"));
    }

    @Test
    public void aTabWithNoVouchersShowsItsEmptyView() throws Exception {
        Ac_VoucherOrder order = fromMine("13800000002", "abcdef", R.id.ll_marry_coupon, Ac_VoucherOrder.class);
        // The second user has one voucher, so the other two pages show their empty view.
        assertEquals("[[101], [] empty, [] empty]", pages(order, "voucher_id").toString());
    }

    @Test
    public void exchangeCodesByStateAndOpenOne() throws Exception {
        Ac_CDkeyVoucher codes = fromMine("13800000001", "123456", R.id.ll_cdkey_voucher, Ac_CDkeyVoucher.class);
        assertEquals("[[201], [202], [203]]", pages(codes, "rec_id").toString());
        ListView unused = (ListView) codes.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_coupon);
        // The first page's row opens the order details screen, passing the row's rec_id.
        unused.performItemClick(null, 0, 0);
        Intent open = shadowOf(codes).getNextStartedActivity();
        assertEquals(AcCDkeyOrderDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("201", open.getStringExtra("rec_id"));
    }

    @Test
    public void giftPacksAndOnePack() throws Exception {
        Ac_Spree spree = fromMine("13800000001", "123456", R.id.ll_spree, Ac_Spree.class);
        ListView list = (ListView) spree.findViewById(R.id.lv_spree);
        assertEquals("[1,2]", rows(list, "id"));
        list.performItemClick(null, 0, 0);
        Ac_SpreeDetails pack = AccountTest.next(spree, Ac_SpreeDetails.class);
        AppStartTest.settle();
        // Opening a pack shows its code and exchange place and sets the gift_user row's isread to
        // 1.
        assertEquals("GIFT-8842-1301", ((TextView) pack.findViewById(R.id.qrcode)).getText().toString());
        assertEquals("花嫁婚礼策划 人民路88号", ((TextView) pack.findViewById(R.id.exchange_place)).getText().toString());
        assertEquals("1", server.tables().find("gift_user", "id", "1").get("isread").getAsString());
        // The phone link starts an ACTION_CALL intent whose data is a tel: URI.
        AccountTest.click(pack, R.id.explain_tel);
        Intent call = shadowOf(pack).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4001234567", call.getAction() + " " + call.getData());
    }
}
