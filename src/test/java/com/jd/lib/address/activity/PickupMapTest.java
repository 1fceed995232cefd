/*
 * Robolectric tests of the pickup-site map screen: the drawer list with its header row, the
 * markers, the chosen site's info window, whether a site can be picked under the payment type,
 * calling a site, and switching the delivery address through a dialog. The delivery address comes
 * from the in-process AddressServer's getAddressByPin reply, with its where text decrypted. It
 * reaches the screen through SelfPickMapActivity.createIntent or createIntentWithTitle. After each
 * start or tap the tests advance the main looper five seconds, and they lay the RecyclerView out
 * before reading rows; results are read back as the SelfUserAddress under "UserAddressInfo".
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.address.R;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickup-site map (jobs P1–P4). */
@RunWith(RobolectricTestRunner.class)
public class PickupMapTest {

    /**
     * Each activity opened through Screens is closed after the test, newest first.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Every test starts from the state that reset gives the stub server; the site names and
        // ids asserted below rely on that data.
        AddressServer.get().reset();
    }

    /** The checkout's address 1001 (Nanjing, town 1111) as the server lists it. */
    private static UserAddress orderAddress() throws Exception {
        // Asks the server for the address list with an empty JSON body, then walks its addressList
        // array.
        JSONArray list = JSON.parseObject(AddressServer.get().handle("getAddressByPin", "{}")).getJSONArray("addressList");
        for (int i = 0; i < list.size(); i++) {
            JSONObject j = list.getJSONObject(i);
            if (j.getLongValue("id") == 1001) {
                UserAddress a = new UserAddress();
                a.id = 1001;
                a.idProvince = j.getIntValue("idProvince");
                a.idCity = j.getIntValue("idCity");
                a.idArea = j.getIntValue("idArea");
                a.idTown = j.getIntValue("idTown");
                // The where field arrives encrypted; it is decrypted with DesCommonUtils.key so it
                // can be compared with the plain text the screen shows.
                a.where = DesCommonUtils.decryptThreeDESECB(j.getString("where"), DesCommonUtils.key);
                return a;
            }
        }
        throw new AssertionError("no address 1001");
    }

    /** Opened as the checkout's address list opens it (online payment 4). */
    private SelfPickMapActivity open(int paymentType) throws Exception {
        Intent intent = SelfPickMapActivity.createIntent(RuntimeEnvironment.getApplication(), "{}", "{}", paymentType,
                orderAddress(), "Settlement_address");
        return show(intent);
    }

    private SelfPickMapActivity show(Intent intent) {
        SelfPickMapActivity activity = screens.open(SelfPickMapActivity.class, intent);
        idle();
        return activity;
    }

