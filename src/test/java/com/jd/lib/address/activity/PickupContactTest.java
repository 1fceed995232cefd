/*
 * Robolectric tests drive EditOrderSelfAddressActivity, the pickup contact editor, through saving,
 * server refusal, input limits, filling from device contacts, and leaving with or without changes.
 * open() starts a host BaseActivity and lets EditOrderSelfAddressActivity.start launch the editor
 * for a result. It then takes that intent from the host's shadow and starts the editor with it, so
 * tests see the extras the real entry point builds. Saves go to AddressServer. serverContact()
 * reads the stored contact back through getAddressByPin, and plain() decrypts its name, so tests
 * can check the result intent against the server's own record.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.address.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickup contact editor (jobs S1–S4). */
@RunWith(RobolectricTestRunner.class)
public class PickupContactTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Each test starts with the contact at 501 in its seeded state. The refusal test relies on
        // this when it asserts the stored name is still unchanged.
        AddressServer.get().reset();
    }

    /** Opened as the checkout's address list opens it: start(host, the server's pickup address at 501, transferJson). */
    private EditOrderSelfAddressActivity open() {
        BaseActivity host = screens.open(BaseActivity.class, null);
        SelfUserAddress pick = new SelfUserAddress();
        // id and pickId are both 501, so the save edits the server's record at 501.
        pick.id = 501;
        pick.pickId = 501;
        pick.pickName = "南京玄武自提点";
        pick.name = "张伟";
        // The mobile number is given in its stored masked form, as the list would pass it.
        pick.mobile = "138****0001";
        EditOrderSelfAddressActivity.start(host, pick, "{}");
        // The intent is captured from the host instead of being built by hand, so it carries
        // exactly what start() put in.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        EditOrderSelfAddressActivity activity = screens.open(EditOrderSelfAddressActivity.class, intent);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static EditText name(Activity a) {
        return a.findViewById(R.id.editOrderSelfAddressNameContent);
    }

    private static EditText phone(Activity a) {
        return a.findViewById(R.id.editOrderSelfAddressPhoneContent);
    }

    private static void save(Activity a) {
        a.findViewById(R.id.editOrderSelfAddressSaveButton).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The server's pickup contact at 501, read through getAddressByPin. */
    private static JSONObject serverContact() throws Exception {
        // Calls the server's handler directly with the request JSON and searches pickAddressList
        // for pickId 501. A null return makes the callers' getString throw.
        JSONArray picks = JSON.parseObject(AddressServer.get().handle("getAddressByPin", "{\"isNeedPickAddressList\":true}"))
                .getJSONArray("pickAddressList");
        for (int i = 0; i < picks.size(); i++) {
            if (picks.getJSONObject(i).getIntValue("pickId") == 501) {
                return picks.getJSONObject(i);
            }
        }
        return null;
    }

    /** The server encrypts names when supportAllEncode is on. */
    private static String plain(String text) throws Exception {
        // Decrypts with 3DES in ECB mode, using the shared key in DesCommonUtils.
        return DesCommonUtils.decryptThreeDESECB(text, DesCommonUtils.key);
    }

    private static String text(int id) {
        // Expected texts come from resources, so the assertions follow the string resources.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void s1_saveSendsTheContactAndReturnsIt() throws Exception {
        EditOrderSelfAddressActivity activity = open();
        assertEquals("张伟", name(activity).getText().toString());
        assertEquals("138****0001", phone(activity).getText().toString());

        name(activity).setText("李四");
        phone(activity).setText("13912345678");
        save(activity);

        assertTrue(activity.isFinishing());
        assertEquals(1000, shadowOf(activity).getResultCode());
        UserInfo info = shadowOf(activity).getResultIntent().getParcelableExtra("UserInfo");
        assertEquals("李四", info.getUserAddress().name);
        assertEquals(501, ((SelfUserAddress) info.getUserAddress()).pickId);
        JSONObject contact = serverContact();
        // The stored name is encrypted and the mobile number is masked to its first three and last
        // four digits: 13912345678 becomes 139****5678.
        assertEquals("李四", plain(contact.getString("name")));
        assertEquals("139****5678", contact.getString("mobile"));
    }

    @Test
    public void s1_emptyFieldsAndServerRefusalKeepThePageOpen() throws Exception {
        EditOrderSelfAddressActivity activity = open();
        // The checks run in order on one screen: empty name, then empty phone, then a number the
        // server refuses, then a network failure. Each attempt toasts and leaves the page open.
        name(activity).setText("");
        save(activity);
        assertEquals(text(R.string.new_easy_buy_address_check_input_name), ShadowToast.getTextOfLatestToast());

        name(activity).setText("李四");
        phone(activity).setText("");
        save(activity);
        assertEquals(text(R.string.new_easy_buy_address_check_input_mobile_illegal), ShadowToast.getTextOfLatestToast());

        // the server refuses a number that is no mobile number: its Message is shown
        phone(activity).setText("12345");
        save(activity);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

        // a network failure shows the default failure text and changes nothing
        phone(activity).setText("13912345678");
        AddressServer.get().failNext("updateSelfPickSite");
        save(activity);
        assertEquals(text(R.string.fill_order_save_address_fail), ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        // After all four failed saves the server still holds the seeded name.
        assertEquals("张伟", plain(serverContact().getString("name")));
    }

    private static void pickContact(EditOrderSelfAddressActivity activity) {
        // The contacts button must start ACTION_PICK on the contacts URI. The reply points at
        // contact 7, whose name and number DeviceContacts supplies.
        activity.findViewById(R.id.editOrderSelfAddressContacts).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void s2_contactFillsPhoneAndName() {
        // Only the digits of the national number are kept: "+86 139-8765-4321" becomes
        // 13987654321.
        DeviceContacts.register("王五", "+86 139-8765-4321");
        EditOrderSelfAddressActivity activity = open();
        pickContact(activity);
        assertEquals("13987654321", phone(activity).getText().toString());
        assertEquals("王五", name(activity).getText().toString());

        // a number over 17 digits is refused with a tip and the fields stay
        DeviceContacts.number = "139876543210123456";
        pickContact(activity);
        assertEquals(text(R.string.fill_order_cantact_over17_error_text), ShadowToast.getTextOfLatestToast());
        assertEquals("13987654321", phone(activity).getText().toString());
    }

    @Test
    public void s3_inputChecks() {
        EditOrderSelfAddressActivity activity = open();
        // 26 letters are set. The field keeps 25 of them and shows the name tip.
        name(activity).setText("abcdefghijklmnopqrstuvwxyz");
        shadowOf(getMainLooper()).idle();
        assertEquals(text(R.string.fill_order_edit_address_name_check), ShadowToast.getTextOfLatestToast());
        assertEquals(25, name(activity).getText().length());

        // 12 digits are set. The field keeps the first 11 and shows the mobile tip.
        phone(activity).setText("139123456789");
        shadowOf(getMainLooper()).idle();
        assertEquals(text(R.string.fill_order_edit_address_mobile_check), ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", phone(activity).getText().toString());

        // touching a masked (stored) number clears it for typing a new one
        phone(activity).setText("138****0001");
        long now = SystemClock.uptimeMillis();
        // A touch down on a masked number clears the field so a new number can be typed.
        phone(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals("", phone(activity).getText().toString());
    }

    @Test
    public void s4_leaveUnchangedAtOnceOtherwiseAfterConfirming() {
        EditOrderSelfAddressActivity unchanged = open();
        // With nothing changed, back finishes at once without a dialog.
        unchanged.findViewById(R.id.editOrderSelfAddressBack).performClick();
        assertTrue(unchanged.isFinishing());

        EditOrderSelfAddressActivity activity = open();
        name(activity).setText("李四");
        // Both the down and the up half of the back press are sent, so the activity receives a
        // whole key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // In this dialog the positive button closes it and keeps the user editing.
        dialog.findViewById(com.weltetia.common.R.id.jd_dialog_pos_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.editOrderSelfAddressBack).performClick();
        // The negative button leaves without saving, so the result is RESULT_CANCELED.
        ShadowDialog.getLatestDialog().findViewById(com.weltetia.common.R.id.jd_dialog_neg_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
