/*
 * Checks the outcomes of GsonRequest against the Backend rule's replies to the login endpoint: a
 * bean filled from the data, a bean carrying the server's rejection, a reply the bean type cannot
 * parse, and no network. Each call reports through a CallBack that stores into response or
 * failure. Callbacks are delivered on the main looper, so await runs it until one of them is set.
 * The no-network case needs no wait, because its failure is already set when function returns.
 */
package com.cyralin.marrysecretary.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.model.MarryProductList;
import com.cyralin.marrysecretary.model.UserCommon;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * GsonRequest against the stand-in backend on stubs/sample-data.json.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {

    /**
     * Every test posts to this endpoint; only the password and the bean class change.
     */
    private static final String LOGIN = "http://api.example/index.php?g=Xmsapishopq&m=login&a=do_login";

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();
    private Context context;

    /** What the callback received: the bean, or the failure message. */
    private Object response;
    private String failure;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * A fresh callback per call, typed to the bean class so that onResponse receives that type;
     * both methods only store what they get.
     */
    private <T> CallBack<T> callBack() {
        return new CallBack<T>() {
            @Override
            public void onFailure(String message) {
                failure = message;
            }

            @Override
            public void onResponse(T result) {
                response = result;
            }
        };
    }

    /**
     * Runs pending main-looper work and sleeps 10 ms per round, for up to 500 rounds, about five
     * seconds, and stops as soon as either field is set; on timeout both stay null and the
     * assertions that follow fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && response == null && failure == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Login form for the second sample user; only the password differs between tests.
     */
    private HashMap<String, String> login(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", "13800000002");
        params.put("password", password);
        return params;
    }

    @Test
    public void beanComesBackFilledFromTheData() throws Exception {
        new GsonRequest(context).function(LOGIN, login("abcdef"), UserCommon.class, this.<UserCommon>callBack());
        await();

        assertNull(failure);
        UserCommon user = (UserCommon) response;
        // A good login gives code 1 with the user's data filled in.
        assertEquals(1, user.getCode());
        assertEquals("2", user.getUid());
        assertEquals("Xiao Wang", user.getData().getUser_nicename());
    }

    @Test
    public void wrongPasswordComesBackAsTheServersFailure() throws Exception {
        new GsonRequest(context).function(LOGIN, login("wrong"), UserCommon.class, this.<UserCommon>callBack());
        await();

        // A rejected login is not reported as a failure: onResponse still gets a bean, with code 0
        // and no data.
        UserCommon user = (UserCommon) response;
        assertEquals(0, user.getCode());
        assertNull(user.getData());
    }

    @Test
    public void aReplyTheBeanCannotParseGivesDataError() throws Exception {
        // MarryProductList wants a list under data; the login reply has an object there.
        new GsonRequest(context).function(LOGIN, login("abcdef"), MarryProductList.class,
                this.<MarryProductList>callBack());
        await();

        // A reply that cannot be parsed reaches onFailure with the server_data_error text, and
        // onResponse is never called.
        assertNull(response);
        assertEquals(context.getString(R.string.server_data_error), failure);
    }

    @Test
    public void noNetworkGivesNoInternetAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The assertion comes straight after the call, without await, so with no active network
        // the failure must be reported synchronously.
        shadowOf(cm).setActiveNetworkInfo(null);

        new GsonRequest(context).function(LOGIN, login("abcdef"), UserCommon.class, this.<UserCommon>callBack());

        assertEquals(context.getString(R.string.no_internet), failure);
    }
}
