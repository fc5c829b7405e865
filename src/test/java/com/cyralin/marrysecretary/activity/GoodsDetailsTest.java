/*
 * Drives a package page, a store's package list, a case page, the consulting form and the player
 * screen as the first user, checking the shown texts against the backend rule's tables. open
 * builds any of these screens from an intent retargeted at its class and settles the loading;
 * playing reads by reflection which video id reached the player view; favourite finds the first
 * user's favorites row. The package test runs favourite, cart, buy and store link in order on one
 * screen, so each click's effect is checked before the next one.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.ui.YoukuActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;
import com.youku.player.base.YoukuPlayerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A package (Ac_GoodsDetails, opened as the class list opens it), its consulting, a case and the
 * player, on the sample data, logged in as user 1.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Before
    public void setUp() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setClass retargets whatever intent is passed, so intents recorded from another screen
        // open the class named here.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        AppStartTest.settle();
        return activity;
    }

    /** The video id that the app's player code handed to the player stand-in. */
    static String playing(YoukuPlayerView view) throws Exception {
        // Reads the view's private player field, then that object's currentvid; both lookups use
        // the declared classes, so a renamed field throws NoSuchFieldException.
        java.lang.reflect.Field player = YoukuPlayerView.class.getDeclaredField("player");
        player.setAccessible(true);
        java.lang.reflect.Field vid = com.youku.player.base.YoukuSurfaceView.class.getDeclaredField("currentvid");
        vid.setAccessible(true);
        return (String) vid.get(player.get(view));
    }

    private JsonObject favourite(String field, String id) {
        for (JsonObject row : server.table("favorites")) {
            // A row matches only when it has the field, that field equals id, and its uid is 1;
            // rows of other users or other kinds are skipped, and no match gives null.
            if (row.has(field) && id.equals(row.get(field).getAsString()) && "1".equals(row.get("uid").getAsString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aPackageShowsItsPagesVideoAndTakesFavouriteCartBuyAndStoreLink() throws Exception {
        Ac_GoodsDetails goods = open(Ac_GoodsDetails.class, new Intent().putExtra("goods_id", "1"));
        assertEquals("森系草坪婚礼套餐", text(goods, R.id.tv_shop_name));
        assertEquals("￥8800.00", text(goods, R.id.tv_now_price));
        assertEquals("花嫁婚礼策划", text(goods, R.id.tv_store_name));
        // The package has two pages in the recycler and its video on the player; consulting is
        // hidden for it.
        assertEquals(2, ((RecyclerView) goods.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("XMTc2OTQ5NjQ0MA==", playing((YoukuPlayerView) goods.findViewById(R.id.youkuPlayerView)));
        assertEquals(View.GONE, goods.findViewById(R.id.tv_consulting).getVisibility());

        // The favourite button toggles: the first click adds the row and shows the favourited
        // label, the second removes both.
        goods.findViewById(R.id.tv_collection).performClick();
        AppStartTest.settle();
        assertEquals("已收藏", text(goods, R.id.tv_collection));
        assertNotNull(favourite("goods_id", "1"));
        goods.findViewById(R.id.tv_collection).performClick();
        AppStartTest.settle();
        assertEquals("收藏", text(goods, R.id.tv_collection));
        assertEquals(null, favourite("goods_id", "1"));

        goods.findViewById(R.id.tv_input_cart).performClick();
        AppStartTest.settle();
        List<JsonObject> cart = server.table("cart");
        // The newest cart row is the one just added, so the last element is checked.
        assertEquals("1", cart.get(cart.size() - 1).get("goods_id").getAsString());
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        goods.findViewById(R.id.tv_buying).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // Two add clicks take the count from 1 to 3, which buy-now passes to checkout as
        // goods_num.
        buy.findViewById(R.id.btn_add).performClick();
        buy.findViewById(R.id.btn_add).performClick();
        buy.findViewById(R.id.tv_now_pay).performClick();
        Intent checkout = shadowOf(goods).getNextStartedActivity();
        assertEquals(Ac_CheckInformation.class.getName(), checkout.getComponent().getClassName());
        assertEquals(3, checkout.getIntExtra("goods_num", 0));
        assertEquals("1", checkout.getStringExtra("goods_id"));

        goods.findViewById(R.id.ll_store).performClick();
        assertEquals("1", shadowOf(goods).getNextStartedActivity().getStringExtra("store_id"));
    }

    @Test
    public void aVoucherPackageCapsTheCountAndConsultingPostsAnAppointment() throws Exception {
        Ac_GoodsDetails goods = open(Ac_GoodsDetails.class, new Intent().putExtra("goods_id", "2"));
        // Package 2 shows its validity date and is already a favourite of this user.
        assertEquals("有效期:\t2027-12-31", text(goods, R.id.tv_virtual_indate));
        assertEquals("已收藏", text(goods, R.id.tv_collection));
        goods.findViewById(R.id.tv_buying).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // Starting from 1, the count reaches the cap of 3 on the second click, so the third is
        // refused with a toast.
        for (int i = 0; i < 3; i++) {
            buy.findViewById(R.id.btn_add).performClick();
        }
        assertEquals("3", ((TextView) buy.findViewById(R.id.tv_goods_number)).getText().toString());
        assertEquals("亲~您最多可以购买3个哦", ShadowToast.getTextOfLatestToast());

        goods.findViewById(R.id.tv_consulting).performClick();
        Ac_Consulting consulting = open(Ac_Consulting.class, shadowOf(goods).getNextStartedActivity());
        // The phone field is filled from the logged-in account; a submit with an empty name only
        // toasts.
        assertEquals("13800000001", text(consulting, R.id.ed_phone_number));
        consulting.findViewById(R.id.ll_submit_message).performClick();
        assertEquals("亲，姓名不能为空哦！", ShadowToast.getTextOfLatestToast());
        // The size is taken before the valid submit, so the new appointment is found at index
        // before.
        int before = server.table("appointment").size();
        ((EditText) consulting.findViewById(R.id.ed_name)).setText("小李");
        consulting.findViewById(R.id.ll_submit_message).performClick();
        AppStartTest.settle();
        List<JsonObject> appointments = server.table("appointment");
        assertEquals(before + 1, appointments.size());
        // The posted row carries the package and store ids, the typed name and the package name.
        JsonObject posted = appointments.get(before);
        assertEquals("2", posted.get("goods_id").getAsString());
        assertEquals("1", posted.get("store_id").getAsString());
        assertEquals("小李", posted.get("user_name").getAsString());
        assertEquals("中式婚礼定金券", posted.get("goods_name").getAsString());

        // The success screen's favourite button reports the store as already favourited.
        Ac_ConsultingSuccess success = open(Ac_ConsultingSuccess.class, shadowOf(consulting).getNextStartedActivity());
        success.findViewById(R.id.tv_collection).performClick();
        assertEquals("您已收藏过该商家", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPackageThatCantBeShownSaysWhyAndHidesItsButtons() throws Exception {
        // An id with no package toasts that it is off the shelf and hides the buy and cart
        // buttons.
        Ac_GoodsDetails goods = open(Ac_GoodsDetails.class, new Intent().putExtra("goods_id", "999"));
        assertEquals("该套餐已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, goods.findViewById(R.id.tv_buying).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.tv_input_cart).getVisibility());
    }

    @Test
    public void aStoresPackagesAndACaseWithFavouriteAndConsult() throws Exception {
        Ac_GoodsList list = open(Ac_GoodsList.class, new Intent().putExtra("store_id", "2"));
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.lv_set_meal);
        // The expected count comes from the ecshop_goods rows of store 2, so it follows the sample
        // data.
        int packages = 0;
        for (JsonObject row : server.table("ecshop_goods")) {
            packages += "2".equals(row.get("store_id").getAsString()) ? 1 : 0;
        }
        assertEquals(packages, rows.getAdapter().getCount());

        Ac_ShopCaseDetails one = open(Ac_ShopCaseDetails.class, new Intent().putExtra("case_id", "2"));
        assertEquals("复古中式婚礼案例", text(one, R.id.tv_case_title));
        assertEquals("暂无报价", text(one, R.id.tv_price));
        assertEquals("收藏", text(one, R.id.tv_collection));
        // On the case page ll_consulting is what favourites the case, after which a favorites row
        // for case 2 exists.
        one.findViewById(R.id.ll_consulting).performClick();
        AppStartTest.settle();
        assertEquals("已收藏", text(one, R.id.tv_collection));
        assertNotNull(favourite("case_id", "2"));
        // tv_consulting starts the consulting screen with type cases and the case's store id 2.
        one.findViewById(R.id.tv_consulting).performClick();
        Intent consult = shadowOf(one).getNextStartedActivity();
        assertEquals("cases", consult.getStringExtra("type"));
        assertEquals("2", consult.getStringExtra("store_id"));
    }

    @Test
    public void thePlayerScreenHandsItsVideoToThePlayer() throws Exception {
        YoukuActivity player = open(YoukuActivity.class, new Intent().putExtra("vid", "XMTc2OTQ5NjQ0MQ=="));
        assertEquals("XMTc2OTQ5NjQ0MQ==", playing((YoukuPlayerView) player.findViewById(R.id.youkuPlayerView)));
        // With no vid extra the player screen finishes itself.
        YoukuActivity none = open(YoukuActivity.class, new Intent());
        assertEquals(true, none.isFinishing());
    }
}
