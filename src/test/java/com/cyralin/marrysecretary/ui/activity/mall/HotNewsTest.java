/*
 * Drives the hot-news screens through Robolectric against a per-test backend whose tables both
 * feed the screens and hold what they write back. openArticle walks from the term menu to an
 * article page for the first test. The second test reaches the article from the main screen's
 * recommendation list, and the third starts the error-report and ad pages directly with intents.
 * Started screens are taken from the shadow's queue of started intents and built by hand, and
 * actions whose outcome depends on the backend are followed by AppStartTest.settle before views or
 * tables are checked.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import static com.cyralin.marrysecretary.AppStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.Ac_ErrorCorrection;
import com.cyralin.marrysecretary.activity.Ac_Recommend_adv;
import com.cyralin.marrysecretary.activity.Ac_ShopDetails;
import com.cyralin.marrysecretary.activity.MainScreenTest;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.fragment.Frag_Hot;
import com.cyralin.marrysecretary.fragment.Frag_HotRecommend;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * Hot news: the terms and their articles, an article's page, its comments, sharing, error reports.
 */
@RunWith(RobolectricTestRunner.class)
public class HotNewsTest {

    /**
     * JUnit builds a new test instance, and so a new Backend, for each test; its tables feed the
     * screens and are read back by the assertions.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    /**
     * Looks up a sample article row by its id field, so expected titles and urls come from the
     * same data the screens were given.
     */
    private JsonObject article(String id) {
        return server.tables().find("article", "id", id);
    }

