/*
 * Checks the cash-back screens against the backend rule's sample tables: the page for an order,
 * the application form with city, planner, date and contract photo, and the view of a submitted
 * application. cashBack() starts the page with the extras the order screen passes. next() builds
 * whichever activity a screen last started for a result, so each step runs on the intent the app
 * really built. Results go back through receiveResult, and the assertions read the rows the
 * backend stored. Order 1001 can apply, 1002 has a rejected application and 1003 has no cash back.
 */
package com.cyralin.marrysecretary.ui.cashback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.Ac_CityList;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youga.recyclerview.DragRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Cash back of an order: the page, the application with its planner, date and contract photos,
 * and the submitted application, on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class CashBackTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** CashBackActivity as the order screen starts it, with the location city that it hands on. */
    private static Activity cashBack(String orderId) throws Exception {
        // shopid, orderid and LocationCity are the extras the page reads; the city is passed on to
        // the application form.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CashBackActivity.class)
                .putExtra("shopid", "21").putExtra("orderid", orderId)
                .putExtra("LocationCity", new CityForm.City("北京市", "1", "110100"));
        Activity activity = Robolectric.buildActivity(CashBackActivity.class, intent).setup().get();
        AppStartTest.settle();
        return activity;
    }

    /** Starts the activity that from started last, as the system would. */
    private static Activity next(Activity from) throws Exception {
        // Peeking leaves the intent queued, so a later getNextStartedActivityForResult on the same
        // activity still returns it for receiveResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStartTest.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCashBackPageShowsAmountStateMessagesAndPlanners() throws Exception {
        Activity page = cashBack("1001");
        assertEquals("2000元", text(page, R.id.tv_crash_count));
        assertEquals("您的订单可申请现金补贴", text(page, R.id.tv_crash_state));
        assertEquals("预计可领取 2000 元", text(page, R.id.tv_message2));
        assertEquals("立即申请", text(page, R.id.btn_apply));
        RecyclerView planners = (RecyclerView) page.findViewById(R.id.recyclerView);
        // The page shows one planner row for each cashback_store row.
        assertEquals(server.table("cashback_store").size(), planners.getAdapter().getItemCount());
        // Opening the page records a visit for the order.
        assertEquals("1001", server.table("cashback_visit").get(0).get("orderid").getAsString());
        page.findViewById(R.id.btn_how_get).performClick();
        // The how-to button opens a page with the cashback table's url in its URL extra.
        assertEquals(server.table("cashback").get(0).get("url").getAsString(),
                shadowOf(page).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void anOrderWithoutCashBackLeavesThePageUsable() throws Exception {
        Activity page = cashBack("1003");
        // No dialog is left showing, and the apply button is hidden but keeps its space.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_apply).getVisibility());
        // no page to explain the cash back: the how-to-get button opens nothing
        page.findViewById(R.id.btn_how_get).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void applyWithPlannerDateAndUploadedContractIsStored() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Activity page = cashBack("1001");
        page.findViewById(R.id.btn_apply).performClick();
        Activity apply = next(page);

        apply.findViewById(R.id.tv_city).performClick();
        // The city picker is Ac_CityList, and its result is supplied as a City parsed from JSON.
        Intent city = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Ac_CityList.class.getName(), city.getComponent().getClassName());
        shadowOf(apply).receiveResult(city, Activity.RESULT_OK, new Intent()
                .putExtra("CITY", new Gson().fromJson("{\"id\":\"1\",\"city\":\"北京市\"}", CityForm.City.class)));

        apply.findViewById(R.id.tv_plan).performClick();
        Activity choice = next(apply);
        // findViewByPosition(1) gets the second planner, which is then clicked.
        View second = ((DragRecyclerView) choice.findViewById(R.id.dragRecyclerView)).getLayoutManager().findViewByPosition(1);
        assertEquals("喜结良缘婚庆", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        second.performClick();
        // Advances the main looper by one second so that delayed work after the click runs before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The planner screen's result intent is delivered to the form that started it.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        assertEquals("喜结良缘婚庆", text(apply, R.id.tv_plan));

        // The date dialog's positive button accepts the date it opened on.
        apply.findViewById(R.id.tv_marry_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RecyclerView photos = (RecyclerView) apply.findViewById(R.id.recyclerView);
        // The image in photo slot 0 opens the image selector.
        photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.imageView).performClick();
        Intent gallery = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // A real 20x20 PNG is written so the upload has a file it can decode.
        File photo = File.createTempFile("contract", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The selector result is a list of paths under the select_result extra.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("select_result", picked));
        AppStartTest.settle();

        // the mistake: no account holder
        apply.findViewById(R.id.btn_apply).performClick();
        // Submitting without the card holder's name is refused with this toast.
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_card_name)).setText("Xiao Li");
        ((EditText) apply.findViewById(R.id.et_card_number)).setText("6222000011112222");
        ((EditText) apply.findViewById(R.id.et_card_type)).setText("工商银行");
        ((EditText) apply.findViewById(R.id.et_card_bank)).setText("北京朝阳支行");
        apply.findViewById(R.id.btn_apply).performClick();
        AppStartTest.settle();

        List<JsonObject> rows = server.table("cashback_subsidy");
        // The last row is the application just stored.
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals("1001", row.get("orderid").getAsString());
        // store_id is 22, from the chosen planner, not the shopid 21 passed to the page.
        assertEquals("22", row.get("store_id").getAsString());
        assertEquals("1", row.get("cityid").getAsString());
        assertEquals("6222000011112222", row.get("account_card").getAsString());
        // The stored image name ends with a hyphen plus the temp file's name.
        assertTrue(row.get("images").getAsJsonArray().get(0).getAsString().endsWith("-" + photo.getName()));
        // A successful submit closes the form with RESULT_OK.
        assertTrue(apply.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        // Returning OK to the page makes it reload its state, and the button then reads 查看申请.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppStartTest.settle();
        assertEquals("查看申请", text(page, R.id.btn_apply));
    }

    @Test
    public void aRejectedApplicationShowsWhyAndIsSentAgain() throws Exception {
        AppStartTest.logIn("13800000002", "abcdef");
        Activity page = cashBack("1002");
        page.findViewById(R.id.btn_apply).performClick();
        // For an order that already has an application, the apply button opens the result screen
        // rather than the form.
        Activity result = next(page);
        assertEquals("已驳回", text(result, R.id.tv_state));
        assertEquals("喜结良缘婚庆", text(result, R.id.tv_plan));
        assertEquals("wang@example.com", text(result, R.id.et_alipay_account));
        result.findViewById(R.id.tv_state_click).performClick();
        // The reason dialog shows the reject_remark stored for the application.
        assertEquals(server.table("cashback_subsidy").get(0).get("reject_remark").getAsString(), ((TextView)
                ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // A rejected application keeps the apply button visible so it can be sent again.
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_apply).getVisibility());

        result.findViewById(R.id.btn_apply).performClick();
        Activity again = next(result);
        // The form opens filled in from the rejected application, with its city and the alipay
        // section shown.
        assertEquals("北京市", text(again, R.id.tv_city));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_alipay).getVisibility());
        // Sent again without changes, the stored row's status becomes 1.
        again.findViewById(R.id.btn_apply).performClick();
        AppStartTest.settle();
        assertEquals("1", server.table("cashback_subsidy").get(0).get("status").getAsString());

        shadowOf(result).receiveResult(shadowOf(result).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppStartTest.settle();
        // Once the OK result comes back, the result screen shows 待审核 and removes the apply button
        // from the layout.
        assertEquals("待审核", text(result, R.id.tv_state));
        assertEquals(View.GONE, result.findViewById(R.id.btn_apply).getVisibility());
    }
}
