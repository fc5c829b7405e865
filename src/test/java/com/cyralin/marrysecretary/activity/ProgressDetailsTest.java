/*
 * Logs in as user 1 and opens Ac_ProgressDetails the way a message of the order does, with shopid
 * "5", orderid "1001" and an action naming the step. The tests follow the screens each step opens
 * and compare the shown text with backend rows. next builds whatever screen was last started, from
 * that intent, and settles it. row and text read the last row of a table, where a booking or
 * review the app just wrote is expected. tappedBeforeItsReply holds the backend's tables object
 * while tapping, so the views are tapped before the step's reply lands.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.service.CallTel_Service;
import com.cyralin.marrysecretary.ui.activity.WangPanUrlMoreActivity;
import com.cyralin.marrysecretary.ui.activity.order.Ac_Sampling;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.ui.dialog.SelectPhotoDateDialog;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The wedding-photo order's progress (Ac_ProgressDetails with OrderFragment), opened with the
 * extras a message of the order passes, and the screens its steps open.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressDetailsTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Before
    public void setUp() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        // The settle after setup lets the screen's first requests be answered before the test
        // reads its views.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppStartTest.settle();
        return activity;
    }

    /** The progress as a message of the order opens it, on the step that the message names. */
    private Activity step(String action) throws Exception {
        return open(Ac_ProgressDetails.class, new Intent().putExtra("shopid", "5").putExtra("orderid", "1001")
                .putExtra("action", action));
    }

    private Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the started intent, so a test can follow a tap without naming the
        // screen; if nothing was started, the intent is null and this throws.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private JsonObject row(String table) {
        // Returns the table's last row, the one most recently added; an empty table throws, since
        // size() - 1 is -1.
        return server.table(table).get(server.table(table).size() - 1);
    }

    private String text(String table, String field) {
        return row(table).get(field).getAsString();
    }

    @Test
    public void progressShowsSummaryStepBarAndTheTappedStep() throws Exception {
        Activity activity = step("order");
        String screen = texts(activity);
        assertTrue(screen, screen.contains("韩式浪漫婚纱照") && screen.contains("XMS201612001") && screen.contains("李明"));
        RecyclerView steps = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The step bar of this order has 12 entries.
        assertEquals(12, steps.getAdapter().getItemCount());
        // Tapping position 1 switches the page to the photo-date step, whose title and explain
        // text must then show.
        steps.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStartTest.settle();
        assertEquals("预定拍照时间", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(activity).contains(text("photo_date", "explain")));
    }

    @Test
    public void eachStepAndTheReserveScreensShowTheirDates() throws Exception {
        // Each triple names the action, a table, and the field whose first-row value that step's
        // screen must show.
        String[][] steps = {{"camer", "camera_arrange", "cameramand"}, {"bookdress", "dress_date", "bookdress_explain"},
                {"selectphotodate", "selectphoto", "explain"}, {"checktruing", "photo_step", "name"},
                {"getphotodate", "getphoto_date", "getphoto_explain"}};
        for (String[] s : steps) {
            assertTrue(s[0], texts(step(s[0])).contains(server.table(s[1]).get(0).get(s[2]).getAsString()));
        }
        assertTrue(texts(step("CompareDate")).contains("看版后不再修改"));
        // The same intent opens each reserve screen; the template screen also gets procedureid
        // "8".
        Intent intent = new Intent().putExtra("shopid", "5").putExtra("orderid", "1001").putExtra("state", "0");
        assertTrue(texts(open(ReservePhotographDateActivity.class, intent)).contains(text("photo_date", "explain")));
        assertTrue(texts(open(ReserveChoiceClothesDateActivity.class, intent)).contains(text("dress_date", "bookdress_explain")));
        assertTrue(texts(open(ReserveChoicePhotoDateActivity.class, intent)).contains(text("selectphoto", "explain")));
        assertTrue(texts(open(ReserveExpressDateActivity.class, intent)).contains(text("getphoto_date", "getphoto_explain")));
        assertTrue(texts(open(TemplateActivity.class, intent.putExtra("procedureid", "8"))).contains("看版时间已安排"));
    }

    /**
     * The order's step at position, and then the views, tapped while the backend holds the step's
     * reply; the screen after the reply, with nothing opened.
     */
    private Activity tappedBeforeItsReply(int position, int... views) throws Exception {
        Activity activity = step("order");
        RecyclerView steps = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Any start recorded earlier is cleared, so the null check at the end sees only starts
        // caused by these taps.
        shadowOf(activity).clearNextStartedActivities();
        synchronized (server.tables()) {
            steps.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Running the main looper lets the step tap itself be handled while the reply is still
            // held, so the following taps land in that window.
            shadowOf(Looper.getMainLooper()).idle();
            for (int view : views) {
                activity.findViewById(view).performClick();
            }
        }
        AppStartTest.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        return activity;
    }

    /** Taps on the photographer step before its reply arrives: nothing opens, and the reply still shows. */
    @Test
    public void photographerStepTappedBeforeItsReplyOpensNothing() throws Exception {
        Activity activity = tappedBeforeItsReply(2, R.id.sdv_camera, R.id.btn_on_line);
        assertTrue(texts(activity).contains(text("camera_arrange", "cameramand")));
    }

    @Test
    public void photoDateIsBookedOnlineOrByPhone() throws Exception {
        Activity activity = null;
        // Books day 10 and then day 11. CalendarView months start at 0, so month 1 with day 10 is
        // stored as "2027-02-10".
        for (int day = 10; day <= 11; day++) {
            activity = step("photodate");
            activity.findViewById(R.id.btn_reserve_date).performClick();
            Activity calendar = next(activity);
            CalendarView view = (CalendarView) calendar.findViewById(R.id.calendarView);
            // CalendarView keeps its listener in a private delegate, so both fields are reached by
            // reflection and the listener is called as a user's pick would call it.
            Field delegate = CalendarView.class.getDeclaredField("mDelegate");
            delegate.setAccessible(true);
            Object d = delegate.get(view);
            Field listener = d.getClass().getDeclaredField("mOnDateChangeListener");
            listener.setAccessible(true);
            ((CalendarView.OnDateChangeListener) listener.get(d)).onSelectedDayChange(view, 2027, 1, day);
            calendar.findViewById(R.id.btn_confirm).performClick();
            AppStartTest.settle();
            assertEquals("2027-02-" + day, text("photo_date", "photodate"));
            assertTrue(calendar.isFinishing());
        }
        // The two changes left are used up: the next one is refused.
        activity = step("photodate");
        activity.findViewById(R.id.btn_reserve_date).performClick();
        // The refusal dialog states that all 3 changes are used.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已用完（共3次）"));

        // With allow_advance "0", the same button dials the shop's dangqi number instead of
        // opening the calendar.
        row("photo_date").addProperty("allow_advance", "0");
        activity = step("photodate");
        activity.findViewById(R.id.btn_reserve_date).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text("photo_date", "shop_tel_dangqi"), dial.getDataString());
    }

    /** Taps on the photo-date step before its reply arrives: nothing opens, and the reply still shows. */
    @Test
    public void photoDateStepTappedBeforeItsReplyOpensNothing() throws Exception {
        Activity activity = tappedBeforeItsReply(1, R.id.rl_onlinebooking, R.id.btn_reserve_date, R.id.btn_reserve_camera);
        assertTrue(texts(activity).contains(text("photo_date", "explain")));
    }

    @Test
    public void selectionDateIsBookedOnline() throws Exception {
        // Each booking takes a place of the day and of the slot and one of the changes left; day 20
        // of a later month then shows the day's places again.
        for (int months = 1; months <= 2; months++) {
            Activity activity = step("selectphotodate");
            activity.findViewById(R.id.rl_onlinebooking).performClick();
            Activity sampling = next(activity);
            for (int i = 0; i < months; i++) {
                sampling.findViewById(R.id.nextMonth).performClick();
                AppStartTest.settle();
            }
            GridView grid = (GridView) ((android.widget.ViewFlipper) sampling.findViewById(R.id.flipper)).getCurrentView();
            int day20 = 0;
            // Walks the grid's items to the position whose item is 20; if no item is 20, the walk
            // runs past the adapter's end and throws.
            while (!Integer.valueOf(20).equals(grid.getAdapter().getItem(day20))) {
                day20++;
            }
            // The cell is built with getView instead of read from the grid's children, so it
            // exists whether or not the grid has been laid out.
            View cell = grid.getAdapter().getView(day20, null, grid);
            assertEquals("余" + (4 - months), ((TextView) cell.findViewById(R.id.tv_sampling_state)).getText().toString());
            cell.findViewById(R.id.ll_sampling_day).performClick();
            AppStartTest.settle();
            SelectPhotoDateDialog slots = (SelectPhotoDateDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(slots.getWindow().getDecorView()).contains("剩余" + (3 - months) + "次修改"));
            ListView list = (ListView) slots.findViewById(R.id.lv_select);
            assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("剩余" + (6 - months) + "个名额"));
            // Picks the first slot, confirms it in the slot dialog, then presses confirm in the
            // LiveDialog that follows.
            list.performItemClick(null, 0, 0);
            slots.findViewById(R.id.tv_confirm).performClick();
            ((LiveDialog) ShadowDialog.getLatestDialog()).getConfirm().performClick();
            AppStartTest.settle();
            assertTrue(text("selectphoto", "selectphotodate").endsWith("-20"));
            assertEquals("1", text("selectphoto", "selectphotoareaid"));
            assertEquals(Activity.RESULT_OK, shadowOf(sampling).getResultCode());
            assertTrue(texts(step("selectphotodate")).contains("选样时间已安排"));
        }
        // With both remaining changes spent, a third attempt gets the used-up dialog instead of
        // the calendar.
        Activity activity = step("selectphotodate");
        activity.findViewById(R.id.rl_onlinebooking).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已用完（共3次）"));
    }

    @Test
    public void pickUpShowsCloudLinksAndDetails() throws Exception {
        Activity activity = step("getphotodate");
        activity.findViewById(R.id.ll_pan_more).performClick();
        Activity pan = next(activity);
        assertTrue(pan instanceof WangPanUrlMoreActivity);
        assertTrue(texts(pan).contains("底片 提取码 9c2d"));
        activity.findViewById(R.id.rl_pick_up_details).performClick();
        String details = texts(next(activity));
        assertTrue(details, details.contains("水晶相册") && details.contains("制作中"));
    }

    @Test
    public void serviceCentreShowsContactsAndCallsChatsCopies() throws Exception {
        Activity activity = step("order");
        activity.findViewById(R.id.ll_complaints).performClick();
        Activity centre = next(activity);
        assertTrue(texts(centre).contains("光影婚纱摄影"));
        centre.findViewById(R.id.rl_phone1).performClick();
        // Tapping the phone starts CallTel_Service and the dialler; the service is then run by
        // hand and records a phone_count row for uid "1".
        Intent service = shadowOf(centre).getNextStartedService();
        assertEquals(CallTel_Service.class.getName(), service.getComponent().getClassName());
        assertEquals("tel:02088880000", shadowOf(centre).getNextStartedActivity().getDataString());
        Robolectric.buildService(CallTel_Service.class, service).create().startCommand(0, 1);
        AppStartTest.settle();
        assertEquals("1", text("phone_count", "uid"));
        centre.findViewById(R.id.rl_qq1).performClick();
        // Without a QQ contact, the tap shows a toast; the WeChat tap copies the shop's id to the
        // clipboard.
        assertEquals(centre.getString(R.string.no_qq), ShadowToast.getTextOfLatestToast());
        centre.findViewById(R.id.rl_weixin).performClick();
        ClipboardManager clip = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("guangying_wedding", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reviewIsStoredAndShowsAsReviewed() throws Exception {
        Activity activity = step("remark2");
        activity.findViewById(R.id.rl_onlinebooking).performClick();
        Activity review = next(activity);
        review.findViewById(R.id.ll_additional_submit).performClick();
        Activity more = next(review);
        ((EditText) more.findViewById(R.id.ed_ad_comment)).setText("追加：相册很满意");
        more.findViewById(R.id.tv_submit).performClick();
        // Comment text alone is refused until a satisfaction button is checked; "verysatisfied" is
        // then stored as score "1".
        assertEquals("请输入评价信息并且选择满意度", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) more.findViewById(R.id.rg_comment)).check(R.id.rb_verysatisfied);
        more.findViewById(R.id.tv_submit).performClick();
        AppStartTest.settle();
        assertEquals("1", text("remark_post", "score"));
        assertEquals("追加评价成功", ShadowToast.getTextOfLatestToast());

        JsonObject ask = new JsonObject();
        ask.addProperty("id", "7");
        ask.addProperty("title", "还想对我们说什么");
        ask.addProperty("questiontype", "3");
        JsonArray asks = new JsonArray();
        asks.add(ask);
        // Adds a text question (questiontype "3", id "7") to the form with typeid "1", so the
        // remark1 review must ask it.
        server.tables().find("remark_form", "typeid", "1").add("question", asks);
        activity = step("remark1");
        activity.findViewById(R.id.rl_onlinebooking).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The started intent is kept so the review's result can be passed back to the progress
        // screen afterwards.
        review = open(Ac_Coment.class, opened);
        ((EditText) review.findViewById(R.id.ed_comment)).setText("拍得很好");
        review.findViewById(R.id.ll_submit).performClick();
        assertEquals("请完成所有评分之后再提交", ShadowToast.getTextOfLatestToast());
        ListView items = (ListView) review.findViewById(R.id.clv_comment);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Each rating item's best button is checked on a view the adapter builds for that
            // position.
            View item = items.getAdapter().getView(i, null, items);
            ((RadioButton) item.findViewById(R.id.rb_best)).setChecked(true);
        }
        // the text question is answered too before the review goes
        review.findViewById(R.id.ll_submit).performClick();
        assertEquals("请完成所有问卷之后再提交", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.recycler_question).findViewById(R.id.et_input)).setText("下次还来");
        review.findViewById(R.id.ll_submit).performClick();
        AppStartTest.settle();
        assertEquals("拍得很好", text("remark", "comment"));
        // Answers are stored as a JSON object keyed by question id, here {"7":"下次还来"}.
        assertEquals("{\"7\":\"下次还来\"}", text("remark", "question"));
        // Passes the review's result back to the progress screen, which after settling offers
        // "点击查看评价".
        shadowOf(activity).receiveResult(opened, shadowOf(review).getResultCode(), null);
        AppStartTest.settle();
        assertTrue(texts(activity).contains("点击查看评价"));
    }

    @Test
    public void aReviewTheStoreRepliedToWithoutAFollowUpShowsTheReply() throws Exception {
        JsonObject reply = new JsonObject();
        reply.addProperty("username", "光影婚纱摄影");
        reply.addProperty("content", "感谢您的评价");
        reply.addProperty("addtime", "2027-02-02");
        JsonArray replies = new JsonArray();
        replies.add(reply);
        // Adds a store reply to the form with typeid "2", and no follow-up review is written, so
        // the review screen must show the reply itself.
        server.tables().find("remark_form", "typeid", "2").add("reply", replies);
        Activity activity = step("remark2");
        activity.findViewById(R.id.rl_onlinebooking).performClick();
        Activity review = next(activity);
        assertTrue(texts(review), texts(review).contains("感谢您的评价"));
    }
}
