/*
 * Drives the message screens against the fake backend: user 1 logs in, reaches the message centre
 * from the mine tab, and follows taps on its list into the team page, a category inbox and the
 * forum reply list, checking each message row's isread flag afterwards. A guest opening a category
 * inbox must get a toast and the empty view, with no message marked read. A screen opened from a
 * push notification is built from an intent carrying the push service's extras and must show all
 * three texts. The helpers read a message's flag, find a fragment by type, and tap a row then
 * return the intent it started.
 */
package com.cyralin.marrysecretary.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.Ac_CategoryMessage;
import com.cyralin.marrysecretary.activity.Ac_TeamMessage;
import com.cyralin.marrysecretary.activity.MessageTestActivity;
import com.cyralin.marrysecretary.ui.activity.circle.TopicMessageActivity;
import com.cyralin.marrysecretary.ui.fragment.MessageFragment;
import com.cyralin.marrysecretary.ui.fragment.MineFragment;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Messages: the message centre (MessageActivity showing MessageFragment), a category's inbox, a
 * team message, a pushed message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * The backend whose message rows the screens list and mark read; isread queries it after each
     * tap.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /**
     * Reads isread as a string, so the flags are compared as the text "1" or "0".
     */
    private String isread(String id) {
        return server.tables().find("message", "id", id).get("isread").getAsString();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type in the support manager's order; throwing
        // AssertionError makes a missing fragment fail with its class name instead of a null
        // pointer later.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the message at position and returns the screen it starts. */
    private static Intent tap(Activity centre, RecyclerView list, int position) throws Exception {
        // Scrolls and idles so the row is bound and can be clicked even when off screen.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Settling after the click and before reading the intent lets the mark-read request the
        // tap sends answer, so callers can check isread at once.
        AppStartTest.settle();
        return shadowOf(centre).getNextStartedActivity();
    }

    @Test
    public void theMessageCentreListsTheUsersMessagesAndReadingOneMarksItAndOpensItsScreen() throws Exception {
        // The mine tab's message button starts the centre, which is then built from that same
        // intent.
        AppStartTest.logIn("13800000001", "123456");
        FragmentActivity main = (FragmentActivity) AppStartTest.launch();
        main.findViewById(R.id.ll_mine).performClick();
        fragment(main, MineFragment.class).getView().findViewById(R.id.iv_message).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        AppStartTest.settle();
        MessageFragment page = fragment(centre, MessageFragment.class);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        // mine counts messages whose uid is "1", the logged-in user; the list must hold exactly
        // those and no other user's.
        int mine = 0;
        for (JsonObject row : server.table("message")) {
            mine += "1".equals(row.get("uid").getAsString()) ? 1 : 0;
        }
        assertEquals(mine, list.getAdapter().getItemCount());
        // the forum's reply and like counts of this user
        assertEquals("1", ((TextView) page.getView().findViewById(R.id.tv_reply_tag)).getText().toString());
        assertEquals("1", ((TextView) page.getView().findViewById(R.id.tv_laud_tag)).getText().toString());
        // newest first: an unread official message, tagged with the unread count of its category
        assertEquals("2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag)).getText().toString());

        // the team welcome (third newest) opens its page and is read
        Intent team = tap(centre, list, 2);
        assertEquals(Ac_TeamMessage.class.getName(), team.getComponent().getClassName());
        // Message 3 is marked read by the tap itself, before its team page is even built.
        assertEquals("1", isread("3"));
        Activity teamPage = Robolectric.buildActivity(Ac_TeamMessage.class, team).setup().get();
        // The WebView shadow records the last url the page loaded, which must be the team
        // message's page.
        assertEquals("http://api.example/team/welcome.html", shadowOf((WebView) teamPage.findViewById(R.id.wv_team_message)).getLastLoadedUrl());

        // an official message opens its category, which lists that category and marks it read
        Intent category = tap(centre, list, 0);
        // The official message passes its category to the inbox as the isType string extra, here
        // "0".
        assertEquals("0", category.getStringExtra("isType"));
        Activity inbox = Robolectric.buildActivity(Ac_CategoryMessage.class, category).setup().get();
        AppStartTest.settle();
        // Opening the inbox lists the category's two messages and marks both read (ids 1 and 5),
        // while message 6 stays unread.
        assertEquals(2, ((RecyclerView) inbox.findViewById(R.id.rv_message_list)).getAdapter().getItemCount());
        assertTrue(AppStartTest.texts(inbox).contains("新版本上线了"));
        assertEquals("1", isread("1"));
        assertEquals("1", isread("5"));
        assertEquals("0", isread("6"));

        // the forum's reply messages: the centre tells its caller to refresh the message marks
        page.getView().findViewById(R.id.ll_reply_message).performClick();
        // The one click both starts the reply list and sets the centre's result code.
        assertEquals(TopicMessageActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
    }

    @Test
    public void aCategoryInboxAsksAGuestToLogInAndShowsNothing() throws Exception {
        // No logIn here, so the inbox opens as a guest; message 1 keeping isread "0" shows no
        // mark-read request was sent.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), Ac_CategoryMessage.class).putExtra("isType", "0");
        Activity inbox = Robolectric.buildActivity(Ac_CategoryMessage.class, category).setup().get();
        AppStartTest.settle();
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.VISIBLE, inbox.findViewById(R.id.tv_message_empty).getVisibility());
        assertEquals("0", isread("1"));
    }

    @Test
    public void aPushedMessageIsShown() throws Exception {
        // what the push service puts in the intent of the screen that a tapped notification opens
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MessageTestActivity.class)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "拍摄提醒")
                .putExtra("cn.jpush.android.ALERT", "明天上午九点拍摄")
                .putExtra("cn.jpush.android.MESSAGE", "请提前半小时到店");
        // Built directly from the push intent, as the notification tap would start it.
        Activity shown = Robolectric.buildActivity(MessageTestActivity.class, push).setup().get();
        String text = ((TextView) shown.findViewById(R.id.text_test)).getText().toString();
        // The shown text is the assertion message, so a failure prints what the screen showed.
        assertTrue(text, text.contains("拍摄提醒") && text.contains("明天上午九点拍摄") && text.contains("请提前半小时到店"));
    }
}
