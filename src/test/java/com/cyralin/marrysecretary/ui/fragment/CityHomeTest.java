/*
 * Runs DiscoveryFragment in a bare BaseActivity, with the location given through the
 * "amap.location" system property. Each test checks four things: which child page appears in
 * R.id.container, the city stored under "CITY" in shared preferences, the city list screen, and
 * the city home's shortcuts. discovery() builds a fresh host each time. shown(), saved() and
 * list() read the child page, the stored city and the rows back. started() pops the host's started
 * intents one at a time, so each click is paired with exactly one started() call.
 */
package com.cyralin.marrysecretary.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.marrysecretary.activity.Ac_CityList;
import com.cyralin.marrysecretary.activity.Ac_FindHotle;
import com.cyralin.marrysecretary.activity.Ac_ShopList;
import com.cyralin.marrysecretary.activity.Ac_WeddingParty;
import com.cyralin.marrysecretary.model.CityForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.MarryProductActivity;
import com.cyralin.marrysecretary.ui.activity.MarryProductFragment;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingPlanner;
import com.cyralin.marrysecretary.ui.budget.WeddingBudgetActivity;
import com.cyralin.marrysecretary.util.SpUtil;
import com.cyralin.youga.mitaoxiu.R;
import com.google.gson.Gson;
import com.youga.recyclerview.DragRecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The city's shop home: DiscoveryFragment (which nothing in the app creates, and no screen names
 * a place for; here it runs as a visible page of a plain BaseActivity), the city list and
 * MonsterFragment, on the sample data with the location stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CityHomeTest {

    /**
     * JUnit rule from AppStartTest; its table(name) rows are what the list counts and titles below
     * are compared with.
     */
    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();
    /**
     * Host of the latest discovery() call; a second call replaces it, so started() and
     * receiveResult then go to the newer activity.
     */
    private BaseActivity host;

    @After
    public void tearDown() {
        // System properties last for the whole JVM, so without this a later null-location test
        // could still see a location set by an earlier test.
        System.clearProperty("amap.location");
    }

    /** Shows DiscoveryFragment as a visible page at the given location ("lat,lng,city,address" or null). */
    private DiscoveryFragment discovery(String location) throws Exception {
        // With null the property stays unset (tearDown cleared it), which is how the no-fix case
        // is produced.
        if (location != null) {
            System.setProperty("amap.location", location);
        }
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed at once.
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        android.widget.FrameLayout page = new android.widget.FrameLayout(host);
        // The content view gets the id the transaction below replaces into, giving the fragment a
        // place in the view tree.
        page.setId(R.id.fragment_container);
        host.setContentView(page);
        DiscoveryFragment discovery = new DiscoveryFragment();
        // commitNow adds the fragment synchronously, so it is attached before the visibility hint
        // is set on the next line.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, discovery).commitNow();
        // setUserVisibleHint(true) is what a ViewPager sends its current page; settle() runs after
        // it, before anything is read.
        discovery.setUserVisibleHint(true);
        AppStartTest.settle();
        return discovery;
    }

    private static Fragment shown(DiscoveryFragment discovery) {
        // The child DiscoveryFragment currently shows in R.id.container, or null if it has added
        // none yet.
        return discovery.getChildFragmentManager().findFragmentById(R.id.container);
    }

    private static CityForm.City saved() {
        // Reads back the city the app stored; with no stored value Gson returns null, and a getter
        // call on it then fails the test with a NullPointerException.
        String json = SpUtil.getStringSharedPreferences(RuntimeEnvironment.getApplication(), "CITY");
        return new Gson().fromJson(json, CityForm.City.class);
    }

    private static RecyclerView list(View root) {
        // DragRecyclerView holds the real RecyclerView as its first child; this cast depends on
        // that nesting.
        return (RecyclerView) ((DragRecyclerView) root.findViewById(R.id.dragRecyclerView)).getChildAt(0);
    }

    private static Ac_CityList.ListAdapter names(Ac_CityList cities) throws Exception {
        // mAdapter is private, so reflection reads it to count filtered rows after a search;
        // renaming the field fails only at run time with NoSuchFieldException.
        java.lang.reflect.Field adapter = Ac_CityList.class.getDeclaredField("mAdapter");
        adapter.setAccessible(true);
        return (Ac_CityList.ListAdapter) adapter.get(cities);
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns and gives null when none is
        // pending, so each call checks one new start.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void discoveryLocatesChecksTheCityAndShowsItsHome() throws Exception {
        // These coordinates resolve to 北京, which must be saved with city id "1".
        DiscoveryFragment beijing = discovery("39.90,116.40,北京市,朝阳区建国路1号");
        assertTrue(shown(beijing) instanceof MonsterFragment);
        assertEquals("北京", ((TextView) shown(beijing).getView().findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("1", saved().getCityid());

        // located elsewhere than the saved city: the user is asked, and OK switches
        DiscoveryFragment shanghai = discovery("31.23,121.47,上海市,浦东新区世纪大道1号");
        // The saved city is now 北京 while the location says 上海, so a confirm dialog is expected;
        // getLatestDialog returns the most recently shown one.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartTest.settle();
        // Pressing the positive button saves 上海 as id "2" and the home title follows.
        assertEquals("2", saved().getCityid());
        assertEquals("上海", ((TextView) shown(shanghai).getView().findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void withNoLocationFixTheNationwideGoodsHomeIsShownAndSaved() throws Exception {
        // No property set, so DiscoveryFragment gets no location and falls back to the goods page.
        Fragment shown = shown(discovery(null));
        assertTrue(shown instanceof MarryProductFragment);
        assertEquals("全国", ((TextView) shown.getView().findViewById(R.id.tv_toolbar)).getText().toString());
        assertTrue(list(shown.getView()).getAdapter().getItemCount() > 2); // top row, goods, footer
        assertEquals("全国", saved().getCity());
        // The nationwide choice is stored as city "全国" with id "0".
        assertEquals("0", saved().getCityid());
    }

    @Test
    public void theCityListOffersHotCitiesAndAToZSearchesByPinyinAndItsChoiceIsCheckedAndSaved() throws Exception {
        MonsterFragment home = (MonsterFragment) shown(discovery("39.90,116.40,北京市,朝阳区建国路1号"));
        // Tapping the city name starts the list with the current city in the "LocationCity" extra.
        home.getView().findViewById(R.id.tv_city_name).performClick();
        Intent request = started();
        assertEquals("北京", request.getStringExtra("LocationCity"));
        // The captured intent starts a real Ac_CityList, playing the list screen the app would
        // open.
        Ac_CityList cities = Robolectric.buildActivity(Ac_CityList.class, request).setup().get();
        AppStartTest.settle();
        assertTrue(((TextView) cities.findViewById(R.id.tv_location_city)).getText().toString().startsWith("北京"));
        assertEquals(3, ((RecyclerView) cities.findViewById(R.id.hotRecyclerView)).getAdapter().getItemCount());
        assertEquals(server.table("shop_city").size(), list(cities.getWindow().getDecorView()).getAdapter().getItemCount());
        // Rows are sorted by first letter, so the first one under these data starts with "B".
        assertEquals("B", names(cities).getDataList().get(0).getSortLetters());
        String[] letters = ((com.cyralin.marrysecretary.view.SideBar) cities.findViewById(R.id.side_bar)).getLetters();
        // The side bar lists only letters that occur, here seven of them.
        assertEquals("B C G N Q S X", android.text.TextUtils.join(" ", letters));

        EditText search = (EditText) cities.findViewById(R.id.btn_search);
        search.setText("xyz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "xyz" matches no city pinyin, so the filtered adapter is empty.
        assertEquals(0, names(cities).getItemCount());
        search.setText("shang");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "shang" matches exactly one city, the one tapped below.
        assertEquals(1, names(cities).getItemCount());
        RecyclerView rows = list(cities.getWindow().getDecorView());
        rows.measure(0, 0);
        // Measure and layout create the view holders; without them
        // findViewHolderForAdapterPosition returns null.
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        // Choosing a row finishes the list and returns the city as the "CITY" parcelable.
        assertTrue(cities.isFinishing());
        Intent chosen = shadowOf(cities).getResultIntent();
        assertEquals("上海", ((CityForm.City) chosen.getParcelableExtra("CITY")).getCity());

        // Hands the list's RESULT_OK and chosen city back to the host, as when the list screen
        // closes.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, chosen);
        AppStartTest.settle();
        assertEquals("2", saved().getCityid());
        // Index 0 is the DiscoveryFragment, the only fragment this host added; its container now
        // holds the 上海 home.
        Fragment now = host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.container);
        assertEquals("上海", ((TextView) now.getView().findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void theCityHomeShowsBannerClassesHeadlinesAndItsShortcutsOpenTheirScreens() throws Exception {
        MonsterFragment home = (MonsterFragment) shown(discovery("39.90,116.40,北京市,朝阳区建国路1号"));
        RecyclerView page = list(home.getView());
        page.measure(0, 0);
        // A tall 2000 px layout binds both the top row and row 1, which the last click needs.
        page.layout(0, 0, 480, 2000);
        View top = page.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.convenientBanner).getVisibility());
        assertTrue(((TextView) top.findViewById(R.id.tv1)).getText().toString()
                .endsWith(server.table("article").get(0).get("post_title").getAsString()));
        assertTrue(((TextView) top.findViewById(R.id.tv_count)).getText().toString().startsWith("12位"));

        ViewPager grid = (ViewPager) top.findViewById(R.id.childViewPager);
        // The first page of the class pager is a RecyclerView with one cell per shop_class row.
        RecyclerView classes = (RecyclerView) grid.getChildAt(0);
        classes.measure(0, 0);
        classes.layout(0, 0, 480, 400);
        assertEquals(server.table("shop_class").size(), classes.getAdapter().getItemCount());
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent shopList = started();
        assertEquals(Ac_ShopList.class.getName(), shopList.getComponent().getClassName());
        // The first class opens the shop list with its id and name, plus city id "1" for 北京.
        assertEquals("1", shopList.getStringExtra("sc_id"));
        assertEquals("婚礼策划", shopList.getStringExtra("name"));
        assertEquals("1", shopList.getStringExtra("CityId"));
        // The class at position 3 opens Ac_WeddingParty instead of the shop list.
        classes.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Ac_WeddingParty.class.getName(), started().getComponent().getClassName());

        top.findViewById(R.id.id_monster_wedding_budget).performClick();
        assertEquals(WeddingBudgetActivity.class.getName(), started().getComponent().getClassName());
        top.findViewById(R.id.ll_wedding_planner).performClick();
        assertEquals(Ac_WeddingPlanner.class.getName(), started().getComponent().getClassName());
        top.findViewById(R.id.sdv_wedding_party).performClick();
        assertEquals(Ac_FindHotle.class.getName(), started().getComponent().getClassName());
        top.findViewById(R.id.ll_marry_product).performClick();
        Intent goods = started();
        assertEquals(MarryProductActivity.class.getName(), goods.getComponent().getClassName());
        // The goods shortcut passes the current city as a parcelable and its name as
        // "LocationCity".
        assertEquals("1", ((CityForm.City) goods.getParcelableExtra("city")).getCityid());
        assertEquals("北京", goods.getStringExtra("LocationCity"));

        // a class row's head opens the class
        page.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_head).performClick();
        // The row head opens the same class as the first grid cell, sc_id "1".
        assertEquals("1", started().getStringExtra("sc_id"));
    }
}
