/*
 * Drives the wedding-goods screens under Robolectric against the AppStartTest.Backend rule, whose
 * tables supply every expected count and title. Each test builds an activity, lets
 * AppStartTest.settle() answer its requests, then clicks rows through open, which follows the
 * started intent into the next screen and settles it too. The list and rows helpers reach the
 * RecyclerView inside a DragRecyclerView and count its data rows, so page sizes can be checked
 * before and after scrolling loads more. The tests cover the goods home and one type's goods,
 * keyword search, and the topic list and one topic's detail.
 */
package com.cyralin.marrysecretary.ui.activity;

import static com.cyralin.marrysecretary.AppStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.marrysecretary.ui.activity.mall.HotNewsTest;
import com.cyralin.marrysecretary.ui.tao.SubjectDetailActivity;
import com.cyralin.marrysecretary.ui.tao.SubjectListActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.JsonObject;
import com.youga.recyclerview.DragRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Wedding goods: the goods home, a type's goods, search, shopping topics.
 */
@RunWith(RobolectricTestRunner.class)
public class MarryProductTest {

    /**
     * The backend the screens request from; server.table(name) gives that table's rows as
     * JsonObjects, from which the tests count what each list should show.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    private static RecyclerView list(Activity activity) {
        // Takes child 0 of the DragRecyclerView as its RecyclerView; any other child layout makes
        // this cast throw.
        return (RecyclerView) ((DragRecyclerView) activity.findViewById(R.id.dragRecyclerView)).getChildAt(0);
    }

    /** Rows of a DragRecyclerView's list, less its load-more footer. */
    private static int rows(Activity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        int rows = 0;
        // Every adapter position is visited, and only positions whose view type equals
        // Integer.MIN_VALUE + 11 are left out; ten goods plus that row give getItemCount() 11 and
        // a result of 10.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows += adapter.getItemViewType(i) == Integer.MIN_VALUE + 11 ? 0 : 1;
        }
        return rows;
    }

    /** Clicks the row at position and returns the screen it starts, set up. */
    private static <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> type) throws Exception {
        // Scrolling and then idling the main looper lets the list lay out and bind the row, so
        // findViewHolderForAdapterPosition does not return null for a row that was off screen.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity takes the intent off the queue, so each click is read once; the
        // assertion stops early if the row starts some other screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Built from the very intent the click started, so its extras reach the new screen;
        // settling lets its own requests answer before the caller asserts.
        T opened = Robolectric.buildActivity(type, next).setup().get();
        AppStartTest.settle();
        return opened;
    }

    @Test
    public void theGoodsHomeShowsBannerTypesAndGoodsAndATypeListsItsGoodsPageByPage() throws Exception {
        // The home is given a CityForm.City extra and a LocationCity string naming the same city.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MarryProductActivity.class)
                .putExtra("city", new CityForm.City("上海", "1", "21")).putExtra("LocationCity", "上海");
        MarryProductActivity home = Robolectric.buildActivity(MarryProductActivity.class, start).setup().get();
        AppStartTest.settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.convenientBanner).getVisibility());
        // the type pager: ten types a page, the indicator under it
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        // Ceiling division by ten types a page: 23 types give (23 + 9) / 10 = 3 pages, 20 give 2,
        // 0 give 0.
        assertEquals((server.table("taobaoke_goodtype").size() + 9) / 10, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.indicatorLayout).getVisibility());
        String shown = texts(home);
        assertTrue(shown.contains("婚纱礼服") && shown.contains("喜糖伴手礼"));
        // Scrolling to position 1 binds the first goods row so its title appears in texts(home).
        list(home).scrollToPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(home).contains(server.table("taobaoke_goods").get(0).get("title").getAsString()));
        list(home).scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the first page is loaded at start: the expectation is min(10, goods) plus one
        // further row, so 25 goods give 11.
        assertEquals(Math.min(10, server.table("taobaoke_goods").size()) + 1, rows(home));

        home.findViewById(R.id.sdv_subject).performClick();
        assertEquals(SubjectListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the type grid: the first type opens ProductListActivity on that type's goods
        pager.setCurrentItem(1);
        // Idling lets the pager create page 1's grid before its first cell is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((RecyclerView) pager.getChildAt(1)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first cell of pager page 1 sends position 10, so the index counts types across
        // pages, not within one page.
        assertEquals(10, shadowOf(home).getNextStartedActivity().getIntExtra("position", -1));
        // Page 0's grid is the pager's child 0; the intent from the click above was already taken,
        // so open reads the one this click starts.
        RecyclerView grid = (RecyclerView) pager.getChildAt(0);
        ProductListActivity types = open(home, grid, 0, ProductListActivity.class);
        // Advancing the looper 200 ms runs work the list screen posts with a delay before its
        // requests are settled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        AppStartTest.settle();
        // all counts the goods of type id 1; the first page must show ten of them, so the table
        // holds at least ten.
        int all = 0;
        for (JsonObject row : server.table("taobaoke_goods")) {
            all += "1".equals(row.get("goodtypeid").getAsString()) ? 1 : 0;
        }
        assertEquals(10, rows(types));
        // Scrolling far past the end reaches the load-more row; after one more page every type-1
        // good is listed, so they fit in two pages, e.g. 10 then 14.
        list(types).scrollBy(0, 100000);
        AppStartTest.settle();
        assertEquals(all, rows(types));

        ((android.support.design.widget.TabLayout) types.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppStartTest.settle();
        int second = 0;
        for (JsonObject row : server.table("taobaoke_goods")) {
            second += "2".equals(row.get("goodtypeid").getAsString()) ? 1 : 0;
        }
        assertEquals(Math.min(10, second), rows(types));

        ProductDetailActivity detail = open(types, list(types), 0, ProductDetailActivity.class);
        // The detail is checked against goods row 1 of the table, which the first row of the
        // second type's list is expected to be.
        assertTrue(texts(detail).contains(server.table("taobaoke_goods").get(1).get("title").getAsString()));
    }

    @Test
    public void searchFindsGoodsByKeywordAndAnEmptyKeywordSendsNothing() throws Exception {
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        EditText keyword = (EditText) search.findViewById(R.id.btn_search);
        // An IME search action with an empty field must load no goods, so rows, which skips the
        // load-more row, returns 0.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStartTest.settle();
        assertEquals(0, rows(search));

        keyword.setText("喜糖");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStartTest.settle();
        // hits counts every title containing the keyword; all of them must be on the first page
        // for the count to match.
        int hits = 0;
        for (JsonObject row : server.table("taobaoke_goods")) {
            hits += row.get("title").getAsString().contains("喜糖") ? 1 : 0;
        }
        assertEquals(hits, rows(search));
        ProductDetailActivity detail = open(search, list(search), 0, ProductDetailActivity.class);
        // The detail screen's good travels as the TaoBaoProduct parcelable extra, so the check
        // reads that same extra.
        ShopClassBean.TaoBaoProduct product = detail.getIntent().getParcelableExtra("TaoBaoProduct");
        assertTrue(product.getTitle().contains("喜糖"));
    }

    @Test
    public void topicsListTheirGoodsAndOneOpensWithItsGoods() throws Exception {
        SubjectListActivity topics = Robolectric.buildActivity(SubjectListActivity.class).setup().get();
        AppStartTest.settle();
        // One data row per topic, so every topic is on the first page.
        assertEquals(server.table("marry_topic").size(), rows(topics));
        // The last table row is taken as the newest topic, which the list is expected to show
        // first, so position 0 opens it.
        JsonObject newest = server.table("marry_topic").get(server.table("marry_topic").size() - 1);

        SubjectDetailActivity topic = open(topics, list(topics), 0, SubjectDetailActivity.class);
        String shown = texts(topic);
        assertTrue(shown.contains(newest.get("title").getAsString()));
        assertTrue(shown.contains(newest.get("content").getAsString()));
        RecyclerView goods = (RecyclerView) topic.findViewById(R.id.recyclerView);
        // One adapter row per good of the topic plus one more row; a topic with 3 goods gives 4.
        assertEquals(newest.getAsJsonArray("goods").size() + 1, goods.getAdapter().getItemCount());
        assertFalse(shown.isEmpty());
    }
}
