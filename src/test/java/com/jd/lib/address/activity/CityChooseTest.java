/*
 * Tests the city chooser, opened with the map point as latitude and longitude extras, against the
 * stub server's region data and the app's shared preferences. Recent cities are seeded before
 * opening by writing "cityHistoryList" as names joined with '#'. returned() reads the chosen city:
 * it requires the activity to be finishing, result code 1000, and an AddressPositionInfo under
 * "positionInfo". rowOf finds rows by name through the adapter and adds the ListView's header
 * count, and tap goes through performItemClick so the activity's own item listener handles it.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.entity.settlement.AddressPositionInfo;
import com.weltetia.common.utils.CommonUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city chooser (jobs C1–C5), opened from the map locate screen at 玄武门街道, Nanjing. */
@RunWith(RobolectricTestRunner.class)
public class CityChooseTest {

    /**
     * The chooser is opened through screens.open with the intent built in open().
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Resets the stub's region data and clears any pending failure before each test.
        AddressServer.get().reset();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Opened as LocationPickerActivity's city text opens it (request 0, the map point as extras). */
    private CityChooseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityChooseActivity.class)
                .putExtra("positionInfoLatitude", 32.0703)
                .putExtra("positionInfoLongitude", 118.7962);
        CityChooseActivity activity = screens.open(CityChooseActivity.class, intent);
        idle();
        return activity;
    }

    private static void rememberCities(String joined) {
        // commit writes synchronously, so the chooser reads the history as soon as it opens.
        CommonUtil.getJdSharedPreferences().edit().putString("cityHistoryList", joined).commit();
    }

    private static int rowOf(CityChooseActivity activity, String name) {
        for (int i = 0; i < activity.cityAdapter.getCount(); i++) {
            if (name.equals(activity.cityAdapter.getCityName(i))) {
                // The adapter index is shifted by the header count to get the ListView position
                // that performItemClick and the selection use.
                return i + activity.listView.getHeaderViewsCount();
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** true when the list's item click listener took the tap. */
    private static boolean tap(ListView list, int position) {
        // Builds the row view directly from the adapter and passes the position as the id; the
        // return value says whether an item listener ran.
        boolean heard = list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
        return heard;
    }

    private static void type(CityChooseActivity activity, String text) {
        // Focus comes before the text; idling then runs anything the text change posted before
        // results are read.
        activity.searchInput.requestFocus();
        activity.searchInput.setText(text);
        idle();
    }

    /** The city returned with result 1000. */
    private static AddressPositionInfo returned(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1000, shadow.getResultCode());
        AddressPositionInfo info = (AddressPositionInfo) shadow.getResultIntent().getSerializableExtra("positionInfo");
        assertNotNull(info);
        return info;
    }

    @Test
    public void c1_listsCitiesByLetterWithLocatedCityAndHistory() {
        rememberCities("苏州市#杭州市");
        CityChooseActivity activity = open();
        ViewGroup bar = activity.findViewById(R.id.city_choose_index_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The index bar holds five letters, starting with G.
        assertEquals(5, bar.getChildCount());
        assertEquals("G", ((TextView) bar.getChildAt(0)).getText().toString());
        // The count includes letter rows as well as cities; rowOf finds "H" and "S" by name.
        assertEquals(12, activity.cityAdapter.getCount());
        // Index 0 is a letter row, so the first city is at 1.
        assertEquals("广州市", activity.cityAdapter.getCityName(1));
        // The located city is derived from the map point passed in the extras.
        assertEquals("南京市", activity.locationNameView.getText().toString());
        assertEquals("输入城市名或拼音查询", activity.searchInput.getHint().toString());
        assertEquals(View.VISIBLE, activity.historyLayout.getVisibility());
        // Recent cities are shown newest first: the saved string lists the newest last, so display
        // order is reversed.
        assertEquals("杭州市", ((TextView) activity.historyFlow.getChildAt(0)).getText().toString());
        assertEquals("苏州市", ((TextView) activity.historyFlow.getChildAt(1)).getText().toString());
    }

    @Test
    public void c1_indexLetterScrollsToItsGroup() {
        CityChooseActivity activity = open();
        ListView list = activity.listView;
        ViewGroup bar = activity.findViewById(R.id.city_choose_index_bar);
        assertEquals("S", ((TextView) bar.getChildAt(3)).getText().toString());
        bar.getChildAt(3).performClick();
        // The index letter selects its own letter row in the list.
        assertEquals(rowOf(activity, "S"), list.getSelectedItemPosition());
    }

    @Test
    public void c1_failedLoadShowsErrorPageWhoseRetryLoads() {
        // Only the first region load fails; the retry succeeds.
        AddressServer.get().failNext("getRegionInfo");
        CityChooseActivity activity = open();
        View retry = activity.findViewById(R.id.fill_order_update_button);
        assertNotNull(retry);
        assertTrue(retry.isShown());
        retry.performClick();
        idle();
        assertFalse(retry.isShown());
        assertEquals(12, activity.cityAdapter.getCount());
    }

    @Test
    public void c2_choosingTheLocatedCityReturnsIt() {
        CityChooseActivity activity = open();
        activity.locationNameView.performClick();
        AddressPositionInfo city = returned(activity);
        assertEquals("南京市", city.name);
        assertEquals(1, city.proviceId);
        // Province and city ids come from the stub's region data for the located city.
        assertEquals(11, city.cityId);
    }

    @Test
    public void c3_choosingAListedCityReturnsItAndRemembersIt() {
        CityChooseActivity activity = open();
        tap(activity.listView, rowOf(activity, "杭州市"));
        AddressPositionInfo city = returned(activity);
        assertEquals("杭州市", city.name);
        assertEquals(2, city.proviceId);
        assertEquals(21, city.cityId);
        // The history was empty, so it now holds just the chosen city.
        assertEquals("杭州市", CommonUtil.getJdSharedPreferences().getString("cityHistoryList", ""));
    }

    @Test
    public void c3_letterRowIsNoChoice() {
        CityChooseActivity activity = open();
        // The item listener takes the tap on the letter row, yet returns nothing and leaves
        // history alone.
        assertTrue(tap(activity.listView, rowOf(activity, "H")));
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());
        assertEquals("", CommonUtil.getJdSharedPreferences().getString("cityHistoryList", ""));
    }

    @Test
    public void c3_choosingARecentCityReturnsIt() {
        rememberCities("苏州市#杭州市");
        CityChooseActivity activity = open();
        // Child 1 in display order is the older of the two saved cities.
        activity.historyFlow.getChildAt(1).performClick();
        idle();
        AddressPositionInfo city = returned(activity);
        assertEquals("苏州市", city.name);
        assertEquals(12, city.cityId);
        // The chosen city moves to the end of the string, the newest position, and is not stored
        // twice.
        assertEquals("杭州市#苏州市", CommonUtil.getJdSharedPreferences().getString("cityHistoryList", ""));
    }

    @Test
    public void c4_searchListsMatchesAndChoosingOneReturnsIt() {
        CityChooseActivity activity = open();
        // Pinyin input matches city names.
        type(activity, "hang");
        ListView results = activity.findViewById(R.id.city_search_result_list);
        assertNotNull(results);
        assertTrue(results.isShown());
        // Only one city matches the input.
        assertEquals(1, results.getAdapter().getCount());
        tap(results, 0);
        AddressPositionInfo city = returned(activity);
        assertEquals("杭州市", city.name);
        assertEquals(21, city.cityId);
    }

    @Test
    public void c4_searchWithoutMatchShowsNoneView() {
        CityChooseActivity activity = open();
        // No match, so the none view replaces the result list.
        type(activity, "北京");
        assertTrue(activity.findViewById(R.id.city_search_result_none).isShown());
        assertFalse(activity.findViewById(R.id.city_search_result_list).isShown());
        // Clearing the input hides the none view again.
        type(activity, "");
        assertFalse(activity.findViewById(R.id.city_search_result_none).isShown());
    }

    @Test
    public void c5_cancelClosesWithoutResult() {
        CityChooseActivity activity = open();
        activity.findViewById(R.id.city_choose_search_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Cancel finishes with RESULT_CANCELED and no position info.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
