/*
 * Robolectric tests of the easy-buy pickup list screen, fed by the in-process AddressServer. Each
 * test builds a NewEasyBuyAddress that holds only region ids and starts SelfPickListListActivity
 * with it under the "UserAddress" extra. It then drains the main looper so the site load is
 * handled, and lays the ListView out at a fixed size so its rows exist as child views. The checks
 * cover which sites are listed and in what order, the no-data view, the default selection mark,
 * and the site sent back under "getSelfPick" after a row tap or the back key.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.NewEasyBuyPackSite;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The easy-buy pickup list (jobs Q1, Q2). */
@RunWith(RobolectricTestRunner.class)
public class PickupListTest {

    /**
     * Screens closes every activity opened through it, newest first, after each test.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        AddressServer.get().reset();
    }

    /** Opened by the host with an easy-buy address of the given region and no site chosen yet. */
    private SelfPickListListActivity open(int province, int city, int county, int town) {
        NewEasyBuyAddress address = new NewEasyBuyAddress();
        address.provinceId = province;
        address.cityId = city;
        address.countyId = county;
        address.townId = town;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfPickListListActivity.class).putExtra("UserAddress", address);
        SelfPickListListActivity activity = screens.open(SelfPickListListActivity.class, intent);
        // Runs the tasks queued on the main looper, so work the activity posted while starting is
        // done before the views are read.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static ListView list(Activity activity) {
        ListView list = activity.findViewById(R.id.listview_new_easy_buy_self_pack_list);
        // A ListView creates row views only during layout. An exact width of 1080 and up to 4000
        // px of height leave room for every row of these short lists, so getChildCount equals the
        // number of sites shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.textview_new_easy_buy_self_pack_list_item_name)).getText().toString();
    }

    @Test
    public void q1_listsTheOpenSitesOfTheCity() {
        SelfPickListListActivity activity = open(1, 11, 112, 1121); // address 2001, Nanjing
        ListView list = list(activity);
        assertEquals(2, list.getChildCount()); // 503 is paused and not offered
        assertEquals("南京湖南路自提柜", name(list.getChildAt(0)));
        assertEquals("南京玄武自提点", name(list.getChildAt(1)));
        assertEquals("鼓楼区湖南路16号 全天",
                ((TextView) list.getChildAt(0).findViewById(R.id.textview_new_easy_buy_self_pack_list_item_address)).getText().toString());
        // no site chosen before: the first row is marked
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageview_new_easy_buy_self_pack_list_item_select).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.imageview_new_easy_buy_self_pack_list_item_select).getVisibility());
        assertTrue(activity.findViewById(R.id.layout_new_easy_buy_self_pack_no_data).getVisibility() != View.VISIBLE);
    }

    @Test
    public void q1_aCityWithoutSitesShowsTheNoDataView() {
        SelfPickListListActivity activity = open(2, 22, 221, 2211); // address 2002, no site in that city
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_new_easy_buy_self_pack_no_data).getVisibility());
        assertTrue(activity.findViewById(R.id.listview_new_easy_buy_self_pack_list).getVisibility() != View.VISIBLE);
    }

    @Test
    public void q2_tappingARowReturnsThatSite() {
        SelfPickListListActivity activity = open(1, 11, 112, 1121);
        // performClick on the row's root view fires that view's own click listener; the ListView's
        // item-click callback is not involved.
        list(activity).getChildAt(1).findViewById(R.id.layout_new_easy_buy_self_pack_list_item_root).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        NewEasyBuyPackSite site = (NewEasyBuyPackSite) shadowOf(activity).getResultIntent().getSerializableExtra("getSelfPick");
        // Row index 1 is 南京玄武自提点, which is site 501.
        assertEquals(501, site.getSiteId().intValue());
        assertEquals("南京玄武自提点", site.siteName);
    }

    @Test
    public void q2_backReturnsTheMarkedSite() {
        SelfPickListListActivity activity = open(1, 11, 112, 1121);
        // Lays the rows out before back is pressed; the returned list is not needed.
        list(activity);
        // Only a key-down is sent, while Activity's default back handling waits for the key-up, so
        // this passes only if the screen acts on the down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        NewEasyBuyPackSite site = (NewEasyBuyPackSite) shadowOf(activity).getResultIntent().getSerializableExtra("getSelfPick");
        // With nothing chosen before, the marked first row is site 502, 南京湖南路自提柜, and back returns
        // it.
        assertEquals(502, site.getSiteId().intValue());
    }
}
