/*
 * Runs the hotel and thank-you screens under Robolectric against a per-test backend, checking what
 * each list shows and what each form stores. Screens are started directly with an intent through
 * start, which settles afterwards, or as the next activity a tap asked for through
 * AppStartTest.next. Forms are first submitted incomplete to check their toasts, then completed
 * with a date from pickToday and a name, and the newest row of the matching table is read back
 * through last. Success screens are checked to open the main screen on the back key and close
 * themselves.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static com.cyralin.marrysecretary.AppStartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.Ac_ComentSuccess;
import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_WeddingParty;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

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
 * A hotel's menus, cases, privileges and reservations, and the design and planner requests of the
 * thank-you page, on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelServicesTest {

    /**
     * A new Backend per test instance; the tests add rows to its tables and read back the rows the
     * screens store.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /**
     * Builds the activity through its full start-up lifecycle with setup, then settles so the data
     * it asked for at start reaches its views.
     */
    private static Activity start(Class<? extends Activity> type, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStartTest.settle();
        return activity;
    }

    /**
     * The hotel screens started here get the sample hotel 1 through the hotelid extra.
     */
    private static Intent hotel(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("hotelid", "1");
    }

    /** The back key on a success screen opens the main screen and closes the success screen. */
    private static void backGoesToTheMainScreen(Activity success) {
        // A full press is a down then an up event; the two checks below confirm that it starts the
        // main screen and finishes the success screen.
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Ac_MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    /**
     * Confirms the latest DatePickerDialog with the date it opened on, then idles the main looper
     * so callbacks posted by the date listener run before the caller reads the date.
     */
    private static void pickToday() {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row at the end of the list, treated as the one just stored; an empty list makes get(-1)
     * throw IndexOutOfBoundsException.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }

    @Test
    public void aHotelsMenusLeadToItsPrivilegesWhichBookAVisit() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Activity menus = start(Ac_DishsList.class, hotel(Ac_DishsList.class));
        AdapterView<?> list = (AdapterView<?>) menus.findViewById(R.id.lv_banquet_hall);
        // The adapter builds row 1 directly, so the second menu's name is read without any layout
        // or scrolling.
        assertEquals("百年好合宴", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)).getText().toString());
        // A null view at position 0 opens the first menu, whose screen next then builds.
        list.performItemClick(null, 0, 0);
        Activity menu = next(menus);
        assertEquals("金玉良缘宴", text(menu, R.id.tv_name));
        assertEquals(2, ((AdapterView<?>) menu.findViewById(R.id.lv_dishes)).getAdapter().getCount());

        menu.findViewById(R.id.ll_goto_vip).performClick();
        Activity vip = next(menu);
        TabLayout tabs = (TabLayout) vip.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertEquals("通过小秘书预订婚宴，每桌立减 200 元", text(vip, R.id.tv_describe));
        // Without a date the submit is refused with a toast.
        vip.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择查询日期", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.rl_calendar).performClick();
        pickToday();
        ((EditText) vip.findViewById(R.id.tv_name)).setText("Xiao Li");
        vip.findViewById(R.id.tv_submit).performClick();
        AppStartTest.settle();
        // The booking keeps the hotel id from the intent and the date exactly as the calendar
        // field shows it.
        JsonObject book = last(server.table("hotel_book"));
        assertEquals("1", book.get("hotelid").getAsString());
        assertEquals(text(vip, R.id.tv_calendar), book.get("dutytime").getAsString());
        assertTrue(next(vip) instanceof Ac_HotelSuccess);

        Activity cases = start(Ac_HotelCaseList.class, hotel(Ac_HotelCaseList.class));
        assertEquals(2, ((AdapterView<?>) cases.findViewById(R.id.lv_caselist)).getAdapter().getCount());
    }

    @Test
    public void aMenuOnTheSecondPageOpensThatMenu() throws Exception {
        // Adds ten menus, ids 10 through 19, to hotel 1 before the screen loads, so there is a
        // further page to fetch.
        for (int i = 10; i < 20; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(i));
            row.addProperty("hotelid", "1");
            row.addProperty("name", "宴席" + i);
            row.addProperty("price", "2000");
            server.table("cookbook").add(row);
        }
        Activity menus = start(Ac_DishsList.class, hotel(Ac_DishsList.class));
        android.widget.ListView list = (android.widget.ListView) menus.findViewById(R.id.lv_banquet_hall);
        // The last adapter item is the load-more footer; tapping its footer_root asks for the next
        // page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.footer_root).performClick();
        AppStartTest.settle();
        // Position 10 is the eleventh row, past the first page; its shown name is compared with
        // the cookbook row whose id the tap passes, so position and id must agree.
        String name = ((TextView) list.getAdapter().getView(10, null, list).findViewById(R.id.tv_name)).getText().toString();
        list.performItemClick(null, 10, 10);
        String id = shadowOf(menus).getNextStartedActivity().getStringExtra("id");
        assertEquals(name, server.tables().find("cookbook", "id", id).get("name").getAsString());
    }

    @Test
    public void aHallIsReservedForADate() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Activity hall = start(Ac_BanquetHallDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), Ac_BanquetHallDetails.class).putExtra("id", "2"));
        assertEquals("￥3288元/桌", text(hall, R.id.tv_banquet_price));
        hall.findViewById(R.id.tv_banquet_book).performClick();
        Activity query = next(hall);
        query.findViewById(R.id.tv_calendar).performClick();
        pickToday();
        ((EditText) query.findViewById(R.id.tv_name)).setText("Xiao Li");
        query.findViewById(R.id.tv_submit).performClick();
        AppStartTest.settle();
        JsonObject book = last(server.table("hotel_book"));
        // The booking names hall 2 through banquetid and takes its phone from the logged-in
        // account.
        assertEquals("2", book.get("banquetid").getAsString());
        assertEquals("13800000001", book.get("phone").getAsString());
        Activity done = next(query);
        assertTrue(done instanceof Ac_HotelSuccess);
        backGoesToTheMainScreen(done);
    }

    @Test
    public void theThankYouPageLeadsToADesignAndAPlanner() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        // Started with a bare intent; for this account the page offers the design and planner
        // entries.
        Activity thanks = start(Ac_ComentSuccess.class, new Intent(RuntimeEnvironment.getApplication(), Ac_ComentSuccess.class));
        thanks.findViewById(R.id.ll_marry_plan).performClick();
        Activity design = next(thanks);
        // Submitting the design request without a name is refused with a toast.
        design.findViewById(R.id.tv_success).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) design.findViewById(R.id.edt_name)).setText("Xiao Li");
        design.findViewById(R.id.rl_marry_date).performClick();
        pickToday();
        design.findViewById(R.id.tv_success).performClick();
        AppStartTest.settle();
        // The username of the free_design row is the name typed into the form.
        assertEquals("Xiao Li", last(server.table("free_design")).get("username").getAsString());
        Activity done = next(design);
        assertTrue(done instanceof Ac_WeddingSuccess);
        backGoesToTheMainScreen(done);

        // The thank-you page is still alive after the design flow, so it can start the planner
        // too.
        thanks.findViewById(R.id.ll_wedding_planner).performClick();
        Activity planner = next(thanks);
        AdapterView<?> services = (AdapterView<?>) planner.findViewById(R.id.gv_wedding);
        assertEquals(server.table("wedding_service").size(), services.getAdapter().getCount());
        ((EditText) planner.findViewById(R.id.edt_name)).setText("Xiao Li");
        // Item 1 is selected, and the stored request lists its service name first in sc_name.
        services.performItemClick(null, 1, 1);
        planner.findViewById(R.id.tv_success).performClick();
        AppStartTest.settle();
        assertEquals("婚纱摄影", last(server.table("wedding_service_request")).get("sc_name").getAsJsonArray().get(0).getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the dialog shown after sending leads on to the success screen
        // once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next(planner) instanceof Ac_WeddingSuccess);
    }

    @Test
    public void aShopUsersThankYouPageOffersTheShopClasses() throws Exception {
        // Another account, the shop user of the test name, gets the shop classes instead of the
        // ordinary entries.
        AppStartTest.logIn("13800000051", "123456");
        Activity thanks = start(Ac_ComentSuccess.class, new Intent(RuntimeEnvironment.getApplication(), Ac_ComentSuccess.class));
        assertEquals(View.GONE, thanks.findViewById(R.id.ll_success_un).getVisibility());
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) thanks.findViewById(R.id.childViewPager);
        // The grid is on the first page of the child pager, with one item per shop_class row.
        GridView classes = (GridView) pager.getChildAt(0).findViewById(R.id.gv_type);
        assertEquals(server.table("shop_class").size(), classes.getAdapter().getCount());
        // Class 2 only shows a not-yet-open toast, while class 3 opens the wedding party screen.
        classes.performItemClick(null, 2, 2);
        assertEquals("暂未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        classes.performItemClick(null, 3, 3);
        assertTrue(next(thanks) instanceof Ac_WeddingParty);
    }
}
