/*
 * Logs in a sample user, launches the main screen and switches to the mine tab. It then checks the
 * profile fields filled from that account, and that each entry, clicked in turn, starts its own
 * activity.
 */
package com.cyralin.marrysecretary.ui.fragment;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.AboutCompanyActivity;
import com.cyralin.marrysecretary.activity.AccountTest;
import com.cyralin.marrysecretary.activity.Ac_AppointmentList;
import com.cyralin.marrysecretary.activity.Ac_CDkeyOrder;
import com.cyralin.marrysecretary.activity.Ac_CDkeyVoucher;
import com.cyralin.marrysecretary.activity.Ac_Collection;
import com.cyralin.marrysecretary.activity.Ac_PlayOrder;
import com.cyralin.marrysecretary.activity.Ac_ShippingAddress;
import com.cyralin.marrysecretary.activity.Ac_ShoppingCart;
import com.cyralin.marrysecretary.activity.Ac_Spree;
import com.cyralin.marrysecretary.activity.Ac_VoucherOrder;
import com.cyralin.marrysecretary.activity.SettingActivity;
import com.cyralin.marrysecretary.ui.activity.ProductDetailActivity;
import com.cyralin.marrysecretary.ui.activity.circle.MineTopicActivity;
import com.cyralin.marrysecretary.ui.activity.order.OrderListActivity;
import com.cyralin.marrysecretary.ui.activity.user.UserInformationActivity;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mine tab: the logged-in user from the backend, and each entry's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Test
    public void showsTheUserAndEachEntryOpensItsScreen() throws Exception {
        // Logged in before launch, so the tab shows this account's name, wedding date and order
        // count.
        AppStartTest.logIn("13800000003", "654321");
        Activity main = AppStartTest.launch();
        AccountTest.click(main, R.id.ll_mine);
        // tv_phone shows the user's name here, not a phone number.
        assertEquals("Xiao Zhang", text(main, R.id.tv_phone));
        assertEquals("婚期: 2027-05-20", text(main, R.id.tv_date));
        assertEquals("2", text(main, R.id.tv_orderCount));

        // Pairs of entry view id and the activity class its click must start; fifteen pairs.
        Object[][] entries = {{R.id.ll_head, UserInformationActivity.class}, {R.id.ll_myorder, OrderListActivity.class},
            {R.id.ll_address, Ac_ShippingAddress.class}, {R.id.ll_other_order, Ac_PlayOrder.class},
            {R.id.ll_marry_coupon, Ac_VoucherOrder.class}, {R.id.ll_collection, Ac_Collection.class},
            {R.id.ll_aboutus, AboutCompanyActivity.class}, {R.id.ll_consulting_order, Ac_AppointmentList.class},
            {R.id.ll_cdkey_voucher, Ac_CDkeyVoucher.class}, {R.id.ll_shop_cart, Ac_ShoppingCart.class},
            {R.id.ll_spree, Ac_Spree.class}, {R.id.ll_cd_order, Ac_CDkeyOrder.class},
            {R.id.ll_settings, SettingActivity.class}, {R.id.ll_taobao, ProductDetailActivity.class},
            {R.id.ll_mine_topic, MineTopicActivity.class}};
        // Each click's intent is popped before the next click. A click that starts nothing makes
        // getNextStartedActivity return null, and the test fails with a NullPointerException. A
        // click that starts two activities would shift every later check.
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
