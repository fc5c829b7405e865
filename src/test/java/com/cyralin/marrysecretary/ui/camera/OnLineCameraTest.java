/*
 * Each test opens the online-photographer screens as a user would: it starts the order progress
 * screen at its photo-date step, taps through to the list, to one photographer and to their tabs,
 * and checks what is shown against rows of the backend's tables. Every test starts logged in and
 * shares nothing with the others except static state, which the teardown resets. The helpers build
 * on one another: photographer reuses photographers, and bookDay20 needs a photographer screen
 * that is already open.
 */
package com.cyralin.marrysecretary.ui.camera;

import static com.cyralin.marrysecretary.AppStartTest.next;
import static com.cyralin.marrysecretary.AppStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.Ac_ProgressDetails;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;
import com.youga.recyclerview.DragRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Online photographers, opened from the order's photo-date step as the app does: the list, a
 * photographer's works, calendar and reviews, and booking a day.
 */
@RunWith(RobolectricTestRunner.class)
public class OnLineCameraTest {

    /**
     * JUnit makes a new test object for each test method, so each test gets its own instance of
     * this rule; assertions read its rows through server.table.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Before
    public void setUp() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // The paid flag is static, so it would outlive this test object; resetting it to false
        // keeps the unpaid answer that the paid-booking test expects.
        WXPaymentActivity.setPaidForTest(false);
    }

    /** The photographers, from the order's photo-date step ("在线预约摄影师"). */
    private Activity photographers() throws Exception {
        // The extras pick the shop, the order and the photo-date step, and the reserve-camera
        // button clicked below is looked up on that screen.
        Activity progress = Robolectric.buildActivity(Ac_ProgressDetails.class, new Intent().putExtra("shopid", "5")
                .putExtra("orderid", "1001").putExtra("action", "photodate")).setup().get();
        AppStartTest.settle();
        progress.findViewById(R.id.btn_reserve_camera).performClick();
        return next(progress);
    }

    private static RecyclerView list(Activity activity) {
        // The list is the first child of the DragRecyclerView, not the DragRecyclerView itself.
        return (RecyclerView) ((DragRecyclerView) activity.findViewById(R.id.dragRecyclerView)).getChildAt(0);
    }

    /** The photographer at position of the list, opened by tapping it. */
    private Activity photographer(int position) throws Exception {
        Activity activity = photographers();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and settled first.
        list(activity).scrollToPosition(position);
        AppStartTest.settle();
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(activity);
    }

    /** Taps day 20 of the month the calendar tab shows and answers the dialog with its positive button. */
    private void bookDay20(Activity info) throws Exception {
        info.findViewById(R.id.rb2).performClick();
        AppStartTest.settle();
        // The flipper's current view is the grid for the month that the calendar tab shows.
        GridView grid = (GridView) ((ViewFlipper) info.findViewById(R.id.viewFlipper)).getCurrentView();
        View cell = null;
        // Builds cells in adapter order from 0 and stops at the first one whose day text is "20";
        // that cell is the one tapped.
        for (int i = 0; cell == null || !"20".equals(((TextView) cell.findViewById(R.id.tv_day)).getText().toString()); i++) {
            cell = grid.getAdapter().getView(i, null, grid);
        }
        cell.findViewById(R.id.ll_day).performClick();
        AppStartTest.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message check proves that the tap reached the booking confirmation rather than some
        // other dialog.
        assertEquals("确定预约该摄影师的这一天吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartTest.settle();
    }

    @Test
    public void photographersArePagedAndFilteredByLevelAndGender() throws Exception {
        Activity activity = photographers();
        OnLineCameraFragment fragment = (OnLineCameraFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Only the first page, 10 rows, is loaded when the screen opens.
        assertEquals(10, fragment.mAdapter.getDataList().size());
        // Scrolling far past the end loads the following pages until the adapter holds every row
        // of the camera table.
        list(activity).scrollBy(0, 100000);
        AppStartTest.settle();
        assertEquals(server.table("camera").size(), fragment.mAdapter.getDataList().size());

        activity.findViewById(R.id.action_bar_right_text).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView levels = (RecyclerView) popup.getContentView().findViewById(R.id.recyclerView);
        // The popup's list is never laid out in the test, so it is measured and laid out by hand;
        // otherwise view holder 0 would not exist.
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 1000);
        levels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((CheckBox) popup.getContentView().findViewById(R.id.cb_female)).setChecked(true);
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        AppStartTest.settle();
        // Counts rows with level id "1" and sex "2". For example, 3 such rows give an expected
        // size of 3. This ties the first level entry to id "1" and the female box to sex "2".
        int expected = 0;
        for (JsonObject row : server.table("camera")) {
            expected += "1".equals(row.get("carmerlevelid").getAsString()) && "2".equals(row.get("sex").getAsString()) ? 1 : 0;
        }
        // The fragment is looked up again, because the one in the container after filtering may be
        // a new instance.
        fragment = (OnLineCameraFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(expected, fragment.mAdapter.getDataList().size());
        assertTrue(texts(activity).contains("林一"));
    }

    @Test
    public void photographerShowsWorksCalendarAndReviews() throws Exception {
        Activity info = photographer(0);
        assertTrue(texts(info).contains("海边的婚纱照"));
        list(info).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(texts(next(info)).contains("森林里的婚纱照"));
        info.findViewById(R.id.btn_attention).performClick();
        AppStartTest.settle();
        // Following writes a row with isfollow "1".
        assertEquals("1", server.table("camera_follow").get(0).get("isfollow").getAsString());
        info.findViewById(R.id.rb2).performClick();
        AppStartTest.settle();
        assertTrue(texts(info).contains("2027 年 01 月"));
        info.findViewById(R.id.rb3).performClick();
        AppStartTest.settle();
        assertTrue(texts(info).contains("很耐心，推荐"));
    }

    @Test
    public void aFreeBookingIsStoredAndShownInTheRecord() throws Exception {
        Activity info = photographer(0);
        assertEquals(2, server.table("camera_day").get(0).get("count").getAsInt());
        bookDay20(info);
        // One booking takes one of the day's two free slots.
        assertEquals(1, server.table("camera_day").get(0).get("count").getAsInt());
        JsonObject arranged = server.table("camera_arrange").get(0);
        // The stored date has no zero padding ("2027-1-20"), while the calendar header reads "2027
        // 年 01 月".
        assertEquals("2027-1-20", arranged.get("photodate").getAsString());
        String record = texts(next(info));
        assertTrue(record, record.contains("林一") && record.contains("2027-1-20"));
    }

    @Test
    public void aPaidBookingGoesToThePaymentStandInWhichAnswersUnpaid() throws Exception {
        Activity info = photographer(1);
        bookDay20(info);
        assertEquals("2", server.table("camera_payment").get(0).get("camerid").getAsString());
        // plainRequests records the m/a of each request sent outside a CONNECT tunnel. The payment
        // request must not appear there.
        assertFalse(AppStartTest.Backend.server().plainRequests().contains("Wxpay/wxpayandroid"));
        Activity pay = next(info);
        pay.findViewById(R.id.btn_pay).performClick();
        // With the paid flag false, the pay button shows the unpaid toast and ends with
        // RESULT_CANCELED.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未付款"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // While unpaid, the arrangement row gets no online_camer field.
        assertTrue(server.table("camera_arrange").get(0).get("online_camer") == null);
    }
}
