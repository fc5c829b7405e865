/*
 * Stand-in for cn.jpush.android.api.JPushInterface of the JPush SDK (a push service, not served by
 * any Maven repository). Plain stand-in with the members the app calls: there is no push server, so
 * the alias, the tags and the stopped state are only remembered in memory for this process, and the
 * registration id is made once per process, as the SDK gives one per installation.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();
    private static boolean sStopped;
    private static String sRegistrationId;

    /** Replaces the alias of this device (null or "" clears it). */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            sAlias = alias;
        }
        answer(callback, alias, null);
    }

    /** Replaces the tags of this device (an empty set clears them). */
    public static void setTags(Context context, Set<String> tags, final TagAliasCallback callback) {
        Set<String> copy = tags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        synchronized (JPushInterface.class) {
            sTags = copy;
        }
        answer(callback, null, copy);
    }

    public static synchronized boolean isPushStopped(Context context) {
        return sStopped;
    }

    /**
     * Only clears the flag, unlike the SDK, which also restarts its push service.
     */
    public static synchronized void resumePush(Context context) {
        sStopped = false;
    }

    /** The id the push service knows this device by; the same for the whole process. */
    public static synchronized String getRegistrationID(Context context) {
        if (sRegistrationId == null) {
            sRegistrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        return sRegistrationId;
    }

    // The SDK answers on the main thread after the server replied; here it succeeds at once.
    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
