/*
 * Drives the shooting-guide screens against the test backend, logged in before each test. It
 * covers the guide home, the indoor scene list, the outdoor routes, scene details, the photo
 * viewer and the collection editor. It does this for the newer screens and for an older set of
 * screens that it reaches by building their intents directly. Each step clicks a view, opens the
 * activity that was started, and waits until the app's HTTP calls have drained before it reads the
 * lists or the backend tables. Collect, uncollect, delete and set-favourite actions are each
 * checked twice: once in the rows shown and once in the raiders_* tables the backend keeps.
 */
package com.cyralin.marrysecretary.ui.activity.shootstrategy;

import static com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleTest.list;
import static com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.ui.activity.circle.MarriageCircleTest;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The shooting guide on the sample data, logged in as the first user, from the guide home as a
 * "strategy" message opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShootStrategyTest {

    /**
     * JUnit makes a new instance of the class for every test, and with it a new Backend object.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @Before
    public void setUp() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
    }

    /** settle(), also waiting for the requests these screens send through com.zhy.http.okhttp. */
    private static void settle() throws Exception {
        // The library's singleton and its OkHttpClient are private fields, so reflection reads
        // them to reach the dispatcher's call counts.
        Field instance = com.zhy.http.okhttp.OkHttpUtils.class.getDeclaredField("sInstance");
        Field client = com.zhy.http.okhttp.OkHttpUtils.class.getDeclaredField("mOkHttpClient");
        instance.setAccessible(true);
        client.setAccessible(true);
        // Runs up to 100 rounds: settle, then stop as soon as the dispatcher has no running or
        // queued calls. If the singleton was never created, there is nothing to wait for. After
        // 100 busy rounds the method returns without failing, and the assertion that follows
        // reports the problem.
        for (int i = 0; i < 100; i++) {
            AppStartTest.settle();
            Object utils = instance.get(null);
            okhttp3.Dispatcher calls = utils == null ? null : ((okhttp3.OkHttpClient) client.get(utils)).dispatcher();
            if (calls == null || calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                // One more settle after the dispatcher empties, so that work queued by the
                // finished calls also runs before the caller asserts.
                AppStartTest.settle();
                return;
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // Every screen in these tests is opened through here, so its first requests are complete
        // before it is inspected.
        Activity activity = MarriageCircleTest.open(intent);
        settle();
        return activity;
    }

    private static Activity home() throws Exception {
        // The newer guide home takes shopId. The older screens below take shopid in lower case.
        return open(new Intent(RuntimeEnvironment.getApplication(), ShootStrategyActivity.class)
                .putExtra("shopId", "1").putExtra("orderid", "9"));
    }

    private static void confirm() throws Exception {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void theGuideHomeOpensIndoorScenesAndOutdoorRoutes() throws Exception {
        Activity home = home();
        home.findViewById(R.id.iv_right_exterior).performClick();
        // The intent that the click started is read from the home's shadow and handed to open(),
        // which builds that activity.
        NewCircuitSelectActivity routes = (NewCircuitSelectActivity) open(shadowOf(home).getNextStartedActivity());
        StringBuilder shown = new StringBuilder();
        MarriageCircleTest.text(routes.getWindow().getDecorView(), shown);
        // The whole collected text is used as the failure message, so a failed check shows what
        // was on screen.
        assertTrue(shown.toString(), shown.toString().contains("线路一 线路二(自驾) "));
        assertTrue(shown.toString(), shown.toString().contains("海滨线 沙滩、礁石和灯塔 "));
        assertTrue(shown.toString(), shown.toString().contains("灯塔 9张 "));

        home.findViewById(R.id.iv_left_interior).performClick();
        NewAllStrategyActivity indoor = (NewAllStrategyActivity) open(shadowOf(home).getNextStartedActivity());
        String scenes = rows(list(indoor.mDragRecyclerView));
        assertTrue(scenes, scenes.startsWith("欧式宫廷 12张  |森系花房 8张  |复古书房 10张  |"));
    }

    @Test
    public void aSceneIsCollectedAndUncollectedAndTheCollectionShowsAndDeletesIt() throws Exception {
        Activity home = home();
        home.findViewById(R.id.iv_left_interior).performClick();
        NewAllStrategyActivity indoor = (NewAllStrategyActivity) open(shadowOf(home).getNextStartedActivity());
        RecyclerView scenes = list(indoor.mDragRecyclerView);
        // The returned text is unused here. The call comes before getChildAt(0), which returns
        // null until the list has child views.
        rows(scenes);
        scenes.getChildAt(0).performClick();
        SceneDetails scene = (SceneDetails) open(shadowOf(indoor).getNextStartedActivity());
        assertEquals("收藏该主题", scene.mActionBarRoot.getRightTextString());
        scene.mActionBarRoot.getRightText().performClick();
        settle();
        assertEquals("取消该主题", scene.mActionBarRoot.getRightTextString());
        // Collecting adds a raiders_collect row (3 rows) and uncollecting removes it (2 rows). The
        // third tap collects the scene again, so the collection screen below lists it.
        assertEquals(3, server.table("raiders_collect").size());
        scene.mActionBarRoot.getRightText().performClick();
        settle();
        assertEquals(2, server.table("raiders_collect").size());
        scene.mActionBarRoot.getRightText().performClick();
        settle();

        indoor.mTvBottomBtn.performClick();
        NewStrategyEdit collection = (NewStrategyEdit) open(shadowOf(indoor).getNextStartedActivity());
        RecyclerView collected = list(collection.mDragRecyclerView);
        String shown = rows(collected);
        // The scene collected above appears second, after the scene that was already collected.
        assertTrue(shown, shown.startsWith("森系花房 8张  |欧式宫廷 12张  |"));
        collected.getChildAt(0).findViewById(R.id.iv_delete_collect).performClick();
        confirm();
        assertTrue(rows(collected), rows(collected).startsWith("欧式宫廷 12张  |"));
        // After the delete, the row at index 1 of raiders_collect has sceneid "1".
        assertEquals("1", server.table("raiders_collect").get(1).get("sceneid").getAsString());
    }

    @Test
    public void theCollectedRoutesSetAFavouriteAndDeleteOne() throws Exception {
        Activity home = home();
        home.findViewById(R.id.tv_bottom_btn).performClick();
        NewStrategyEdit collection = (NewStrategyEdit) open(shadowOf(home).getNextStartedActivity());
        RecyclerView routes = list(collection.mDragRecyclerView);
        String shown = rows(routes);
        assertTrue(shown, shown.contains("海滨线"));
        // Setting the first route as favourite must also clear the flag on the other route:
        // ischioce is "1" on row 0 and "0" on row 1.
        routes.getChildAt(0).findViewById(R.id.tv_set).performClick();
        settle();
        List<JsonObject> rows = server.table("raiders_linecollect");
        assertEquals("1", rows.get(0).get("ischioce").getAsString());
        assertEquals("0", rows.get(1).get("ischioce").getAsString());
        assertTrue(rows(routes), rows(routes).contains("已设为最喜欢的线路"));

        // Deleting the second route and confirming leaves one row in the table, and its name
        // leaves the list.
        routes.getChildAt(1).findViewById(R.id.iv_delete_collect).performClick();
        confirm();
        assertEquals(1, server.table("raiders_linecollect").size());
        assertTrue(rows(routes), !rows(routes).contains("森林线"));

        // A tap on the remaining route opens the outdoor scene list of that route.
        routes.getChildAt(0).performClick();
        NewAllStrategyActivity outdoor = (NewAllStrategyActivity) open(shadowOf(collection).getNextStartedActivity());
        RecyclerView outdoorScenes = list(outdoor.mDragRecyclerView);
        assertTrue(rows(outdoorScenes), rows(outdoorScenes).startsWith("灯塔 9张  |"));
    }

    @Test
    public void afterDeletingARouteAnotherRouteIsSetAsFavouriteNotDeleted() throws Exception {
        Activity home = home();
        home.findViewById(R.id.tv_bottom_btn).performClick();
        NewStrategyEdit collection = (NewStrategyEdit) open(shadowOf(home).getNextStartedActivity());
        RecyclerView routes = list(collection.mDragRecyclerView);
        rows(routes);
        // The second route is deleted first, so the favourite is set on the only row left. The
        // checks make sure that this set request updated that row and did not remove it.
        routes.getChildAt(1).findViewById(R.id.iv_delete_collect).performClick();
        confirm();
        rows(routes);
        routes.getChildAt(0).findViewById(R.id.tv_set).performClick();
        settle();
        List<JsonObject> rows = server.table("raiders_linecollect");
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).get("ischioce").getAsString());
    }

    @Test
    public void oldApiScenePhotosAreCollectedAndUncollectedAmongTheCollected() throws Exception {
        // The older indoor list is opened directly with orderid and shopid, not through the guide
        // home.
        AllStrategyActivity indoor = (AllStrategyActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                AllStrategyActivity.class).putExtra("orderid", "9").putExtra("shopid", "1"));
        RecyclerView scenes = list(indoor.mDragRecyclerView);
        assertTrue(rows(scenes), rows(scenes).startsWith("欧式宫廷 12张  |"));
        scenes.getChildAt(0).performClick();
        settle();
        ViewPagerActivity photos = (ViewPagerActivity) open(shadowOf(indoor).getNextStartedActivity());
        // The viewer opens on photo 1 of the scene's 3, with none selected.
        assertEquals("1/3", photos.mTvPage.getText().toString());
        assertEquals("0", photos.mTvSelectCount.getText().toString());

        photos.mIvIsSelect.performClick();
        settle();
        // Selecting appends a fourth raiders_piccollect row with picid 1, and the counter shows 1.
        assertEquals("1", server.table("raiders_piccollect").get(3).get("picid").getAsString());
        assertEquals("1", photos.mTvSelectCount.getText().toString());

        photos.mTvTitleRight.performClick();
        ShootCollectActivity collected = (ShootCollectActivity) open(shadowOf(photos).getNextStartedActivity());
        // Unselecting on the collected-photo screen removes that row again, which brings the table
        // back to 3.
        collected.mIvIsSelect.performClick();
        settle();
        assertEquals(3, server.table("raiders_piccollect").size());
    }

    @Test
    public void oldApiRoutesShowTheirScenesAndARoutePhotoIsCollected() throws Exception {
        Activity home = home();
        home.findViewById(R.id.iv_right_exterior).performClick();
        Intent extras = shadowOf(home).getNextStartedActivity();
        // Only the extras of the intent the home started are reused, now addressed to the older
        // route screen.
        CircuitSelectActivity routes = (CircuitSelectActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                CircuitSelectActivity.class).putExtras(extras.getExtras()));
        RecyclerView scenes = null;
        for (android.support.v4.app.Fragment page : routes.getSupportFragmentManager().getFragments()) {
            if ("1".equals(page.getArguments().getString("lineid"))) {
                scenes = list(page.getView().findViewById(R.id.dragRecyclerView));
            }
        }
        assertTrue(rows(scenes), rows(scenes).startsWith("灯塔 9张  |礁石滩 6张  |"));
        scenes.getChildAt(0).performClick();
        settle();
        ViewPagerActivity photos = (ViewPagerActivity) open(shadowOf(routes).getNextStartedActivity());
        assertEquals("1/2", photos.mTvPage.getText().toString());
        photos.mIvIsSelect.performClick();
        settle();
        JsonObject collected = server.table("raiders_piccollect").get(3);
        // The new row records both the photo and the route it was collected on.
        assertEquals("6", collected.get("picid").getAsString());
        assertEquals("1", collected.get("lineid").getAsString());
    }

    @Test
    public void oldApiCollectionShowsAndDropsCollectedPhotosAndSetsAFavouriteRoute() throws Exception {
        StrategyEdit collection = (StrategyEdit) open(new Intent(RuntimeEnvironment.getApplication(), StrategyEdit.class)
                .putExtra("orderid", "9").putExtra("shopid", "1").putExtra("showouter", "1"));
        RecyclerView routes = list(collection.mDragRecyclerView);
        assertTrue(rows(routes), rows(routes).contains("海滨线"));

        // The right title switches the same RecyclerView over to collected scenes, so the list is
        // looked up again.
        collection.findViewById(R.id.tv_title_right).performClick();
        settle();
        RecyclerView scenes = list(collection.mDragRecyclerView);
        assertTrue(rows(scenes), rows(scenes).startsWith("复古书房 10张  |"));
        scenes.getChildAt(0).performClick();
        settle();
        ViewPagerActivity mine = (ViewPagerActivity) open(shadowOf(collection).getNextStartedActivity());
        assertEquals("1/2", mine.mTvPage.getText().toString());
        // Tapping the mark changes the viewer from 1/2 to 1/1. The table's first row then has
        // picid 10.
        mine.mIvIsSelect.performClick();
        settle();
        assertEquals("10", server.table("raiders_piccollect").get(0).get("picid").getAsString());
        assertEquals("1/1", mine.mTvPage.getText().toString());
        // Deleting the scene from the collection and confirming leaves one raiders_piccollect row.
        scenes.getChildAt(0).findViewById(R.id.iv_delete_collect).performClick();
        confirm();
        assertEquals(1, server.table("raiders_piccollect").size());

        // The left title switches back to routes. The list is looked up and read again before
        // getChildAt.
        collection.findViewById(R.id.tv_title_left).performClick();
        settle();
        routes = list(collection.mDragRecyclerView);
        rows(routes);
        // Setting the first route as favourite writes ischioce "1" on the first
        // raiders_linecollect row.
        routes.getChildAt(0).findViewById(R.id.tv_set).performClick();
        settle();
        assertEquals("1", server.table("raiders_linecollect").get(0).get("ischioce").getAsString());
        rows(routes);
        routes.getChildAt(0).performClick();
        AllStrategyActivity outdoor = (AllStrategyActivity) open(shadowOf(collection).getNextStartedActivity());
        RecyclerView outdoorScenes = list(outdoor.mDragRecyclerView);
        assertTrue(rows(outdoorScenes), rows(outdoorScenes).startsWith("灯塔 9张  |"));
        outdoorScenes.getChildAt(0).performClick();
        settle();
        // The route scene's viewer holds a single photo.
        ViewPagerActivity routePhotos = (ViewPagerActivity) open(shadowOf(outdoor).getNextStartedActivity());
        assertEquals("1/1", routePhotos.mTvPage.getText().toString());
    }
}
