/*
 * Stand-in for com.youku.player.util.ValidateUtil of the Youku player SDK (a video
 * device/renderer SDK that no Maven repository serves). A value is valid when it is not null, a
 * string is also not empty, and a collection also has an element.
 */
package com.youku.player.util;

import java.util.Collection;

public class ValidateUtil {

    public static boolean isValid(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        return true;
    }
}