    /** Opens the hot-news screen, picks term 2 and opens its first article. */
    private Ac_HotNewsDetail openArticle() throws Exception {
        Ac_HotNews news = Robolectric.buildActivity(Ac_HotNews.class).setup().get();
        // Settles before the menu is read, so the count below reflects the loaded terms, one menu
        // row per article_term row.
        AppStartTest.settle();
        RecyclerView menu = (RecyclerView) news.findViewById(R.id.rv_menu);
        assertEquals(server.table("article_term").size(), menu.getAdapter().getItemCount());
        // Position 1 is the second term; findViewHolderForAdapterPosition returns null unless the
        // menu has laid that row out.
        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_menu).performClick();
        AppStartTest.settle();
        // Tapping the second term moves the pager to page index 1.
        assertEquals(1, ((ViewPager) news.findViewById(R.id.content_view)).getCurrentItem());
        Frag_Hot page = null;
        // Keeps the Frag_Hot whose arguments carry id "2"; if none matches, page stays null and
        // reading its view below throws.
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof Frag_Hot && "2".equals(f.getArguments().getString("id"))) {
                page = (Frag_Hot) f;
            }
        }
        ListView list = (ListView) page.getView().findViewById(R.id.lv_hot);
        String shown = texts(list);
        // Article 1 must be listed under this term and article 2 must not, so the list is filtered
        // by term.
        assertTrue(shown.contains(article("1").get("post_title").getAsString()));
        assertTrue(!shown.contains(article("2").get("post_title").getAsString()));
        // Header rows come first, so the first article sits at the header count both as child
        // index and as position; with one header, both are 1.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        // The click only queues an intent; the detail screen is then built from it by hand,
        // keeping the id extra the list passed.
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("id"));
        Ac_HotNewsDetail detail = Robolectric.buildActivity(Ac_HotNewsDetail.class, opened).setup().get();
        AppStartTest.settle();
        return detail;
    }

    @Test
    public void termsListTheirArticlesAndAnArticleIsLikedAndLinksToItsShopAndComments() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        Ac_HotNewsDetail detail = openArticle();
        // The article page is a WebView that loads the url of the article row.
        assertEquals(article("1").get("url").getAsString(), shadowOf((WebView) detail.findViewById(R.id.webcontent)).getLastLoadedUrl());
        TextView likes = (TextView) detail.findViewById(R.id.tv_praiseCount);
        assertEquals("13", likes.getText().toString());
        // After the like settles, the count shown rises from 13 to 14 and article_like holds two
        // rows.
        detail.findViewById(R.id.ll_praise).performClick();
        AppStartTest.settle();
        assertEquals("14", likes.getText().toString());
        assertEquals(2, server.table("article_like").size());

        // the page's links call the JavaScript interface with a type and an id
        Object js = shadowOf((WebView) detail.findViewById(R.id.webcontent)).getJavascriptInterface("AndroidWebView");
        // The following calls show the routing: type 1 opens a shop, 2 passes a case id, 3 a goods
        // id and 4 opens the comments; setAccessible lets invoke run even when the interface class
        // is not public.
        Method show = js.getClass().getMethod("showInfoFromJs", String.class, String.class);
        show.setAccessible(true);
        show.invoke(js, "1", "1");
        Intent shop = shadowOf(detail).getNextStartedActivity();
        assertEquals(Ac_ShopDetails.class.getName(), shop.getComponent().getClassName());
        Activity store = Robolectric.buildActivity(Ac_ShopDetails.class, shop).setup().get();
        AppStartTest.settle();
        // The shop page for id 1 lists one of its sample services.
        assertTrue(texts(store).contains("草坪婚礼全案策划"));
        // Id 99 has no shop row, so the shop page ends in its not-found toast.
        show.invoke(js, "1", "99");
        Robolectric.buildActivity(Ac_ShopDetails.class, shadowOf(detail).getNextStartedActivity()).setup();
        AppStartTest.settle();
        assertEquals("没有这个商家", ShadowToast.getTextOfLatestToast());
        // Case and goods ids travel in their own extras, case_id and goods_id, not in id.
        show.invoke(js, "2", "31");
        assertEquals("31", shadowOf(detail).getNextStartedActivity().getStringExtra("case_id"));
        show.invoke(js, "3", "11");
        assertEquals("11", shadowOf(detail).getNextStartedActivity().getStringExtra("goods_id"));
        show.invoke(js, "4", "1");
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(Ac_HotComments.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("id"));

        // share: the action bar's right menu opens the board; copy puts the article's link on the clipboard
        ((ActionBarView) detail.findViewById(R.id.actionBarRoot)).getRightMenu().performClick();
        // The board is a PopupWindow, found as the latest one the application shadow recorded
        // rather than among the activity's views.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        board.getContentView().findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(article("1").get("url").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void commentsAreReadAndPostedButNotEmpty() throws Exception {
        AppStartTest.logIn("13800000001", "123456");
        // from the launcher: the main screen's recommendation page, its first article (row 0 is the banner)
        FragmentActivity main = (FragmentActivity) AppStartTest.launch();
        ListView recommended = (ListView) MainScreenTest.hotNewsPage(main, Frag_HotRecommend.class, null).getView().findViewById(R.id.lv_hot);
        // Position and child index are both 1, and the id extra checked below shows which article
        // that was.
        recommended.performItemClick(recommended.getChildAt(1), 1, 0);
        Ac_HotNewsDetail detail = (Ac_HotNewsDetail) AppStartTest.next(main);
        assertEquals("1", detail.getIntent().getStringExtra("id"));
        detail.findViewById(R.id.ll_comments).performClick();
        Ac_HotComments comments = Robolectric.buildActivity(Ac_HotComments.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        AppStartTest.settle();
        assertTrue(texts(comments).contains("草坪婚礼太美了"));

        // With the field focused but still empty, send is refused with a toast.
        comments.findViewById(R.id.et_comments).requestFocus();
        comments.findViewById(R.id.tv_send).performClick();
        AppStartTest.settle();
        assertEquals("请添加评论信息", ShadowToast.getTextOfLatestToast());

        ((EditText) comments.findViewById(R.id.et_comments)).setText("我们也想要草坪婚礼");
        comments.findViewById(R.id.tv_send).performClick();
        AppStartTest.settle();
        // The stored comment is found by its text; its nickname comes from the logged-in account,
        // not from the form.
        JsonObject posted = server.tables().find("article_comment", "content", "我们也想要草坪婚礼");
        assertEquals("Xiao Li", posted.get("user_nicename").getAsString());
        assertTrue(texts(comments).contains("我们也想要草坪婚礼"));
        // The count shown reaches 2 with the new comment, which is listed beside the sample one.
        assertEquals("2", ((TextView) comments.findViewById(R.id.tv_commentsCount)).getText().toString());
    }

    @Test
    public void anErrorReportIsStoredButNotEmptyAndAnAdPageShowsItsUrlAndTitle() throws Exception {
        // No login is needed; the empty submit is checked on the screen itself, so its toast is
        // read without settling.
        Ac_ErrorCorrection report = Robolectric.buildActivity(Ac_ErrorCorrection.class).setup().get();
        report.findViewById(R.id.lay_submit).performClick();
        assertEquals("请填写反馈内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edt_back_content)).setText("第3篇文章的图片打不开");
        report.findViewById(R.id.lay_submit).performClick();
        AppStartTest.settle();
        // The typed text is stored as the body of the first error_report row.
        assertEquals("第3篇文章的图片打不开", server.table("error_report").get(0).get("body").getAsString());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // The ad page takes its address and title from the url and title extras and shows both.
        Intent ad = new Intent(RuntimeEnvironment.getApplication(), Ac_Recommend_adv.class)
                .putExtra("url", "http://api.example/adv/1.html").putExtra("title", "婚礼季优惠");
        Activity adv = Robolectric.buildActivity(Ac_Recommend_adv.class, ad).setup().get();
        assertEquals("http://api.example/adv/1.html", shadowOf((WebView) adv.findViewById(R.id.wv_coment)).getLastLoadedUrl());
        assertTrue(texts(adv).contains("婚礼季优惠"));
    }
}
