/*
 * Drives the checkout's address editor the way the checkout opens it:
 * EditOrderAddressListNavigator starts the editor from a bare host activity, and the test replays
 * the captured intent so the editor receives exactly the extras the navigator built. Each test
 * resets the stub AddressServer, fills fields and picks a region through the real views, and
 * presses save. It then checks the toast, the result code, the UserInfo in the result intent and
 * the server's stored book. Main-looper work only runs when idle() or idleFor is called, so each
 * UI action is followed by an idle before its effects are asserted.
 */
package com.jd.lib.address.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.address.R;
import com.jd.lib.address.presenter.navigator.EditOrderAddressListNavigator;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checkout's address editor (jobs O1–O4), opened as EditOrderAddressListNavigator opens it.
 * Seeded order book: 张伟 1001 (default), 李娜 1002, 王芳 1003.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressEditorTest {

    /**
     * Every activity in these tests comes from screens.open, which is given a class and an intent;
     * the intent is null for the bare host.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Puts the book back to its three seeded entries before each test; the counts of 3 and 4
        // asserted below depend on this.
        AddressServer.get().reset();
    }

    private static void idle() {
        // Runs everything already queued on the main looper without moving the clock, so delayed
        // posts still need idleFor.
        shadowOf(getMainLooper()).idle();
    }

    private EditOrderAddressActivityNew start(Intent intent) {
        EditOrderAddressActivityNew a = screens.open(EditOrderAddressActivityNew.class, intent);
        // Lets work posted while the editor was created run before the test reads its views.
        idle();
        return a;
    }

    private CompactBaseActivity host() {
        return screens.open(CompactBaseActivity.class, null);
    }

    private EditOrderAddressActivityNew openNew() {
        CompactBaseActivity host = host();
        // The navigator only records a start-for-result on the host; the editor is opened from
        // that recorded intent.
        new EditOrderAddressListNavigator().gotoNewAddress(host, 1, false, true, null, true);
        return start(shadowOf(host).getNextStartedActivityForResult().intent);
    }

    /** Edit of a server address; the navigator shows the delete button when the list has two or more. */
    private EditOrderAddressActivityNew openEdit(long id) throws Exception {
        AddressGlobal global = null;
        ArrayList<AddressGlobal> all = new ArrayList<>();
        for (Object o : book()) {
            UserAddress u = JSON.toJavaObject((JSONObject) o, UserAddress.class);
            // Stored details come back encrypted, so they are decrypted before building the
            // AddressGlobal the editor receives.
            u.addressDetail = DesCommonUtils.decryptThreeDESECB(u.addressDetail, DesCommonUtils.key);
            // Every book entry goes into all, including the one being edited.
            all.add(u.getAddressGlobal());
            // If no entry has this id, global stays null and null is passed to the navigator.
            if (u.id == id) {
                global = u.getAddressGlobal();
            }
        }
        CompactBaseActivity host = host();
        new EditOrderAddressListNavigator().gotoEditAddress(host, global, false, 1, false, true, all, null, null, true);
        return start(shadowOf(host).getNextStartedActivityForResult().intent);
    }

    private static JSONArray book() throws Exception {
        // Makes the same request the list uses and returns the server's addressList in server
        // order, with fields still encrypted.
        return JSON.parseObject(AddressServer.get().handle("getAddressByPin", "{}")).getJSONArray("addressList");
    }

    private static String name(JSONObject address) throws Exception {
        return DesCommonUtils.decryptThreeDESECB(address.getString("name"), DesCommonUtils.key);
    }

    private static void type(EditOrderAddressActivityNew a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // setText fires the field's text watchers; idling lets anything they post run.
        idle();
    }

    private static void pickRegion(EditOrderAddressActivityNew a, String... names) {
        // The tap opens the region chooser; each name then picks one level, and the list is looked
        // up again each round because a click replaces its rows.
        a.findViewById(R.id.order_receiver_region_layout).performClick();
        idle();
        for (String name : names) {
            ViewGroup list = a.addressSelectView.findViewById(com.weltetia.common.R.id.jd_address_select_list);
            View row = null;
            // Non-TextView children are skipped, and if two rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof TextView && name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                    row = list.getChildAt(i);
                }
            }
            // Fails with the missing name instead of a NullPointerException on the click.
            assertNotNull("region row " + name, row);
            row.performClick();
            idle();
        }
    }

    private static void fill(EditOrderAddressActivityNew a, String detail) {
        type(a, R.id.order_receiver_name_content, "订单人");
        type(a, R.id.order_receiver_mobile_content, "13900002222");
        // Four levels in order: province, city, district, street.
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        type(a, R.id.customer_addr_content, detail);
    }

    private static void save(EditOrderAddressActivityNew a) {
        a.findViewById(R.id.comfirm_addr).performClick();
        idle();
    }

    private static UserAddress resultAddress(EditOrderAddressActivityNew a) {
        // The editor returns its saved address as the UserAddress inside a UserInfo parcelable
        // under "UserInfo".
        return ((UserInfo) shadowOf(a).getResultIntent().getParcelableExtra("UserInfo")).getUserAddress();
    }

    @Test
    public void o1_newAddressIsAddedAndReturned() throws Exception {
        EditOrderAddressActivityNew a = openNew();
        fill(a, "中山路2号");
        save(a);
        // 1000 is the code the editor sets after a successful save; the list screen expects the
        // same value.
        assertEquals(1000, shadowOf(a).getResultCode());
        int id = shadowOf(a).getResultIntent().getIntExtra("addressId", -1);
        assertTrue(id > 0);
        assertEquals(id, resultAddress(a).id);
        assertEquals("订单人", resultAddress(a).name);
        assertTrue(a.isFinishing());
        // Three seeded entries plus the new one.
        assertEquals(4, book().size());
        JSONObject stored = null;
        // Looks up the stored entry by the id from the result; if that id is absent, stored stays
        // null and name() fails.
        for (Object o : book()) if (((JSONObject) o).getLongValue("id") == id) stored = (JSONObject) o;
        assertEquals("订单人", name(stored));
    }

    @Test
    public void o1_inputChecksStopTheSave() throws Exception {
        EditOrderAddressActivityNew a = openNew();
        // Each save adds one more valid field, so the expected toasts show the check order: name,
        // mobile, region, detail. The first failing check stops the save.
        save(a);
        assertEquals(a.getString(R.string.new_easy_buy_address_check_input_name), ShadowToast.getTextOfLatestToast());
        type(a, R.id.order_receiver_name_content, "订单人");
        save(a);
        assertEquals(a.getString(R.string.new_easy_buy_address_check_input_mobile_illegal), ShadowToast.getTextOfLatestToast());
        type(a, R.id.order_receiver_mobile_content, "13900002222");
        save(a);
        assertEquals(a.getString(R.string.new_easy_buy_address_check_input_areas_content), ShadowToast.getTextOfLatestToast());
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        save(a);
        assertEquals(a.getString(R.string.new_easy_buy_address_check_input_address_detail), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No check passed completely, so nothing reached the server.
        assertEquals(3, book().size());
    }

    @Test
    public void o1_serverRefusalShowsItsMessageAndOpensTheRegionChooser() throws Exception {
        EditOrderAddressActivityNew a = openNew();
        fill(a, "中山路2号");
        type(a, R.id.order_receiver_mobile_content, "2390000222"); // the server's rule: 1 and ten digits
        save(a);
        // This text comes from the server's refusal, not from the editor's local checks, which
        // accepted the number.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // The chooser does not open at once; it is posted with a delay.
        assertFalse(a.addressDialog.isShowing());
        a.lastClickTime = 0; // the rapid-click guard reads the wall clock, which idleFor does not move
        // Five seconds of looper time runs the delayed post that opens the region chooser.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue("region chooser opened", a.addressDialog.isShowing());
        assertEquals("the refused save is not resent", toasts, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        assertEquals(3, book().size());
    }

    @Test
    public void o1_networkFailureKeepsThePageAndSaveWorksAgainAfterTheLock() throws Exception {
        EditOrderAddressActivityNew a = openNew();
        fill(a, "中山路2号");
        // Only the next addAddress call fails; later calls succeed.
        AddressServer.get().failNext("addAddress");
        save(a);
        View saveButton = a.findViewById(R.id.comfirm_addr);
        assertFalse(a.isFinishing());
        // After the failed request, the save button stays locked, which blocks repeat taps.
        assertFalse(saveButton.isEnabled());
        // The lock is lifted by a delayed post that falls within two seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(saveButton.isEnabled());
        save(a);
        // The retry succeeds because failNext covered only one call.
        assertEquals(1000, shadowOf(a).getResultCode());
        assertEquals(4, book().size());
    }

    @Test
    public void o2_unmatchedLocationAcceptedSavesTheServersRegion() throws Exception {
        EditOrderAddressActivityNew a = openNew();
        fill(a, "鼓楼区湖南路1号"); // detail names another district than the one chosen
        save(a);
        // Because the detail names a different district, the save stops at a JDDialog, and nothing
        // is stored until it is answered.
        JDDialog popup = (JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(3, book().size());
        // negButton accepts the server's region in place of the chosen one.
        popup.negButton.performClick();
        idle();
        assertEquals(1000, shadowOf(a).getResultCode());
        // The returned address carries the server's district instead of the district picked in the
        // chooser.
        assertEquals("鼓楼区", resultAddress(a).CountryName);
        JSONObject stored = null;
        for (Object o : book()) if (((JSONObject) o).getLongValue("id") == resultAddress(a).id) stored = (JSONObject) o;
        assertEquals("鼓楼区", stored.getString("CountryName"));
        assertEquals("湖南路1号", DesCommonUtils.decryptThreeDESECB(stored.getString("addressDetail"), DesCommonUtils.key)); // not the region again
    }

    @Test
    public void o2_unmatchedLocationDeclinedKeepsTheChosenRegion() throws Exception {
        EditOrderAddressActivityNew a = openNew();
        fill(a, "鼓楼区湖南路1号");
        save(a);
        ((JDDialog) ShadowDialog.getLatestDialog()).posButton.performClick();
        idle();
        assertEquals(1000, shadowOf(a).getResultCode());
        assertEquals("玄武区", resultAddress(a).CountryName);
        // Declining still adds the address: three seeded plus one.
        assertEquals(4, book().size());
    }

    @Test
    public void o3_deleteFromTheTitleBar() throws Exception {
        // Entry 1003 sits in a book of three, so the editor is opened with its delete button.
        EditOrderAddressActivityNew a = openEdit(1003);
        // The title bar's right view is the delete control; it asks for confirmation in a
        // JDDialog.
        a.titleBar.findViewById(com.weltetia.common.R.id.jd_theme_title_right).performClick();
        idle();
        ((JDDialog) ShadowDialog.getLatestDialog()).negButton.performClick();
        idle();
        assertEquals(a.getString(R.string.edit_order_address_message_delete_succeed), ShadowToast.getTextOfLatestToast());
        // -1001 is the result code for a deleted address, distinct from the 1000 used for a save.
        assertEquals(-1001, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // Three seeded entries minus the deleted one.
        assertEquals(2, book().size());
    }

    @Test
    public void o3_deleteRefusedStaysOnThePage() throws Exception {
        EditOrderAddressActivityNew a = openEdit(1003);
        // The direct server delete makes the editor's own delete request fail.
        AddressServer.get().handle("delAddress", "{\"addressId\":\"1003\"}"); // gone meanwhile
        a.titleBar.findViewById(com.weltetia.common.R.id.jd_theme_title_right).performClick();
        idle();
        ((JDDialog) ShadowDialog.getLatestDialog()).negButton.performClick();
        idle();
        assertEquals(a.getString(R.string.edit_order_address_message_delete_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void o4_defaultBoxMakesTheEditedAddressDefault() throws Exception {
        // Entry 1003 is not the default, so the box starts unchecked.
        EditOrderAddressActivityNew a = openEdit(1003);
        CheckBox box = a.findViewById(R.id.checkbox_order_receiver_defalut);
        assertTrue(box.isShown());
        assertFalse(box.isChecked());
        // Name and mobile are typed again so every input check passes.
        type(a, R.id.order_receiver_name_content, "王芳");
        type(a, R.id.order_receiver_mobile_content, "13700000003");
        box.performClick();
        save(a);
        assertEquals(1000, shadowOf(a).getResultCode());
        JSONObject first = book().getJSONObject(0);
        // The server moves the new default to the top of the book.
        assertEquals(1003L, first.getLongValue("id"));
        assertTrue(first.getBooleanValue("IsDefaultAddr"));
        // The count is unchanged, so the save updated 1003 instead of adding an entry.
        assertEquals(3, book().size());
    }
}
