/*
 * Runs the app under Robolectric against a StubServer loaded from a JSON data file, and gives
 * other tests helpers to launch screens, move between them by clicks or synthesized taps, wait for
 * OkHttp traffic and read or check what is shown. The Backend rule starts the server before each
 * test. After the test it first waits in settle for calls still in flight and then stops the
 * server, so late replies never reach a stopped server. Every navigation helper calls settle after
 * acting, so the next lookup sees views already filled by the replies. tap and usable assert that
 * a view has a size and lies fully inside the window.
 */
package com.cyralin.marrysecretary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyralin.marrysecretary.activity.Ac_AccountLoginActivity;
import com.cyralin.marrysecretary.http.okhttp.OkHttpUtil;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;
import stubserver.Tables;

/**
 * The start: the stand-in backend on the data file named by -Dstart.data (default
 * stubs/sample-data.json), then the manifest's launcher activity; prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The data file can be switched for a run with the start.data system property, and the rule
     * wraps every test method.
     */
    @Rule
    public final Backend server = new Backend(System.getProperty("start.data", "stubs/sample-data.json"));

    /**
     * The stand-in backend for one test: started on the data file (stubs/sample-data.json unless
     * named) before it, stopped after it once the app's requests have ended.
     */
    public static class Backend extends ExternalResource {
        /**
         * Static so that server() and other test classes can reach the server of the test under
         * way; before() replaces it, and table and tables read through it, so they only work
         * between before() and after().
         */
        private static StubServer running;
        private final String dataFile;

        public Backend() {
            this("stubs/sample-data.json");
        }

        public Backend(String dataFile) {
            this.dataFile = dataFile;
        }

        /** The stand-in backend of the test under way. */
        public static StubServer server() {
            return running;
        }

        public List<JsonObject> table(String name) {
            return running.table(name);
        }

        public Tables tables() {
            return running.tables();
        }

        @Override
        protected void before() throws Throwable {
            // Starting before the test body means requests sent while activities are being set up
            // already find the server.
            running = StubServer.start(dataFile);
        }

        @Override
        protected void after() {
            try {
                // Waiting first lets pending calls finish against a live server; stop sits in
                // finally so an interrupt still shuts the server down.
                settle();
            } catch (InterruptedException e) {
                // after() cannot throw the checked exception, so the interrupt flag is restored
                // instead.
                Thread.currentThread().interrupt();
            } finally {
                running.stop();
            }
        }
    }

    /** Runs the main looper until no request of the app is under way and its replies are shown. */
    public static void settle() throws InterruptedException {
        // Only requests made through the shared client from OkHttpUtil are counted.
        com.squareup.okhttp.Dispatcher dispatcher = OkHttpUtil.getInstance().getOkHttpClient().getDispatcher();
        int quiet = 0;
        // Each round drains the main looper, then sleeps 20 ms so background calls can progress.
        // quiet counts consecutive rounds with no running or queued call and resets to 0 on any
        // busy round. The loop ends after 10 quiet rounds (at least 200 ms of silence) or 1000
        // rounds (about 20 s), and reaching the cap does not fail.
        for (int i = 0; i < 1000 && quiet < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() == 0 ? quiet + 1 : 0;
        }
        // One last drain runs the callbacks posted by the final replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree, in layout order. */
    public static void texts(View view, StringBuilder out) {
        // A view that is not visible skips its whole subtree, so a visible text inside a hidden
        // parent is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and each kept text ends with a newline; a parent's text comes
        // before its children's, and children follow child index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** From the launcher: the 我的 tab, the entry whose view id is given and the screen that it starts. */
    public static Activity fromMine(int entry) throws Exception {
        // launch already waits for the first requests, and the settle after the tab click lets the
        // tab's content, including the entry, exist before it is clicked.
        Activity main = launch();
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        main.findViewById(entry).performClick();
        return next(main);
    }

    /** From the launcher: the 任务 tab, the tool at position of its grid and the screen that it starts. */
    public static Activity tool(int position) throws Exception {
        Activity main = launch();
        // Unlike fromMine, nothing settles between the tab click and the grid click; the item
        // click passes no view and uses position as both position and id.
        main.findViewById(R.id.ll_task).performClick();
        ((GridView) main.findViewById(R.id.gv_tools)).performItemClick(null, position, position);
        return next(main);
    }

    /** The screen that activity started last, created and shown, once its requests have come back. */
    public static Activity next(Activity from) throws Exception {
        // Takes and removes the intent most recently started; if nothing was started this is null
        // and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume and makes it visible, the
        // same way launch does.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The text of the text view with that id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the manifest's launcher activity and lets its first requests come back. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The first screen comes from the manifest's launch intent rather than a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        settle();
        return activity;
    }

    /**
     * Logs in through the app's own password login (Ac_AccountLoginActivity, which Ac_LoginActivity
     * opens) and lets the reply come back; AppApplication.app.getUserCommon() then holds the user.
     */
    public static void logIn(String user, String password) throws Exception {
        // The login screen is built directly, not reached through the launcher.
        Activity login = Robolectric.buildActivity(Ac_AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        // Success is read from the app's global user, not from the screen, so it holds only when
        // the login reply set a user with a uid.
        assertTrue("logged in as " + user, AppApplication.app.getUserCommon() != null
                && AppApplication.app.getUserCommon().getUid() != null);
    }

    @Test
    public void launcherShowsTheMainScreen() throws Exception {
        Activity activity = launch();
        StringBuilder screen = new StringBuilder();
        texts(activity.getWindow().getDecorView(), screen);
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:\n" + screen);
        // The first row of the article_term table must appear among the screen texts; the printed
        // dump shows what was on screen when this fails.
        assertTrue(screen.toString().contains(server.table("article_term").get(0).get("name").getAsString()));
    }

    /**
     * Each shown control (a view that takes taps) and each shown text of the screen has a size and
     * lies on the screen, unless a scrolling parent brings it there.
     */
    static void usable(Activity activity) {
        usable(activity, activity.getWindow().getDecorView());
    }

    private static void usable(Activity activity, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with a click listener or nonempty text are checked, so a view that is
        // clickable but has no listener is skipped.
        if (view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            onTheScreen(activity, view);
        }
        // Children of scroll views, list and grid views, pagers and recycler views are not
        // checked, because scrolling can bring them onto the screen; the container itself is still
        // checked if it qualifies.
        if (view instanceof ViewGroup && !(view instanceof ScrollView || view instanceof AbsListView
                || view instanceof ViewPager || view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                usable(activity, group.getChildAt(i));
            }
        }
    }

    private static String name(Activity activity, View view) {
        return activity.getClass().getSimpleName() + " "
                + (view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
    }

    /** The view has a size and lies whole on the activity's screen. */
    private static void onTheScreen(Activity activity, View view) {
        View root = activity.getWindow().getDecorView();
        String name = name(activity, view);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Both rects are in window coordinates, and contains needs the view's whole rect inside
        // the root's, so a view cut off by one pixel at an edge fails.
        assertTrue(name + " is off the screen", new Rect(0, 0, root.getWidth(), root.getHeight())
                .contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
    }

    /** A finger's tap at the middle of the view, which must be shown on the screen: it reaches whatever the screen shows there. */
    static void tap(Activity activity, View view) throws Exception {
        assertTrue(name(activity, view) + " is shown", view.isShown());
        onTheScreen(activity, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a view at (20, 100) sized 200 by 48 is tapped at (120, 124).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // Sending DOWN then UP to the decor view lets normal touch dispatch pick the target, so a
        // view lying on top gets the tap instead of the given one; UP comes 50 ms later, as a
        // short press.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Moving the clock on one second lets delayed click handling run before the network wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** On a usable screen, taps the view and returns the screen that the tap opened. */
    static Activity tapOpens(Activity activity, View view) throws Exception {
        usable(activity);
        tap(activity, view);
        // peek leaves the intent in place, so next can still take it.
        assertTrue("a tap on " + name(activity, view) + " opens a screen", shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    static Activity tapOpens(Activity activity, int id) throws Exception {
        return tapOpens(activity, activity.findViewById(id));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneOf360By740DpEachWayInIsReachedByTouch() throws Exception {
        // Logging in first means the later launch and the screens after it see a logged-in user.
        logIn("13800000001", "123456");
        Activity main = launch();
        // The same main activity is kept throughout; each later tapOpens from main needs its views
        // still laid out after the earlier screens opened.
        tap(main, main.findViewById(R.id.ll_mine));
        Activity settings = tapOpens(main, R.id.ll_settings);
        usable(tapOpens(settings, R.id.ll_updatepassword));
        Activity profile = tapOpens(main, R.id.ll_head);
        usable(tapOpens(profile, R.id.ll_nickname));
        usable(tapOpens(tapOpens(main, R.id.ll_aboutus), R.id.ll_service));
        Activity coupons = tapOpens(main, R.id.ll_marry_coupon);
        usable(coupons);
        tap(coupons, coupons.findViewById(R.id.al_waiting_list));
        // Tapping that header must move the coupon pager to page index 1.
        assertEquals(1, ((ViewPager) coupons.findViewById(R.id.vp_order_fragment)).getCurrentItem());

        tap(main, main.findViewById(R.id.ll_task));
        // The first grid cell is tapped as a view, so it must already be laid out after the tab
        // tap.
        Activity tasks = tapOpens(main, ((GridView) main.findViewById(R.id.gv_tools)).getChildAt(0));
        usable(tapOpens(tasks, R.id.action_bar_right));

        tap(main, main.findViewById(R.id.ll_order));
        ListView articles = (ListView) main.findViewById(R.id.lv_hot);
        // Header rows are skipped so the tap lands on the first article row.
        Activity article = tapOpens(main, articles.getChildAt(articles.getHeaderViewsCount()));
        usable(tapOpens(article, R.id.ll_comments));

        // Reuses the settings screen opened earlier; tapping tv_unloging there must open a screen
        // whose tv_account_login opens another.
        usable(tapOpens(tapOpens(settings, R.id.tv_unloging), R.id.tv_account_login));
    }
}
