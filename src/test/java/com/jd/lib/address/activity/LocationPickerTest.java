/*
 * Robolectric tests drive LocationPickerActivity through its nearby list, paging, search, history,
 * city switch and relocate flows, and check both what it shows and what it returns. Every test
 * starts from a reset AddressServer and a location fix held in two system properties, which seed()
 * sets and unlocate() clears so a fix cannot leak into the next test. The Screens rule starts the
 * activity with the extras start() builds. idle() drains the main looper so posted lookups and
 * adapter updates have landed before any assertion. The remaining helpers read row text from
 * adapter views, tap rows, type into the search box and unpack the result intent.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.weltetia.common.entity.settlement.AddressPositionInfo;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.utils.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map locate screen (jobs M1–M6), located at 玄武门街道, Nanjing, unless a test moves. */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {

    /**
     * JUnit applies a rule only through a public field; every activity here is started through it.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Resetting first keeps server state left by an earlier test, such as a saved history
        // choice, from carrying over.
        AddressServer.get().reset();
        // Tests that need another fix call locateAt before opening the screen. The screen takes
        // its fix when it starts, and after that only the relocate button picks up a new one (see
        // m6).
        locateAt("32.0703", "118.7962");
    }

    @After
    public void unlocate() {
        // System properties live for the whole JVM, so a fix left here would outlive this test and
        // move the next one.
        System.clearProperty("stub.location.latitude");
        System.clearProperty("stub.location.longitude");
    }

    /**
     * Both values are passed as strings because system properties hold only strings.
     */
    private static void locateAt(String latitude, String longitude) {
        System.setProperty("stub.location.latitude", latitude);
        System.setProperty("stub.location.longitude", longitude);
    }

    private static void idle() {
        // Runs every task already queued on the main looper. Without it, posted callbacks would
        // not have run by the time the assertions read the views.
        shadowOf(getMainLooper()).idle();
    }

    /** Opened as the order editor opens it (NewAddressBaseActivityNew.requestLocation, request 1000). */
    private ActivityController<LocationPickerActivity> start() {
        // The extras are type 1, page type 1 and an empty detail string, the values the order
        // editor sends with request 1000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPickerActivity.class)
                .putExtra("new_Address_Activity_Type", 1)
                .putExtra("Address_Activity_Page_Type", 1)
                .putExtra("new_Address_Activity_Detail", "");
        ActivityController<LocationPickerActivity> controller = screens.start(LocationPickerActivity.class, intent);
        // Idling here lets the first lookup fill the list before the caller inspects it.
        idle();
        return controller;
    }

    private LocationPickerActivity open() {
        return start().get();
    }

    private static String text(View view, int id) {
        // The cast throws ClassCastException if the id does not name a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int position, int id) {
        // Builds a fresh row with a null convertView, so the text comes from the adapter whether
        // or not the row is on screen. position must be below getCount().
        return text(list.getAdapter().getView(position, null, list), id);
    }

    /** A place the server cannot place in any region (no town within 30 km, names it does not know). */
    private static void rememberUnknownPlace() {
        // Writes the history store directly: one entry at 39.9087, 116.3975, the same point the
        // no-place-nearby test uses. commit() writes synchronously, so the screen sees the entry
        // when it opens.
        CommonUtil.getJdSharedPreferences().edit().putString("addressHistoryList",
                "[{\"id\":\"x1\",\"shortTitle\":\"天安门\",\"shortAddress\":\"东长安街\",\"provinceName\":\"北京\","
                        + "\"cityName\":\"北京市\",\"areaName\":\"东城区\",\"latitude\":39.9087,\"longitude\":116.3975,\"coord_type\":4}]").commit();
    }

    private static void tapRow(ListView list, int position) {
        // The item id passed is the position itself, and idle() then lets the click's lookup or
        // finish run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static void type(LocationPickerActivity activity, String text) {
        // Focus is requested before the text changes, as a user would tap the box first.
        activity.searchEditText.requestFocus();
        activity.searchEditText.setText(text);
        idle();
    }

    /** The place the screen returned with result 1000. */
    private static CoordinateToRegion returned(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // The screen must be finishing with result 1000 and a CoordinateToRegion extra; any of
        // these missing fails the calling test here.
        assertTrue(activity.isFinishing());
        assertEquals(1000, shadow.getResultCode());
        CoordinateToRegion region = (CoordinateToRegion) shadow.getResultIntent().getSerializableExtra("CoordinateToRegion");
        assertNotNull(region);
        return region;
    }

    @Test
    public void m1_listsNearbyPlacesOfTheFix() {
        LocationPickerActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_sug);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The default fix yields four nearby places, with the park first.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("玄武湖公园", row(list, 0, R.id.item_address_build_name));
        assertEquals("南京市", activity.cityText.getText().toString());
        assertEquals("搜索小区、写字楼、学校等", activity.searchEditText.getHint().toString());
    }

    @Test
    public void m1_noPlaceNearbyShowsNonePageAndNoCity() {
        // At this fix no place lies within range, so the none page replaces the list and the city
        // text shows the no-city tip.
        locateAt("39.9087", "116.3975");
        LocationPickerActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fill_order_location_none_page_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_sug).getVisibility());
        assertEquals(activity.getString(R.string.location_address_city_name_none_tip), activity.cityText.getText().toString());
    }

    @Test
    public void m1_failedLookupShowsBlankPageWhoseRetryReloads() {
        // Only the next coordinateToAddress call fails. The retry's lookup therefore succeeds and
        // brings back the same four places.
        AddressServer.get().failNext("coordinateToAddress");
        LocationPickerActivity activity = open();
        View blank = activity.findViewById(R.id.fill_order_location_blank_page_view);
        assertEquals(View.VISIBLE, blank.getVisibility());
        activity.findViewById(R.id.fill_order_loaction_update_button).performClick();
        idle();
        assertEquals(View.GONE, blank.getVisibility());
        ListView list = activity.findViewById(R.id.lv_sug);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void m1_draggingTheMapListsPlacesAtTheNewCentre() {
        LocationPickerActivity activity = open();
        MapView map = activity.findViewById(R.id.map);
        // A touch down comes before the camera move, as in a user's drag. The list and city are
        // expected to follow the new centre.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.getMap().animateTo(new LatLng(31.311, 120.621));
        idle();
        assertEquals("苏州市", activity.cityText.getText().toString());
        assertEquals("观前街商圈", row((ListView) activity.findViewById(R.id.lv_sug), 0, R.id.item_address_build_name));
    }

    @Test
    public void m1_scrollingToTheEndAppendsTheNextPage() {
        locateAt("29.8640", "121.5480"); // 天一广场, Ningbo: twelve places within 30 km, ten a page
        LocationPickerActivity activity = open();
        ListView list = activity.findViewById(R.id.lv_sug);
        assertEquals(10, list.getAdapter().getCount());
        // Scrolls one list height at a time until the last item is visible. The cap of 20 drags
        // keeps the loop finite if no next page ever loads.
        for (int drag = 0; drag < 20 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; drag++) {
            list.scrollListBy(list.getHeight());
            idle();
        }
        // The first page held 10 places; reaching the end appends the remaining 2 (10 + 2 = 12).
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("天一广场", row(list, 0, R.id.item_address_build_name));
        assertEquals("宁波大学", row(list, 10, R.id.item_address_build_name));
        assertEquals("招宝山风景区", row(list, 11, R.id.item_address_build_name));
    }

    @Test
    public void m2_choosingAPlaceReturnsItsRegion() {
        LocationPickerActivity activity = open();
        tapRow((ListView) activity.findViewById(R.id.lv_sug), 0);
        CoordinateToRegion region = returned(activity);
        assertEquals("江苏", region.getAddress().getProvince().getName());
        assertEquals("南京市", region.getAddress().getCity().getName());
        assertEquals("玄武门街道", region.getAddress().getTown().getName());
    }

    @Test
    public void m2_placeWithoutProvinceToastsAndStays() {
        // The remembered place resolves to no province, so choosing it must toast and leave the
        // screen open.
        rememberUnknownPlace();
        LocationPickerActivity activity = open();
        activity.searchEditText.requestFocus();
        idle();
        ((ViewGroup) activity.findViewById(R.id.location_address_search_history_flow)).getChildAt(0).performClick();
        idle();
        assertEquals(activity.getString(R.string.fill_order_location_address_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void m3_searchListsMatchesAndChoosingOneReturnsItsRegion() {
        LocationPickerActivity activity = open();
        // The typed text matches places in this city, and the first match lies in a different
        // district from the fix's town.
        type(activity, "湖南");
        ListView relation = activity.findViewById(R.id.location_address_search_relation_list);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.location_address_search_relation_layout).getVisibility());
        assertEquals(View.VISIBLE, relation.getVisibility());
        assertEquals("湖南路商业街", row(relation, 0, R.id.location_address_relation_list_item_name));
        tapRow(relation, 0);
        assertEquals("鼓楼区", returned(activity).getAddress().getArea().getName());
    }

    @Test
    public void m3_searchWithoutMatchShowsTipAndCancelClosesIt() {
        LocationPickerActivity activity = open();
        type(activity, "没有这个地方");
        TextView tip = activity.findViewById(R.id.location_address_search_relation_nothing);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(activity.getString(R.string.location_address_search_none_tip), tip.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.location_address_search_relation_list).getVisibility());

        // Cancel must clear the typed text as well as hide the search panel.
        activity.findViewById(R.id.location_address_search_cancel).performClick();
        idle();
        assertEquals("", activity.searchEditText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.location_address_search_relation_layout).getVisibility());
    }

    @Test
    public void m3_chosenPlaceIsOfferedAsHistoryNextTime() {
        ActivityController<LocationPickerActivity> first = start();
        // Choosing row 1 both returns a region and records the place in history. The first screen
        // is destroyed before the second opens, so only the stored history links them.
        tapRow((ListView) first.get().findViewById(R.id.lv_sug), 1);
        first.pause().stop().destroy();

        LocationPickerActivity activity = open();
        activity.searchEditText.requestFocus();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.location_address_search_history_layout).getVisibility());
        ViewGroup flow = activity.findViewById(R.id.location_address_search_history_flow);
        assertEquals("湖南路商业街", ((TextView) flow.getChildAt(0)).getText().toString());
        flow.getChildAt(0).performClick();
        idle();
        // Choosing from history runs the same region lookup as choosing from the list.
        assertEquals("湖南路街道", returned(activity).getAddress().getTown().getName());
    }

    @Test
    public void m4_clearingHistoryEmptiesItAfterConfirm() {
        rememberUnknownPlace();
        LocationPickerActivity activity = open();
        activity.searchEditText.requestFocus();
        idle();
        // Delete opens a confirmation dialog. In this dialog the negative button confirms the
        // clearing.
        activity.findViewById(R.id.location_address_search_history_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.weltetia.common.R.id.jd_dialog_neg_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The history key is removed, not just emptied.
        assertFalse(CommonUtil.getJdSharedPreferences().contains("addressHistoryList"));
        TextView tip = activity.findViewById(R.id.location_address_search_relation_nothing);
        assertEquals(activity.getString(R.string.location_address_search_history_none_tip), tip.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.location_address_search_history_layout).getVisibility());
    }

    @Test
    public void m5_switchCityOpensChooserAndScopesLaterSearches() {
        LocationPickerActivity activity = open();
        activity.cityText.performClick();
        // The city text starts CityChooseActivity for request 0 and passes the current fix's
        // latitude.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CityChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(0, chooser.requestCode);
        assertEquals(32.0703, chooser.intent.getDoubleExtra("positionInfoLatitude", 0), 1e-6);

        AddressPositionInfo hangzhou = new AddressPositionInfo();
        hangzhou.proviceId = 2;
        hangzhou.cityId = 21;
        hangzhou.name = "杭州市";
        // Answers the chooser with result 1000 and a position info for another city (proviceId 2,
        // cityId 21). The city text then takes its name.
        shadowOf(activity).receiveResult(chooser.intent, 1000, new Intent().putExtra("positionInfo", hangzhou));
        assertEquals("杭州市", activity.cityText.getText().toString());

        type(activity, "湖");
        // A non-empty list is required so the loop below checks at least one match.
        assertTrue(activity.relationAddresses.size() > 0);
        for (com.weltetia.common.entity.AutoCompleteAddress place : activity.relationAddresses) {
            assertEquals("杭州市", place.cityName);
        }
    }

    @Test
    public void m6_relocateMovesToTheNewFix() {
        LocationPickerActivity activity = open();
        // The fix moves after the screen has opened, so only the relocate click picks it up.
        locateAt("31.311", "120.621");
        activity.findViewById(R.id.iv_location).performClick();
        idle();
        assertEquals("苏州市", activity.cityText.getText().toString());
        assertEquals("观前街商圈", row((ListView) activity.findViewById(R.id.lv_sug), 0, R.id.item_address_build_name));
    }
}
