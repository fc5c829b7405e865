package com.cyralin.marrysecretary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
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
     * The data file can be changed per run with -Dstart.data without editing the test.
     */
    @Rule
    public final Backend server = new Backend(System.getProperty("start.data", "stubs/sample-data.json"));

    /**
     * The stand-in backend for one test: started on the data file (stubs/sample-data.json unless
     * named) before it, stopped after it once the app's requests have ended.
     */
    public static class Backend extends ExternalResource {
        /**
         * Static so that settle, the other static helpers and other test classes reach the server
         * of the test under way; tests that share a JVM must therefore not run at the same time.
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
            running = StubServer.start(dataFile);
        }

        @Override
        protected void after() {
            try {
                // Waits for calls still under way, so none of them hits a stopped server after the
                // test.
                settle();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                running.stop();
            }
        }
    }

    /** Runs the main looper until no request of the app is under way and its replies are shown. */
    public static void settle() throws InterruptedException {
        com.squareup.okhttp.Dispatcher dispatcher = OkHttpUtil.getInstance().getOkHttpClient().getDispatcher();
        int quiet = 0;
        // Ten quiet rounds in a row, about 200 ms, count as settled. After at most 1000 rounds,
        // about 20 s, it returns anyway.
        for (int i = 0; i < 1000 && quiet < 10; i++) {
            // Runs posted main-thread work, such as reply callbacks. That work may start new
            // requests, which resets the quiet count.
            shadowOf(Looper.getMainLooper()).idle();
            // OkHttp calls run on real threads, so real time has to pass.
            Thread.sleep(20);
            quiet = dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() == 0 ? quiet + 1 : 0;
        }
        // A final idle shows a reply that was posted after the last count.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree, in layout order. */
    public static void texts(View view, StringBuilder out) {
        // Invisible and gone subtrees are skipped whole.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
        Activity main = launch();
        main.findViewById(R.id.ll_mine).performClick();
        settle();
        main.findViewById(entry).performClick();
        return next(main);
    }

    /** From the launcher: the 任务 tab, the tool at position of its grid and the screen that it starts. */
    public static Activity tool(int position) throws Exception {
        Activity main = launch();
        main.findViewById(R.id.ll_task).performClick();
        ((GridView) main.findViewById(R.id.gv_tools)).performItemClick(null, position, position);
        return next(main);
    }

    /** The screen that activity started last, created and shown, once its requests have come back. */
    public static Activity next(Activity from) throws Exception {
        // Takes the started intent off Robolectric's list. When nothing was started, the intent is
        // null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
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
        // Every test that calls launch starts from the launcher declared in the manifest.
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
        Activity login = Robolectric.buildActivity(Ac_AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertTrue("logged in as " + user, AppApplication.app.getUserCommon() != null
                && AppApplication.app.getUserCommon().getUid() != null);
    }

    @Test
    public void launcherShowsTheMainScreen() throws Exception {
        Activity activity = launch();
        StringBuilder screen = new StringBuilder();
        texts(activity.getWindow().getDecorView(), screen);
        System.out.println("=== " + activity.getClass().getSimpleName() + " shows:\n" + screen);
        // Expects the name in the first row of article_term on the main screen; an empty table
        // makes get(0) throw.
        assertTrue(screen.toString().contains(server.table("article_term").get(0).get("name").getAsString()));
    }
}
