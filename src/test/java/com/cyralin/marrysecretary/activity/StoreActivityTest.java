/*
 * Tests a store's activity list, opened with the extras its screen reads, and what tapping an
 * entry does. An open activity starts either the share circle or the blessing wall, while one that
 * is not open shows a dialog and starts nothing. Robolectric only records started intents, so tap
 * builds the started screen itself from the recorded intent. The blessing wall passes its id on to
 * the collected-blessings list, which is built the same way and checked against the backend's
 * blessings.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A store's activities: the list, an activity that is not open, the share circle, the blessing
 * wall and the collected blessings.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /** Ac_StoreActivity as its manifest entry starts it, with the extras it reads. */
    private static Activity store(String shopid) throws Exception {
        // shopid decides which store's activities load; the other extras are the same for every
        // call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Ac_StoreActivity.class)
                .putExtra("shopid", shopid).putExtra("actid", "1").putExtra("orderkey", "K1001").putExtra("orderid", "1001");
        Activity store = Robolectric.buildActivity(Ac_StoreActivity.class, intent).setup().get();
        AppStartTest.settle();
        return store;
    }

    /** Taps the activity at position and returns the screen it starts, set up. */
    private static Activity tap(Activity store, int position) throws Exception {
        ListView list = (ListView) store.findViewById(R.id.lv_activity);
        // Passes the child view at that position so the click listener gets a real view.
        list.performItemClick(list.getChildAt(position), position, 0);
        AppStartTest.settle();
        Intent next = shadowOf(store).getNextStartedActivity();
        // Loads the class named in the intent and sets it up with that intent, so the same helper
        // serves whichever screen the entry opened.
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        AppStartTest.settle();
        return opened;
    }

    @Test
    public void aStoresActivitiesOpenTheShareCircleAndTheBlessingWallWithItsCollectedBlessings() throws Exception {
        Activity store = store("2");
        // Both titles must appear somewhere in the store screen's text, whatever their positions.
        String shown = AppStartTest.texts(store);
        assertTrue(shown.contains("晒婚纱照送相册") && shown.contains("收集100条祝福"));

        Activity circle = tap(store, 0);
        assertEquals(Ac_ShareCircle.class, circle.getClass());
        assertEquals("晒婚纱照送相册", ((TextView) circle.findViewById(R.id.tv_share_title)).getText().toString());
        circle.findViewById(R.id.btn_share_circle).performClick();
        // Sharing goes through a chooser, so the share intent is the EXTRA_INTENT wrapped inside
        // the one that was started.
        Intent share = shadowOf(circle).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://api.example/act/1.html"));

        Activity wall = tap(store, 1);
        assertEquals(Ac_Blessing.class, wall.getClass());
        assertEquals("收集100条祝福", ((TextView) wall.findViewById(R.id.tv_bless_title)).getText().toString());
        wall.findViewById(R.id.btn_bless_collect).performClick();
        Intent collected = shadowOf(wall).getNextStartedActivity();
        // The collect button passes on the blessing activity's id, here 2.
        assertEquals("2", collected.getStringExtra("id"));
        Activity wishes = Robolectric.buildActivity(Ac_CollectBlessing.class, collected).setup().get();
        AppStartTest.settle();
        // The list shows two collected blessings.
        assertEquals(2, ((ListView) wishes.findViewById(R.id.lv_collect_bless)).getAdapter().getCount());
        assertTrue(AppStartTest.texts(wishes).contains("新婚快乐，百年好合！"));
    }

    @Test
    public void anActivityThatIsNotOpenSaysSo() throws Exception {
        // The first activity of store 1 is not open.
        Activity store = store("1");
        ListView list = (ListView) store.findViewById(R.id.lv_activity);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppStartTest.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("活动还没有开启，敬请期待", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Nothing is started; the dialog takes the place of navigation.
        assertEquals(null, shadowOf(store).getNextStartedActivity());
    }
}
