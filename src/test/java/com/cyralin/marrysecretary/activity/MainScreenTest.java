/*
 * Launches the main screen before each test and checks the hot-news tab against the backend's
 * article and term tables. hotNewsTab finds the tab among the activity's fragments, and
 * hotNewsPage searches the tab's child fragments by class and "id" argument. shownPosts counts
 * article rows without the list's header and footer. pull fires the refresh listener as a finger
 * would. The tests check paging, pull to refresh and the empty view, and that the tab fills its
 * pager once per term after its view is rebuilt. They also check that a tab removed before its
 * terms arrive throws nothing, and the two-press back exit.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.fragment.Frag_Hot;
import com.cyralin.marrysecretary.fragment.Frag_HotRecommend;
import com.cyralin.marrysecretary.ui.fragment.HotNewsFragment;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's jobs, from the launcher, on the sample data of the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();
    /**
     * Set by setUp before each test; the cast fails if the launched screen is not Ac_MainActivity.
     */
    private Ac_MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = (Ac_MainActivity) AppStartTest.launch();
    }

    /**
     * Matches by string value, so numeric fields are compared as text such as "1"; a row lacking
     * the field throws a NullPointerException.
     */
    private List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table(table)) {
            if (value.equals(row.get(field).getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static HotNewsFragment hotNewsTab(FragmentActivity screen) {
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HotNewsFragment) {
                return (HotNewsFragment) tab;
            }
        }
        throw new AssertionError("no hot-news tab");
    }

    /** A page of the hot-news tab of that screen; the tab holds its pages in its own fragment manager. */
    public static <T extends Fragment> T hotNewsPage(FragmentActivity screen, Class<T> type, String id) {
        for (Fragment f : hotNewsTab(screen).getChildFragmentManager().getFragments()) {
            // A null id matches the first page of the class; otherwise the page's "id" argument
            // must equal it.
            if (type.isInstance(f) && (id == null || id.equals(f.getArguments().getString("id")))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + id);
    }

    /** Article rows shown by a list, less its header and footer rows. */
    private int shownPosts(Fragment page) {
        ListView list = (ListView) page.getView().findViewById(R.id.lv_hot);
        // The wrapped adapter counts headers and footers, so a list of 10 articles with one footer
        // reports 11, and 11 - 0 - 1 = 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** What the layout does when a finger pulls it down: it calls its refresh listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // The layout has no public way to fire its listener, so the private mListener field is
        // read by reflection; setRefreshing(true) first puts the spinner in the state a real pull
        // leaves.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void startsOnHotNewsWithTheTermsAndTheRecommendedArticles() throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_main_fragment);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.rv_menu);
        // The menu has one entry per article_term row.
        assertEquals(server.table("article_term").size(), menu.getAdapter().getItemCount());

        int recommended = rows("article", "recommended", "1").size();
        // The recommended page has id "-1" and shows at most 10 on its first page: 14 recommended
        // rows give 10, 6 give 6.
        assertEquals(Math.min(10, recommended), shownPosts(hotNewsPage(activity, Frag_HotRecommend.class, "-1")));
    }

    @Test
    public void aTermShowsItsOwnArticlesAndPagesThroughThem() throws Exception {
        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.rv_menu);
        // Position 1 of the menu is expected to open the page whose id is "2".
        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_menu).performClick();
        AppStartTest.settle();
        Frag_Hot page = hotNewsPage(activity, Frag_Hot.class, "2");
        int all = rows("article", "term_id", "2").size();
        assertTrue("the sample data pages this term", all > 10);
        assertEquals(10, shownPosts(page));

        // load more: the footer under the list
        ListView list = (ListView) page.getView().findViewById(R.id.lv_hot);
        // Tapping the footer loads the next page; comparing with all expects the rest of the
        // term's articles to arrive with it.
        list.findViewById(R.id.footer_root).performClick();
        AppStartTest.settle();
        assertEquals(all, shownPosts(page));

        // pull to refresh: back to the first page
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.getView().findViewById(R.id.sr_refresh);
        pull(refresh);
        AppStartTest.settle();
        // A refresh goes back to the first page only, so the count drops back to 10.
        assertEquals(10, shownPosts(page));
    }

    @Test
    public void aTermWhoseListComesBackEmptyShowsTheEmptyView() throws Exception {
        // Term 3's articles are removed before its menu entry is tapped, so the list reply comes
        // back empty.
        server.table("article").removeAll(rows("article", "term_id", "3"));
        RecyclerView menu = (RecyclerView) activity.findViewById(R.id.rv_menu);
        menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bt_menu).performClick();
        AppStartTest.settle();

        View page = hotNewsPage(activity, Frag_Hot.class, "3").getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_nulldata).getVisibility());
        // The list is hidden as INVISIBLE, not GONE, while the empty view shows.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.lv_hot).getVisibility());
    }

    @Test
    public void theHotNewsTabsNewViewShowsEachTermOnceAndATabGoneBeforeTheTermsCameIgnoresThem() throws Exception {
        HotNewsFragment news = hotNewsTab(activity);
        // Detaching and attaching destroys and recreates the tab's view while keeping the
        // fragment, so its new view must be filled again.
        activity.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        AppStartTest.settle();
        ViewPager pages = (ViewPager) news.getView().findViewById(R.id.content_view);
        // Exactly one pager page per term shows that the refill does not add the terms a second
        // time.
        assertEquals(server.table("article_term").size(), pages.getAdapter().getCount());
        String title = server.tables().find("article", "id", "1").get("post_title").getAsString();
        assertTrue(AppStartTest.texts(pages), AppStartTest.texts(pages).contains(title));

        // a new view again, and the tab goes before its terms come: they fill nothing and throw nothing
        activity.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        // The tab is removed right after its new view is made, before settle delivers the terms;
        // the test passes as long as nothing throws.
        activity.getSupportFragmentManager().beginTransaction().remove(news).commitNow();
        AppStartTest.settle();
    }

    @Test
    public void backOnceAsksForASecondPressAndTwiceCloses() {
        // The first back press shows the exit toast and leaves the screen open; a second press
        // right after finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
