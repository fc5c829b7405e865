/*
 * Exercises the marriage-circle screens against the backend's sample tables: the circle tab, all
 * circles, one circle's label tabs and topic pages, writing and editing a topic, replying, liking
 * and collecting, reply and like notices, and the nickname prompt. Screens are reached as a user
 * reaches them: a click records an intent, open builds the named activity from it and settles its
 * requests, and the assertions read either the views or the backend rows the screen wrote. rows
 * lays a list out tall and joins each bound row's visible text into one string, rows separated by
 * |. Several tests log a user in first, and some edit sample rows before a screen loads.
 */
package com.cyralin.marrysecretary.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The marriage circle on the sample data: the circle tab, all circles, one circle.
 */
@RunWith(RobolectricTestRunner.class)
public class MarriageCircleTest {

    /**
     * The sample backend; tests read the rows screens post and some change rows before building a
     * screen, as with a label name or a nickname.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /**
     * A new folder each test, used as the image picker's gallery directory.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    /** Starts the activity that intent names, as the system would, and lets its requests come back. */
    public static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStartTest.settle();
        return activity;
    }

    /** The texts of a list's rows, one string per row. */
    public static String rows(RecyclerView list) {
        // Measuring and laying out at 1080 by 20000 pixels binds as many rows as fit that height
        // rather than a default window's few; rows past 20000 pixels stay unbound and out of the
        // string.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        StringBuilder out = new StringBuilder();
        // Each child row ends with '|', so rows holding texts a, b and then c, d give "a b |c d
        // |".
        for (int i = 0; i < list.getChildCount(); i++) {
            text(list.getChildAt(i), out);
            out.append('|');
        }
        return out.toString();
    }

    public static void text(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden text
        // never appears in the string.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each TextView's text, including an EditText's or a Button's, is followed by one
            // space, which is why expected strings end in a space; an empty TextView still adds
            // its space, giving doubled spaces.
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts appear as the views are nested.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A new circle tab (newInstance keeps one for the whole run) in a host screen, once its requests have come back. */
    private static MarriageCircleFragment circleTab() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Calling the constructor instead of newInstance gives a fragment that has not loaded
        // before, so its counts reflect the current login and data.
        MarriageCircleFragment fragment = new MarriageCircleFragment();
        // commitNow attaches the fragment and creates its views at once, so settle can answer its
        // requests before it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppStartTest.settle();
        return fragment;
    }

    @Test
    public void theCircleTabShowsBannerCirclesRecommendedTopicsAndUnreadCount() throws Exception {
        // User 1 logs in first so the tab can show that user's unread notice count.
        AppStartTest.logIn("13800000001", "123456");
        MarriageCircleFragment fragment = circleTab();
        Activity host = fragment.getActivity();

        assertEquals(View.VISIBLE, fragment.mConvenientBanner.getVisibility());
        String shown = rows(fragment.mRecyclerView);
        // The header row carries each circle with its topic count and ends with the unread count;
        // recommended topics follow as separate rows.
        assertTrue(shown, shown.startsWith("全部圈子 备婚交流 13话题 婚纱摄影 1话题 蜜月旅行 0话题 2条新消息 "));
        assertTrue(shown, shown.contains("|婚礼预算怎么分配 备婚交流 "));
        // One header row plus eight recommended topics.
        assertEquals(1 + 8, fragment.mRecyclerView.getAdapter().getItemCount());

        // The header's ll_more view starts the all-circles screen, whose first row is the first
        // circle with its description and count.
        fragment.mRecyclerView.getChildAt(0).findViewById(R.id.ll_more).performClick();
        Activity all = open(shadowOf(host).getNextStartedActivity());
        String circles = rows((RecyclerView) ((AllCircleActivity) all).mDragRecyclerView.getChildAt(0));
        assertTrue(circles, circles.startsWith("备婚交流 准新人一起聊备婚 13个 |"));
    }

    /** The list of a DragRecyclerView. */
    public static RecyclerView list(View drag) {
        // Takes child 0 of the DragRecyclerView as its list, as the other helpers do.
        return (RecyclerView) ((ViewGroup) drag).getChildAt(0);
    }

    /** Taps the list's footer ("上拉加载更多") and lets the next page come back. */
    static void loadMore(View drag) throws Exception {
        RecyclerView list = list(drag);
        // rows lays the list out first so the last child exists; it must be the footer row for the
        // click to load more.
        rows(list);
        list.getChildAt(list.getChildCount() - 1).performClick();
        // Settling waits for the next page's request to answer before the caller counts rows.
        AppStartTest.settle();
    }

    /** Clicks the toolbar's menu item with that title, as its OnMenuItemClickListener hears it. */
    static void menu(Activity activity, String title) throws Exception {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            // contentEquals compares with the CharSequence that getTitle returns; every item with
            // that title is triggered, and a title no item has triggers nothing, leaving the next
            // assertion to fail.
            if (title.contentEquals(toolbar.getMenu().getItem(i).getTitle())) {
                // performIdentifierAction reaches the toolbar's menu listener as a tap on the item
                // would.
                toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(i).getItemId(), 0);
            }
        }
        AppStartTest.settle();
    }

    /** The first circle from all circles. */
    private HomeCircleActivity firstCircle() throws Exception {
        AllCircleActivity all = (AllCircleActivity) open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AllCircleActivity.class));
        RecyclerView circles = list(all.mDragRecyclerView);
        // Lays the list out so child 0 exists to be clicked.
        rows(circles);
        circles.getChildAt(0).performClick();
        return (HomeCircleActivity) open(shadowOf(all).getNextStartedActivity());
    }

    @Test
    public void oneCircleShowsItsLabelsStickyTopicsFirstAndPagesByLabel() throws Exception {
        HomeCircleActivity home = firstCircle();
        // The first circle's title must match the first circle row on the all-circles list.
        assertEquals("备婚交流", home.mTvTitle.getText().toString());
        ViewGroup tabs = (ViewGroup) home.mTabStripLayout.getChildAt(0);
        // Three tabs sit in the strip's first child.
        assertEquals(3, tabs.getChildCount());
        assertEquals("求助", ((TextView) tabs.getChildAt(1)).getText().toString());
        List<com.cyralin.marrysecretary.model.TopicForm.Theme> shown = home.mAdapter.getDataList();
        // The sticky topic comes first, then the first page of ten topics, so the list holds 1 +
        // 10.
        assertEquals("【置顶】圈子规则", shown.get(0).getTheme_name());
        assertEquals(1 + 10, shown.size());
        loadMore(home.mDragRecyclerView);
        // One more page adds the remaining two topics, so the circle holds twelve non-sticky
        // topics.
        assertEquals(1 + 12, home.mAdapter.getDataList().size());

        // Picking a label reloads from the first page: the sticky topic plus that label's six
        // topics.
        tabs.getChildAt(1).performClick();
        AppStartTest.settle();
        assertEquals(1 + 6, home.mAdapter.getDataList().size());
        assertEquals("父母致辞写什么", home.mAdapter.getDataList().get(2).getTheme_name());
    }

    @Test
    public void aLabelWithAPercentSignShowsAsItIs() throws Exception {
        // The second label row is renamed before the circle loads; tab 2 shows table row 1, and
        // the percent sign must pass through to its text as it is.
        server.table("thclass").get(1).addProperty("thclass_name", "好评100%");
        HomeCircleActivity home = firstCircle();
        ViewGroup tabs = (ViewGroup) home.mTabStripLayout.getChildAt(0);
        assertEquals("好评100%", ((TextView) tabs.getChildAt(2)).getText().toString());
    }

    @Test
    public void writeATopicWithALabelAndGalleryImages() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        HomeCircleActivity home = firstCircle();
        home.mIvIssueTopic.performClick();
        AppStartTest.settle();
        Intent write = shadowOf(home).getNextStartedActivity();
        InputTopicActivity input = (InputTopicActivity) open(write);

        // Publishing with no title must stop at the toast, before anything is posted.
        menu(input, "发布");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.et_title)).setText("婚鞋怎么挑");
        ((EditText) input.findViewById(R.id.et_content)).setText("要舒服的");
        ((ViewGroup) input.findViewById(R.id.tagFlowLayout)).getChildAt(0).performClick();
        // Two 40 by 30 images (type 1 is TYPE_INT_RGB) are written to the temporary gallery, and
        // the system property points the picker at that folder.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, 1), "png", gallery.newFile("a.png"));
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, 1), "png", gallery.newFile("w2.png"));
        System.setProperty("multi_image_selector.dir", gallery.getRoot().getPath());
        RecyclerView images = (RecyclerView) input.findViewById(R.id.dragRecyclerView);
        rows(images);
        // The image strip's first child starts the picker, built below from the intent it started.
        images.getChildAt(0).performClick();
        Intent pick = shadowOf(input).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(me.nereo.multi_image_selector.MultiImageSelectorActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's list is its root's last child; positions 1 and 2 are then selected.
        android.widget.ListView rows = (android.widget.ListView) root.getChildAt(root.getChildCount() - 1);
        rows.performItemClick(null, 1, 1);
        rows.performItemClick(null, 2, 2);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // The picker's result intent is handed back to the input screen as the system would on
        // return.
        shadowOf(input).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppStartTest.settle();
        menu(input, "发布");

        List<JsonObject> themes = server.table("theme");
        // The new topic is the last theme row: label 1 from the first tag, two images, a width of
        // 40 read from the image file, and the file name a.png.
        JsonObject posted = themes.get(themes.size() - 1);
        assertEquals("婚鞋怎么挑", posted.get("theme_name").getAsString());
        assertEquals("1", posted.get("thclass_id").getAsString());
        assertEquals(2, posted.get("affix").getAsJsonArray().size());
        assertEquals(40, posted.get("affix").getAsJsonArray().get(1).getAsJsonObject().get("width").getAsInt());
        assertTrue(posted.get("affix").toString(), posted.get("affix").toString().contains("\"affix_filename\":\"a.png\""));
        // After posting, the input screen opens the new topic.
        Intent opened = shadowOf(input).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), opened.getComponent().getClassName());
        // RESULT_OK back to the circle makes it reload, the new topic at index 1, right after the
        // sticky one.
        shadowOf(home).receiveResult(write, Activity.RESULT_OK, null);
        AppStartTest.settle();
        assertEquals("婚鞋怎么挑", home.mAdapter.getDataList().get(1).getTheme_name());
    }

    @Test
    public void aTopicPagesRepliesTakesAReplyLikesCollectsAndPreviewsImages() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        HomeCircleActivity home = firstCircle();
        loadMore(home.mDragRecyclerView);
        RecyclerView topics = list(home.mDragRecyclerView);
        // After both pages the footer row follows the last topic, so the budget topic is the last
        // one listed.
        assertTrue(rows(topics), rows(topics).contains("婚礼预算怎么分配  婚礼预算怎么分配，大家有什么经验？ Xiao Li 1 12  |没有更多了"));
        // Child 1 + 11 skips the sticky row and eleven topics, reaching the twelfth, the last one.
        topics.getChildAt(1 + 11).performClick();
        TopicActivity topic = (TopicActivity) open(shadowOf(home).getNextStartedActivity());
        // Replies come ten a page; one load-more brings the remaining two.
        assertEquals(10, topic.mAdapter.getDataList().size());
        loadMore(topic.mDragRecyclerView);
        assertEquals(12, topic.mAdapter.getDataList().size());

        // Like toggles: the first tap selects the view and adds a theme_like row (1 to 2), the
        // second removes it again.
        topic.mTvTopicLaud.performClick();
        AppStartTest.settle();
        assertTrue(topic.mTvTopicLaud.isSelected());
        assertEquals(2, server.table("theme_like").size());
        topic.mTvTopicLaud.performClick();
        AppStartTest.settle();
        assertEquals(1, server.table("theme_like").size());
        // Collecting adds a theme_collect row for user 1 and selects the view.
        topic.mTvCollect.performClick();
        AppStartTest.settle();
        assertTrue(topic.mTvCollect.isSelected());
        assertEquals("1", server.table("theme_collect").get(0).get("uid").getAsString());

        topic.mBtnReply.performClick();
        Intent reply = shadowOf(topic).getNextStartedActivity();
        InputTopicActivity input = (InputTopicActivity) open(reply);
        ((EditText) input.findViewById(R.id.et_content)).setText("同问");
        menu(input, "发布");
        JsonObject floor = server.table("theme_reply").get(server.table("theme_reply").size() - 1);
        // The reply gets floor 13, after the twelve loaded replies.
        assertEquals("13", floor.get("floor_number").getAsString());
        // Handing the input's result intent back to the topic makes it show the new reply,
        // expected at index 2 of the data.
        shadowOf(topic).receiveResult(reply, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        AppStartTest.settle();
        assertEquals("同问", topic.mAdapter.getDataList().get(2).getReply_content());
        // the app has scrolled to the new reply (floor 13): the page button's picker starts on page 2
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The page picker is the latest popup window; rows binds its rows so child 1, page 2, can
        // be checked as selected while the topic stays open.
        topic.mTvPage.performClick();
        RecyclerView pages = (RecyclerView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        rows(pages);
        assertTrue(rows(pages), pages.getChildAt(1).isSelected() && !topic.isFinishing());

        RecyclerView replies = list(topic.mDragRecyclerView);
        // Back at the top; child 1's like view adds a reply_like row, 1 to 2.
        topic.mDragRecyclerView.scrollToPosition(0);
        rows(replies);
        replies.getChildAt(1).findViewById(R.id.tv_laud).performClick();
        AppStartTest.settle();
        assertEquals(2, server.table("reply_like").size());
        // Child 0's first image opens the preview on the first of two images, shown as 1/2.
        replies.getChildAt(0).findViewById(R.id.iv0).performClick();
        PreviewActivity preview = (PreviewActivity) open(shadowOf(topic).getNextStartedActivity());
        assertEquals("1/2", preview.mTvIndicator.getText().toString());

        // The edit menu opens the input screen filled with the topic's title.
        menu(topic, "编辑");
        InputTopicActivity edit = (InputTopicActivity) open(shadowOf(topic).getNextStartedActivity());
        EditText title = (EditText) edit.findViewById(R.id.et_title);
        assertEquals("婚礼预算怎么分配", title.getText().toString());
        title.setText("婚礼预算");
        menu(edit, "发布");
        // The changed title is written to theme row 0, the topic being viewed.
        assertEquals("婚礼预算", server.table("theme").get(0).get("theme_name").getAsString());
    }

    @Test
    public void aLikedTopicKeepsItsLikeCountWhenMoreRepliesLoad() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        // The topic is opened from a link whose id query names topic 1.
        TopicActivity topic = (TopicActivity) open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TopicActivity.class)
                .setData(android.net.Uri.parse("http://app.example/topic?id=1")));
        topic.mTvTopicLaud.performClick();
        AppStartTest.settle();
        loadMore(topic.mDragRecyclerView);
        RecyclerView replies = list(topic.mDragRecyclerView);
        topic.mDragRecyclerView.scrollToPosition(0);
        rows(replies);
        // The header's like count must equal the theme_like rows after loading more, so loading
        // replies must not reset it.
        assertEquals(String.valueOf(server.table("theme_like").size()),
                ((TextView) replies.getChildAt(0).findViewById(R.id.tv_laud)).getText().toString());
    }

    @Test
    public void replyNoticesOpenTheTopicAtTheirFloorAndMyTopicsListMine() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Intent notices = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TopicMessageActivity.class).setAction("话题回复");
        TopicMessageActivity messages = (TopicMessageActivity) open(notices);
        RecyclerView list = list(messages.mDragRecyclerView);
        // The newest reply notice is for floor 12 of the budget topic.
        assertTrue(rows(list), rows(list).startsWith("Xiao Wang 2018-03-13 第12楼的回复 婚礼预算怎么分配 |"));
        list.getChildAt(0).performClick();
        AppStartTest.settle();
        Intent topic = shadowOf(messages).getNextStartedActivity();
        // With ten replies a page, floor 12 falls on page 2, which the notice passes as the Page
        // extra; that page's first row is floor 11.
        assertEquals(2, topic.getIntExtra("Page", 0));
        TopicActivity page = (TopicActivity) open(topic);
        assertEquals("第11楼的回复", page.mAdapter.getDataList().get(0).getReply_content());

        // The same intent copied with the like action lists like notices instead.
        TopicMessageActivity likes = (TopicMessageActivity) open(new Intent(notices).setAction("话题点赞"));
        assertTrue(rows(list(likes.mDragRecyclerView)), rows(list(likes.mDragRecyclerView)).startsWith("Xiao Wang 2018-03-14 赞了你的话题 "));

        MineTopicActivity mine = (MineTopicActivity) open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MineTopicActivity.class));
        // User 1's five topics plus one more row.
        assertEquals(5 + 1, list(mine.findViewById(R.id.dragRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anotherUsersReplyAndLikeAreNoticesToTheAuthorCountedUntilRead() throws Exception {
        // User 2 acts on user 1's topic: taking back the earlier like and liking again, then
        // replying, each giving the author a notice.
        AppStartTest.logIn("13800000002", "abcdef");
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TopicActivity.class)
                .setData(android.net.Uri.parse("http://app.example/topic?id=1"));
        TopicActivity topic = (TopicActivity) open(open);
        // user 2 liked user 1's topic before: takes the like back, then likes it
        topic.mTvTopicLaud.performClick();
        AppStartTest.settle();
        topic.mTvTopicLaud.performClick();
        AppStartTest.settle();
        topic.mBtnReply.performClick();
        InputTopicActivity input = (InputTopicActivity) open(shadowOf(topic).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.et_content)).setText("预算留一成备用");
        menu(input, "发布");

        AppStartTest.logIn("13800000001", "123456");
        String unread = rows(circleTab().mRecyclerView);
        // The tab counted 2 unread notices before; the new like and reply make 4.
        assertTrue(unread, unread.contains(" 4条新消息 "));
        Intent notices = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TopicMessageActivity.class).setAction("话题回复");
        String replies = rows(list(((TopicMessageActivity) open(notices)).mDragRecyclerView));
        assertTrue(replies, replies.startsWith("Xiao Wang ") && replies.contains(" 预算留一成备用 婚礼预算怎么分配 |"));
        // Opening the reply notices leaves the like notice unread until the like list is opened.
        assertEquals("0", server.tables().find("theme_message", "type", "zan").get("isread").getAsString());
        String likes = rows(list(((TopicMessageActivity) open(new Intent(notices).setAction("话题点赞"))).mDragRecyclerView));
        assertTrue(likes, likes.startsWith("Xiao Wang ") && likes.contains(" 赞了你的话题 婚礼预算怎么分配 |"));
        String read = rows(circleTab().mRecyclerView);
        // Once both lists have been opened, a fresh circle tab shows no unread count.
        assertTrue(read, !read.contains("条新消息"));
    }

    @Test
    public void aUserWithoutNicknameGivesOneBeforeWriting() throws Exception {
        // Blanking user row 1's nickname, the account logged in below, makes the write button ask
        // for a nickname first.
        server.table("user").get(1).addProperty("user_nicename", "");
        AppStartTest.logIn("13800000002", "abcdef");
        HomeCircleActivity home = firstCircle();
        home.mIvIssueTopic.performClick();
        AppStartTest.settle();
        android.app.Dialog nick = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(nick.isShowing());
        ((EditText) nick.findViewById(R.id.et_nick)).setText("小王");
        // Submitting saves the nickname to the user row and only then starts the input screen.
        nick.findViewById(R.id.btn_submit).performClick();
        AppStartTest.settle();
        assertEquals("小王", server.table("user").get(1).get("user_nicename").getAsString());
        assertEquals(InputTopicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