    private static void idle() {
        // idleFor moves the paused main looper's clock forward five seconds and runs each task
        // that falls due, so delayed posts finish too; plain idle() runs only what is due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.self_address_list);
        // RecyclerView binds rows only during layout; 6000 px of height leave room for the header
        // and every site row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The names shown in the drawer rows (the header row has none). */
    private static List<String> rowNames(Activity activity) {
        RecyclerView list = list(activity);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The header row has no self_pick_name view, so findViewById gives null and that row
            // is skipped.
            TextView name = list.getChildAt(i).findViewById(R.id.self_pick_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static View row(Activity activity, String siteName) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.self_pick_name);
            if (name != null && siteName.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + siteName);
    }

    private static MapView map(Activity activity) {
        return activity.findViewById(R.id.map);
    }

    /** The info window the map shows for the chosen site. */
    private static View infoWindow(Activity activity) {
        // The window is found through its mark_name view inside the MapView, and that view's
        // parent is taken as the window; when no window is shown, null is returned.
        return map(activity).findViewById(R.id.mark_name) == null ? null : (View) map(activity).findViewById(R.id.mark_name).getParent();
    }

    @Test
    public void p1_sitesFillTheDrawerAndTheMap() throws Exception {
        SelfPickMapActivity activity = open(4);

        assertEquals(4, list(activity).getAdapter().getItemCount()); // header + 3 Nanjing sites
        // rowNames drops the header, so the four adapter items give three names.
        List<String> names = rowNames(activity);
        assertEquals(3, names.size());
        assertTrue(names.contains("南京玄武自提点") && names.contains("南京湖南路自提柜") && names.contains("南京长江路自提点"));
        assertEquals(activity.getWindow().getDecorView().getWidth(), row(activity, "南京玄武自提点").getWidth()); // rows span the screen

        List<LatLng> marked = new ArrayList<LatLng>();
        for (Marker m : map(activity).getMap().getMarkers()) {
            marked.add(m.getPosition());
        }
        // contains works with a fresh LatLng because the stub LatLng compares latitude and
        // longitude by value.
        assertTrue(marked.contains(new LatLng(32.0690, 118.7950)));
        assertTrue(marked.contains(new LatLng(32.0665, 118.7830)));
        assertTrue(marked.contains(new LatLng(32.0445, 118.8010)));

        TextView tips = activity.findViewById(R.id.text_top_tips);
        // The tips line carries the decrypted where text of address 1001.
        assertTrue(tips.getText().toString().contains(orderAddress().where));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.change_address).getVisibility());
    }

    @Test
    public void p1_fromTheEasyBuyEditorTheChosenSiteIsTicked() {
        SelfUserAddress chosen = new SelfUserAddress(); // as EditNewEasyBuyAddressActivity builds it for address 2003
        chosen.isSelected = true;
        // isSelected and pickId 507 name the site the screen is expected to mark as chosen.
        chosen.pickId = 507;
        chosen.idProvince = 3;
        chosen.idCity = 32;
        chosen.idArea = 321;
        chosen.idTown = 3211;
        chosen.where = "广东深圳市";
        // Empty strings go where open() passes "{}" and "Settlement_address".
        SelfPickMapActivity activity = show(SelfPickMapActivity.createIntentWithTitle(RuntimeEnvironment.getApplication(),
                "自提点", "", "", 4, chosen, ""));

        assertEquals("自提点", ((TextView) activity.findViewById(com.weltetia.common.R.id.titleText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.top_tips_layout).getVisibility());
        View row = row(activity, "深圳南山自提点");
        // The tag icon shows on the row of site 507, 深圳南山自提点.
        assertEquals(View.VISIBLE, row.findViewById(R.id.select_address_tag_icon).getVisibility());
        // the map opens on the chosen site, whose box is already ticked
        assertEquals("深圳南山自提点", ((TextView) infoWindow(activity).findViewById(R.id.mark_name)).getText().toString());
        assertTrue(((CheckBox) infoWindow(activity).findViewById(R.id.mark_checkbox)).isChecked());
    }

    @Test
    public void p2_checkingAnAvailableSiteReturnsIt() throws Exception {
        SelfPickMapActivity activity = open(4);
        // Tapping a row opens the info window for that site on the map; idle lets the posted work
        // finish before the window is read.
        row(activity, "南京湖南路自提柜").performClick();
        idle();
        View window = infoWindow(activity);
        assertEquals("南京湖南路自提柜", ((TextView) window.findViewById(R.id.mark_name)).getText().toString());
        CheckBox box = window.findViewById(R.id.mark_checkbox);
        // The box is shown because site 502 takes online payment, the type 4 passed to open.
        assertEquals(View.VISIBLE, box.getVisibility());

        box.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        SelfUserAddress site = shadowOf(activity).getResultIntent().getParcelableExtra("UserAddressInfo");
        assertEquals(502, site.pickId);
        assertEquals("南京湖南路自提柜", site.pickName);
        // idTown 1121 is the site's own town, not town 1111 of the delivery address, so the result
        // carries the site's region.
        assertEquals(1121, site.idTown);
    }

    @Test
    public void p2_anUnavailableSiteCannotBeChosen() throws Exception {
        SelfPickMapActivity activity = open(1); // cash on delivery: the locker 502 takes online payment only
        row(activity, "南京湖南路自提柜").performClick();
        idle();
        // With payment type 1, the window for 502 hides its box instead of offering it.
        assertEquals(View.GONE, infoWindow(activity).findViewById(R.id.mark_checkbox).getVisibility());

        // the box of the previous window, checked after tapping the unavailable row before the map moved
        row(activity, "南京玄武自提点").performClick();
        idle();
        CheckBox box = infoWindow(activity).findViewById(R.id.mark_checkbox);
        // No idle follows this tap, so box still belongs to the 南京玄武自提点 window. The checks below
        // expect the click to be refused, because the row tapped last, 南京长江路自提点, cannot be chosen
        // with payment type 1.
        row(activity, "南京长江路自提点").performClick();
        box.performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.settlement_address_self_pick_disable),
                ShadowToast.getTextOfLatestToast());
        assertFalse(box.isChecked());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void p3_callingASiteDialsItsNumber() throws Exception {
        SelfPickMapActivity activity = open(4);
        row(activity, "南京玄武自提点").findViewById(R.id.self_pick_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI only opens the dialer with 025-80000501 filled in; it places
        // no call.
        assertEquals("tel:025-80000501", dial.getData().toString());
        // Site 502 has no number, so its row hides the call button.
        assertEquals(View.GONE, row(activity, "南京湖南路自提柜").findViewById(R.id.self_pick_call).getVisibility());

        // the info window's call button; a site without a number toasts instead
        row(activity, "南京玄武自提点").performClick();
        idle();
        // The same call view is clicked again after the next row tap, with no idle; the checks
        // expect it to act for the newly tapped site 502.
        View call = infoWindow(activity).findViewById(R.id.mark_call);
        call.performClick();
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // what the second click started.
        assertEquals("tel:025-80000501", shadowOf(activity).getNextStartedActivity().getData().toString());
        row(activity, "南京湖南路自提柜").performClick();
        call.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.settlement_address_self_pick_no_phone),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void p4_changingTheDeliveryAddressReloadsTheSites() throws Exception {
        SelfPickMapActivity activity = open(4);
        activity.findViewById(R.id.change_address).performClick();
        idle();

        // getLatestDialog returns the dialog shown most recently, here the address picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup rows = dialog.findViewById(com.weltetia.common.R.id.jd_address_select_list);
        assertEquals(3, rows.getChildCount()); // the user's three checkout addresses
        View guangzhou = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every child of the picker list is expected to be a TextView holding one address.
            TextView r = (TextView) rows.getChildAt(i);
            if (r.getText().toString().contains("天河路208号")) {
                guangzhou = r;
            }
            // the current delivery address is the marked one
            assertEquals(r.getText().toString().equals(orderAddress().where), r.isSelected());
        }
        // If no row mentions 天河路208号, guangzhou is still null and this click throws.
        guangzhou.performClick();
        idle();

        assertFalse(dialog.isShowing());
        List<String> names = rowNames(activity);
        // The drawer now holds only the single site of the Guangzhou address, 广州天河自提点.
        assertEquals(1, names.size());
        assertEquals("广州天河自提点", names.get(0));
        String tips = ((TextView) activity.findViewById(R.id.text_top_tips)).getText().toString();
        assertTrue(tips.contains("天河路208号"));
    }
}
