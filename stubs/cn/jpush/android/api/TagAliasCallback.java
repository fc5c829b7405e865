/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush SDK (a push service, not served
 * by any Maven repository). The app passes null; the stand-in answers a given callback with
 * response code 0 (success), as the real SDK does once the push server has stored the alias/tags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
