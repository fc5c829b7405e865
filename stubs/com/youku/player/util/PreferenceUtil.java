/*
 * Stand-in for com.youku.player.util.PreferenceUtil of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). Plain: the player's settings are kept in
 * memory for the life of the process instead of in the SDK's own preferences file.
 */
package com.youku.player.util;

import java.util.HashMap;
import java.util.Map;

public class PreferenceUtil {

    private static final Map<String, Boolean> sBooleans = new HashMap<>();

    public static synchronized void savePreference(String key, boolean value) {
        sBooleans.put(key, value);
    }

    public static synchronized boolean getPreferenceBoolean(String key, boolean defValue) {
        Boolean value = sBooleans.get(key);
        return value == null ? defValue : value;
    }
}
