/*
 * Runs the registration-office tool with location and place search driven by two system
 * properties: amap.location gives a fix, amap.places a file of search results. With both set, the
 * list holds the located city's offices, a row without a phone toasts on click, and an address
 * click opens the map screen centred on that office. With neither set, the heading and a toast
 * both report that location failed.
 */
package com.cyralin.marrysecretary.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.cyralin.marrysecretary.AppStartTest;
import com.cyralin.youga.mitaoxiu.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Marriage registration offices of the located city (Ac_MarriageRegistration) and one on the map (Ac_AddressDetails). */
@RunWith(RobolectricTestRunner.class)
public class MarriageRegistrationTest {

    @Rule
    public final AppStartTest.Backend server = new AppStartTest.Backend();

    @After
    public void tearDown() {
        // System properties are global to the JVM, so clearing them keeps one test's fix from
        // leaking into the no-location test.
        System.clearProperty("amap.location");
        System.clearProperty("amap.places");
    }

    @Test
    public void listsTheOfficesOfTheLocatedCityAndShowsOneOnTheMap() throws Exception {
        System.setProperty("amap.location", "39.93,116.41,北京市,东城区交道口");
        System.setProperty("amap.places", "src/test/resources/places.json");
        // tool(2) opens the screen under test once the properties are in place.
        Activity activity = AppStartTest.tool(2);
        assertEquals("北京市 婚姻登记处", ((TextView) activity.findViewById(R.id.tv_registration_city)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.lv_registration);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // Rows are built straight from the adapter with no view to reuse, so each getView gives a
        // fresh row to read and click.
        android.view.View row = adapter.getView(1, null, list);
        assertEquals("朝阳区婚姻登记处", ((TextView) row.findViewById(R.id.tv_registration)).getText().toString());
        assertEquals("未查询到此处电话", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        row.findViewById(R.id.tv_number).performClick();
        assertEquals("此地区未查询到号码", ShadowToast.getTextOfLatestToast());

        row = adapter.getView(0, null, list);
        assertEquals("东城区交道口东大街1号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.findViewById(R.id.tv_address).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(Ac_AddressDetails.class, map).setup().get();
        MapView mapView = (MapView) details.findViewById(R.id.mapView);
        // The map centres on the office's own coordinates, to within 1e-6, not on the fix's 39.93,
        // 116.41.
        assertEquals(39.9395, mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(116.4085, mapView.getMap().getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void noLocationFixSaysSo() throws Exception {
        // With no properties set, the city heading and a toast both report the failed location.
        Activity activity = AppStartTest.tool(2);
        assertEquals("定位失败", ((TextView) activity.findViewById(R.id.tv_registration_city)).getText().toString());
        assertEquals("定位失败!", ShadowToast.getTextOfLatestToast());
    }
}
