/*
 * Robolectric tests of the banquet section, run on the sample tables held by AppStartTest.Backend.
 * The tests read and modify those tables to compute the counts they expect. Screens are built
 * directly with Robolectric.buildActivity, and AppStartTest.settle runs after each step that loads
 * data. next returns the activity the previous screen started. The four tests cover the banquet
 * home, the hotel list, the three-option booking form and two title-only screens.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.HotelBean;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_BanquetHallDetails;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingStoreDetails;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The banquet home, the hotel list with its sorts, filter and paging, and the hotel and hall
 * screens they open, on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class BanquetHotelTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** What the layout does when a finger pulls it down: it calls its refresh listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // No public call fires the refresh listener. Reflection therefore reads the private
        // mListener field and calls onRefresh directly, and settle then lets the reload finish.
        // This depends on the support library keeping that field name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        AppStartTest.settle();
    }

    private static void clickItem(AdapterView<?> view, int position) {
        // A null view is passed, and the id equals the position, which suffices for item listeners
        // that read only the position.
        view.performItemClick(null, position, position);
    }

    private static Ac_HotelList hotelList(String type, String id) throws Exception {
        // The type and id extras go into an explicit intent, so the list screen can be built on
        // its own without going through the home screen.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Ac_HotelList.class)
                .putExtra("type", type).putExtra("id", id);
        Ac_HotelList list = Robolectric.buildActivity(Ac_HotelList.class, intent).setup().get();
        AppStartTest.settle();
        return list;
    }

    private static String firstName(Ac_HotelList list) {
        // Row 0 is the first hotel in the current order. The cast expects the list's items to be
        // HotelBean objects.
        return ((HotelBean) ((ListView) list.findViewById(R.id.lv_wedding)).getItemAtPosition(0)).getName();
    }

    @Test
    public void theBanquetHomeShowsBannerTypesAreasAndHotelsAndAnAreaOpensItsList() throws Exception {
        Activity home = Robolectric.buildActivity(Ac_WeddingParty.class).setup().get();
        AppStartTest.settle();
        RecyclerView hotels = (RecyclerView) home.findViewById(R.id.recyclerView);
        // Advancing the main looper by 100 ms lets posted work run before the adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The extra item is the header at position 0, which holds the type grid and the area grid;
        // the hotel rows follow it.
        assertEquals(server.table("hotel").size() + 1, hotels.getAdapter().getItemCount());
        View top = hotels.getLayoutManager().findViewByPosition(0);
        AdapterView<?> types = (AdapterView<?>) top.findViewById(R.id.gv_optionsite);
        assertEquals(server.table("hotel_optionsite").size(), types.getAdapter().getCount());

        // A copy of the first hotel with a new id is appended, so the refresh has one more row to
        // show. The unchanged +1 assertion below then checks that row.
        JsonObject added = server.table("hotel").get(0).deepCopy();
        added.addProperty("id", "99");
        server.table("hotel").add(added);
        pull((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout));
        assertEquals(server.table("hotel").size() + 1, hotels.getAdapter().getItemCount());

        // the banner's first page is a banquet hall
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Activity hall = next(home);
        assertTrue(hall instanceof Ac_BanquetHallDetails);
        assertEquals("金色大厅", ((TextView) hall.findViewById(R.id.tv_banquet_name)).getText().toString());

        // Area item 1 must map to 海淀区: the list it opens shows only hotels of that area, four of
        // them in the sample data.
        clickItem((AdapterView<?>) top.findViewById(R.id.gv_area), 1);
        Ac_HotelList list = (Ac_HotelList) next(home);
        ListView rows = (ListView) list.findViewById(R.id.lv_wedding);
        // Footer rows are subtracted because the list adapter counts them as items.
        for (int i = 0; i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            assertEquals("海淀区", ((HotelBean) rows.getItemAtPosition(i)).getAreaid());
        }
        assertEquals(4, rows.getAdapter().getCount() - rows.getFooterViewsCount());
    }

    @Test
    public void theHotelListSortsFiltersPagesAndOpensAHotel() throws Exception {
        Ac_HotelList list = hotelList("1", "1");
        ListView rows = (ListView) list.findViewById(R.id.lv_wedding);
        // A first page holds ten hotels. Position 10 is then the load-more footer, and clicking it
        // fetches the one remaining hotel.
        assertEquals(10, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        // load more: the footer after a full page
        rows.getAdapter().getView(10, null, rows).performClick();
        AppStartTest.settle();
        assertEquals(11, rows.getAdapter().getCount() - rows.getFooterViewsCount());

        // A second tap on the same sort button changes the first hotel, and the other sort button
        // brings the first one back.
        list.findViewById(R.id.rl_for_piece).performClick();
        AppStartTest.settle();
        assertEquals("金色大厅国际酒店", firstName(list));
        list.findViewById(R.id.rl_for_piece).performClick();
        AppStartTest.settle();
        assertEquals("朝阳宴会馆", firstName(list));
        list.findViewById(R.id.rl_waiting_list).performClick();
        AppStartTest.settle();
        assertEquals("金色大厅国际酒店", firstName(list));

        // the filter: hotels of 5000 yuan a table and more
        list.findViewById(R.id.tv_refund_single).performClick();
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.gv_price).getRootView();
        // Option 2 of the price grid in the latest dialog, confirmed with bt_confirm, leaves four
        // hotels, each with price_min above 5000.
        clickItem((AdapterView<?>) popup.findViewById(R.id.gv_price), 2);
        popup.findViewById(R.id.bt_confirm).performClick();
        AppStartTest.settle();
        assertEquals(4, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(Integer.parseInt(((HotelBean) rows.getItemAtPosition(i)).getPrice_min()) > 5000);
        }

        // The detail screen must show the name of the row that was clicked.
        clickItem(rows, 0);
        Activity hotel = next(list);
        assertTrue(hotel instanceof Ac_WeddingStoreDetails);
        assertEquals(((HotelBean) rows.getItemAtPosition(0)).getName(),
                ((TextView) hotel.findViewById(R.id.tv_hotel_name)).getText().toString());
    }

    @Test
    public void aBanquetIsBookedInThreeStepsAndTheLeadIsStored() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Activity home = Robolectric.buildActivity(Ac_WeddingParty.class).setup().get();
        AppStartTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) home.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.ll_find).performClick();
        Activity find = next(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(server.table("hotel_app").get(0).get("appdesc").getAsString(),
                ((TextView) find.findViewById(R.id.tv_appdesc)).getText().toString());
        assertEquals(4, ((AdapterView<?>) find.findViewById(R.id.gv_hotel)).getAdapter().getCount());

        RecyclerView.LayoutManager options = ((RecyclerView) find.findViewById(R.id.recyclerView)).getLayoutManager();
        // Positions 1, 6 and 11 index into one RecyclerView that holds the site, table and price
        // options together. The stored lead's three option fields must equal the labels named
        // beside them.
        options.findViewByPosition(1).performClick(); // 星级酒店
        options.findViewByPosition(6).performClick(); // 10-20桌
        options.findViewByPosition(11).performClick(); // 5000元以上
        ((EditText) find.findViewById(R.id.edt_name)).setText("Xiao Li");
        ((EditText) find.findViewById(R.id.edt_phone_number)).setText("");
        find.findViewById(R.id.tv_success).performClick();
        // An empty phone stops the submit with a toast before anything is stored, so the lead
        // table stays empty.
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("hotel_lead").size());

        ((EditText) find.findViewById(R.id.edt_phone_number)).setText("13800000001");
        find.findViewById(R.id.tv_success).performClick();
        AppStartTest.settle();
        JsonObject lead = server.table("hotel_lead").get(0);
        assertEquals("星级酒店", lead.get("optionsite").getAsString());
        assertEquals("10-20桌", lead.get("optiontable").getAsString());
        assertEquals("5000元以上", lead.get("optionprice").getAsString());
        assertEquals("13800000001", lead.get("tel").getAsString());
        // The success screen repeats the appdesc text that the booking screen showed.
        Activity success = next(find);
        assertEquals(server.table("hotel_app").get(0).get("appdesc").getAsString(),
                ((TextView) success.findViewById(R.id.tv_conent)).getText().toString());
    }

    @Test
    public void theCarAndHoneymoonScreensOpenWithTheirTitles() throws Exception {
        // These screens are only built and checked for their title text; nothing is tapped.
        Activity car = Robolectric.buildActivity(Ac_ReserveCar.class).setup().get();
        assertEquals("一键预订", ((TextView) car.findViewById(R.id.action_bar_title)).getText().toString());
        Activity trip = Robolectric.buildActivity(Ac_HoneymoonTrip.class).setup().get();
        assertEquals("蜜月之旅", ((TextView) trip.findViewById(R.id.tv_title)).getText().toString());
    }
}
