/*
 * Checks the appointment list reached from the mine tab: the row counts on the all, called-back
 * and not-yet pages from the default data file, the detail screen of the single not-yet row, and
 * how pulls to refresh on the not-yet page follow a changed isfeed field on appointment 2. Pages
 * are found through PlayOrderTest.page, and replies are awaited with settle after each action.
 */
package com.cyralin.marrysecretary.activity;

import static com.cyralin.marrysecretary.AppStartTest.text;
import static com.cyralin.marrysecretary.AppStartTest.next;
import static com.cyralin.marrysecretary.activity.PlayOrderTest.page;
import static com.cyralin.marrysecretary.activity.ShoppingCartTest.fromMineTab;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.fragment.FragmentEeservationAll;
import com.cyralin.marrysecretary.fragment.FragmentEeservationNo;
import com.cyralin.marrysecretary.fragment.FragmentEeservationOK;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Appointments: Ac_AppointmentList from the mine tab and one appointment, as user 1.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentListTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Test
    public void pagesListTheUsersAppointmentsByCallBackAndOneOpensItsDetails() throws Exception {
        Activity list = fromMineTab(R.id.ll_consulting_order);
        // With the default data the list holds two appointments, one called back and one not, so
        // the all page shows 2 and each other page 1.
        assertEquals(2, page(list, FragmentEeservationAll.class, R.id.lv_order).getAdapter().getCount());
        assertEquals(1, page(list, FragmentEeservationOK.class, R.id.lv_order).getAdapter().getCount());
        ListView notYet = page(list, FragmentEeservationNo.class, R.id.lv_order);
        assertEquals(1, notYet.getAdapter().getCount());

        notYet.performItemClick(null, 0, 0);
        Activity details = next(list);
        assertEquals("YY20261205", text(details, R.id.tv_vr_code));
        assertEquals("光影婚纱摄影", text(details, R.id.tv_shop_name));
        assertEquals("商家未回访", text(details, R.id.tv_appointment_feedtime));
    }

    /** The shop marks the appointment called back, then not: each pull lists just those rows, with the empty panel only for none. */
    @Test
    public void pullsOnTheNotYetPageFollowTheShopsCallBack() throws Exception {
        Activity list = fromMineTab(R.id.ll_consulting_order);
        ListView notYet = page(list, FragmentEeservationNo.class, R.id.lv_order);
        View root = notYet;
        // Walks up the parents from the list until one contains the empty panel, so the refresh
        // layout and the panel are looked up in the same page.
        while (root.findViewById(R.id.ll_no_appointment) == null) {
            root = (View) root.getParent(); // the page, which holds the list, its refresh layout and its empty panel
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) root.findViewById(R.id.scr_service_progress);
        // "1" first marks the appointment called back, expecting no rows and a visible panel; "0"
        // then expects the row back and the panel gone.
        for (String isfeed : new String[]{"1", "0"}) {
            // The row with id 2 is edited in the server's data while holding the lock on
            // server.tables().
            synchronized (server.tables()) {
                ShoppingCartTest.find("appointment", "id", "2").addProperty("isfeed", isfeed);
            }
            ShopListTest.pull(refresh);
            // The pull only starts the request, so settle waits for its reply before the counts
            // are read.
            AppStartTest.settle();
            assertEquals("0".equals(isfeed) ? 1 : 0, notYet.getAdapter().getCount());
            assertEquals("0".equals(isfeed) ? View.GONE : View.VISIBLE, root.findViewById(R.id.ll_no_appointment).getVisibility());
        }
    }
}
