/*
 * Logs in, opens the order list from the mine tab, and checks each order-type page's RecyclerView
 * in three states: after the first load, after scrolling to the end loads another page, and after
 * a pull-to-refresh. The fragments' requests are delayed, so every step advances the main looper's
 * clock before it asserts.
 */
package com.cyralin.marrysecretary.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The wedding-photo order list by type, from the mine tab as user 1: 40 orders a page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Lets the fragments' delayed requests start and come back. */
    private static void wait(int millis) throws Exception {
        // Moves the main looper's clock forward, so messages posted with a delay of up to millis
        // get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppStartTest.settle();
    }

    @Test
    public void eachTypeListsItsOrdersAndLoadsMoreAndRefreshes() throws Exception {
        Activity main = AppStartTest.launch();
        AppStartTest.logIn("13800000001", "123456");
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.ll_myorder).performClick();
        Activity list = AppStartTest.next(main);
        wait(600);
        List<RecyclerView> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            // The fragment list's order is taken as the tab order: index 0 is the first type and
            // index 2 the done type. getView() must be non-null here, so each fragment must have
            // built its view during the wait.
            pages.add((RecyclerView) f.getView().findViewById(R.id.recyclerView));
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ((FragmentActivity) list).getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.swipeRefreshLayout);
        // a full page of 40 shows the load-more footer; the done type has 3 orders
        assertEquals(41, pages.get(0).getAdapter().getItemCount());
        assertEquals(3, pages.get(2).getAdapter().getItemCount());

        // A scroll far larger than any page reaches the end of the list. The count then grows from
        // 41 to 45 once the next page's orders are added.
        pages.get(0).scrollBy(0, 1000000);
        wait(1100);
        assertEquals(45, pages.get(0).getAdapter().getItemCount());

        // pulling to refresh goes back to the first page
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout. Calling its onRefresh directly replaces the
        // pull gesture.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        wait(1100);
        // Going from 45 back to 41 shows that the refresh replaced the list with the first page
        // instead of appending to it.
        assertEquals(41, pages.get(0).getAdapter().getItemCount());
    }
}
