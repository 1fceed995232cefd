/*
 * Robolectric tests for the shared jobs of the new-address editor, each opened the way the address
 * book opens it. Each test starts the address list activity and has NewEasyBuyAddressNavigator
 * start the editor from it. It then builds the editor from that recorded intent, works its views,
 * and checks fields, toasts, dialogs and the activity result. The stub AddressServer supplies both
 * the editor's data and the expected values, and it is reset before every test. The JVM property
 * and LocManager.provinceId that some tests change are restored afterwards. idle() drains the main
 * looper after each action so posted work has run before anything is asserted.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.framework.json.JDJSON;
import com.jd.lib.address.R;
import com.jd.lib.address.presenter.navigator.NewEasyBuyAddressNavigator;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.lbs.LocManager;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.sdk.lib.settlement.entity.settlement.AddressIntelligentReminder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared editor jobs of NewAddressBaseActivityNew (B1–B11), driven through the My-JD editor
 * EditNewEasyBuyAddressActivity opened with the intent NewEasyBuyAddressNavigator builds.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressEditorSharedJobsTest {

    /**
     * Every activity that openNew builds, the address book as well as the editor, is kept here so
     * close() can tear it down after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void seed() {
        // Clears stub state such as addresses saved by b7 tests and failures armed with failNext,
        // so no test sees what an earlier one left behind.
        AddressServer.get().reset();
    }

    @After
    public void close() {
        for (ActivityController<?> c : controllers) {
            // Runs the lifecycle in the usual order, pause before stop before destroy, for each
            // activity in the order it was opened.
            c.pause().stop().destroy();
        }
        // b9 sets this property to feed the voice stub; clearing it keeps dictated text out of
        // later tests.
        System.clearProperty("stub.voice.text");
        // b4_boxHidden sets provinceId to 0; putting 1 back here still happens when that test
        // fails before restoring it itself.
        LocManager.provinceId = 1;
    }

    // ------------------------------------------------------------------ B1 region picker

    @Test
    public void b1_regionPickerWalksFourLevelsFromServerData() throws Exception {
        // The flags are showLocation, withReminder and closeClipboard: no location entry, no
        // smart-fill reminder, and no clipboard offer.
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        a.findViewById(R.id.order_receiver_region_layout).performClick();
        idle();
        assertTrue(a.addressDialog.isShowing());
        // The first picker page must show exactly the level-1 areas the stub returns for parentId
        // 0, in the same order.
        assertEquals(names(server("getAreaList", "{\"level\":1,\"parentId\":0}")), rows(a));
        // Each name is chosen on the page left by the previous click, so four names walk province,
        // city, district and street.
        chooseRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        // The region line is the four chosen names joined with no separator.
        assertEquals("江苏南京市玄武区玄武门街道", text(a, R.id.order_receiver_region_content));
        assertFalse(a.addressDialog.isShowing());
    }

    // ------------------------------------------------------------------ B2 locate

    @Test
    public void b2_locateOpensPickerAndFillsRegionAndDetailFromItsResult() throws Exception {
        // showLocation is true so the location entry is present and clickable.
        EditNewEasyBuyAddressActivity a = openNew(true, false, true);
        a.findViewById(R.id.address_location_entry).performClick();
        idle();
        // Takes the one start the click recorded; a second call would return the next start or
        // null.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(LocationPickerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);
        // The picker is asked for request code 1000 with type extra 2; a default of 0 means the
        // extra was missing.
        assertEquals(2, started.intent.getIntExtra("new_Address_Activity_Type", 0));

        // what LocationPickerActivity hands back for the tapped place "南京师范大学"
        CoordinateToRegion region = JDJSON.parseObject(server("coordinateToRegion",
                "{\"latitude\":32.057,\"longitude\":118.772,\"coord_type\":4,\"title\":\"南京师范大学\",\"shortAddress\":\"宁海路122号\"}"),
                CoordinateToRegion.class);
        // The editor reads the result under the class's simple name, so the key must be
        // "CoordinateToRegion".
        Intent data = new Intent().putExtra(CoordinateToRegion.class.getSimpleName(), region);
        // Passes 1000 as the result code, the same number as the request code, along with the
        // region parsed from the stub's coordinateToRegion reply.
        shadowOf(a).receiveResult(started.intent, 1000, data);
        idle();
        // Region names come from the stub's reply for these coordinates, not from the picker page.
        assertEquals("江苏南京市鼓楼区宁海路街道", text(a, R.id.order_receiver_region_content));
        assertEquals(region.getAddress().getAddressDetail(), text(a, R.id.customer_addr_content));
        // Without this check, the detail test above would pass with an empty field and an empty
        // addressDetail.
        assertFalse(text(a, R.id.customer_addr_content).isEmpty());
    }

    @Test
    public void b2_locationServicesOffAsksForSettingsInsteadOfOpeningPicker() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow LocationManager reports location services off for this test only.
        shadowOf(lm).setLocationEnabled(false);
        EditNewEasyBuyAddressActivity a = openNew(true, false, true);
        a.findViewById(R.id.address_location_entry).performClick();
        idle();
        // With location off, no picker is started at all.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The dialog's negButton carries the right-hand "go to settings" label.
        assertEquals(a.getString(R.string.fill_order_gps_setting_dialong_right), dialog.negButton.getText().toString());
    }

    // ------------------------------------------------------------------ B3 detail suggestions

    @Test
    public void b3_detailSuggestionsFillDetailAndReportTheClick() throws Exception {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        // pickRegion opens the picker and then walks the levels.
        pickRegion(a, "江苏", "南京市", "鼓楼区", "宁海路街道");
        EditText detail = a.findViewById(R.id.customer_addr_content);
        detail.requestFocus();
        detail.setText("南京师范");
        idle();
        ListView list = a.findViewById(R.id.customer_addr_autocomplete_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first suggestion's title is the stub's best match for "南京师范".
        assertEquals("南京师范大学", ((com.weltetia.common.entity.AutoCompleteAddress) list.getAdapter().getItem(0)).title);

        // Arms one failure. If the tap sends its report it uses up the failure, and the direct
        // call below succeeds; if the tap sends nothing, that call fails and becomes the assertion
        // error.
        AddressServer.get().failNext("addressSearchClickReport"); // consumed by the report the tap sends
        // Under Robolectric the list may have no laid-out children, so a null view is passed then;
        // position 0 still selects the first suggestion.
        list.performItemClick(list.getChildCount() > 0 ? list.getChildAt(0) : null, 0, 0);
        idle();
        assertEquals("南京师范大学", detail.getText().toString());
        // Choosing a suggestion hides the suggestion list.
        assertEquals(View.GONE, list.getVisibility());
        try {
            server("addressSearchClickReport", "{}");
        } catch (java.io.IOException e) {
            throw new AssertionError("the tap sent no addressSearchClickReport");
        }
    }

    @Test
    public void b3_detailIsCutAtOneHundredCharacters() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        EditText detail = a.findViewById(R.id.customer_addr_content);
        StringBuilder s = new StringBuilder();
        // 101 characters, one over the limit the editor enforces.
        for (int i = 0; i < 101; i++) {
            s.append('路');
        }
        detail.setText(s);
        idle();
        assertEquals(100, detail.getText().length());
        // The toast is formatted with the limit, 100.
        assertEquals(String.format(a.getString(R.string.address_detail_input_count_tips), 100), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ B4 smart fill

    @Test
    public void b4_smartFillBoxFillsNameMobileRegionAndDetail() {
        // withReminder is true, so the smart-fill box is shown, and the clipboard offer stays
        // closed.
        EditNewEasyBuyAddressActivity a = openNew(false, true, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.address_assist).getVisibility());
        EditText box = a.findViewById(R.id.address_assist_edit_text);
        // The box's hint is the stub reminder's defaultMessage.
        assertEquals(serverReminder().defaultMessage, box.getHint().toString());
        // Name, mobile, full region and street detail separated by spaces; each part should land
        // in its own field.
        box.setText("王小明 13912345678 江苏南京市玄武区玄武门街道 北京东路5号");
        a.findViewById(R.id.address_assist_button_commit).performClick();
        idle();
        assertEquals("已识别，请核对信息", ShadowToast.getTextOfLatestToast());
        assertEquals("王小明", text(a, R.id.order_receiver_name_content));
        assertEquals("13912345678", text(a, R.id.order_receiver_mobile_content));
        assertEquals("江苏南京市玄武区玄武门街道", text(a, R.id.order_receiver_region_content));
        assertEquals("北京东路5号", text(a, R.id.customer_addr_content));
    }

    @Test
    public void b4_partialResultFillsWhatWasFoundAndShowsTheNotifyBar() {
        EditNewEasyBuyAddressActivity a = openNew(false, true, true);
        ((EditText) a.findViewById(R.id.address_assist_edit_text)).setText("13912345678 江苏南京市玄武区");
        a.findViewById(R.id.address_assist_button_commit).performClick();
        idle();
        assertEquals("部分信息未识别，请补充完整", ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", text(a, R.id.order_receiver_mobile_content));
        // A partial result also opens the notify bar under the form.
        assertEquals(View.VISIBLE, a.findViewById(R.id.notify_message_layout).getVisibility());
        assertEquals("部分信息未识别，请核对后补充", text(a, R.id.notify_message_content));
    }

    @Test
    public void b4_boxHiddenOutsideMainlandOrWithoutReminder_unreadableTextOnlyToasts() {
        // provinceId 0 hides the box even when a reminder is passed.
        LocManager.provinceId = 0;
        assertEquals(View.GONE, openNew(false, true, true).findViewById(R.id.address_assist).getVisibility());
        LocManager.provinceId = 1;
        // In the mainland but with no reminder, the box is hidden as well.
        assertEquals(View.GONE, openNew(false, false, true).findViewById(R.id.address_assist).getVisibility());

        EditNewEasyBuyAddressActivity a = openNew(false, true, true);
        ((EditText) a.findViewById(R.id.address_assist_edit_text)).setText("请尽快发货谢谢");
        a.findViewById(R.id.address_assist_button_commit).performClick();
        idle();
        assertEquals("未识别到有效信息", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.order_receiver_name_content));
        // An unreadable text only toasts and leaves every field empty.
        assertEquals("", text(a, R.id.order_receiver_region_content));
    }

    // ------------------------------------------------------------------ B5 clipboard

    @Test
    public void b5_clipboardAddressIsOfferedOnResumeAndFilledOnAccept() {
        String copied = "李雷 13912345678 江苏南京市鼓楼区宁海路街道宁海路122号";
        // The clipboard is filled before the editor opens so it is there when the editor first
        // resumes.
        clipboard(copied);
        // closeClipboard false lets the editor read the clipboard and offer it.
        EditNewEasyBuyAddressActivity a = openNew(false, true, false);
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // dialogText gathers every TextView in the dialog, so this checks that the copied text is
        // shown somewhere in it.
        assertTrue(dialogText(dialog).contains(copied));
        // negButton is the right-hand button, which fills the form.
        dialog.negButton.performClick(); // right = fill in
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("李雷", text(a, R.id.order_receiver_name_content));
        assertEquals("13912345678", text(a, R.id.order_receiver_mobile_content));
        assertEquals("江苏南京市鼓楼区宁海路街道", text(a, R.id.order_receiver_region_content));
        assertEquals("宁海路122号", text(a, R.id.customer_addr_content));
    }

    @Test
    public void b5_clipboardIsLeftAloneWhenClosedTooLongOrWithoutRegionWords() {
        clipboard("李雷 13912345678 江苏南京市鼓楼区宁海路街道宁海路122号");
        // Same text, but closeClipboard true means no offer is made.
        openNew(false, true, true);
        // getLatestDialog stays null only while no dialog at all has been shown in this test, so
        // each later check also covers the earlier opens.
        assertNull(ShadowDialog.getLatestDialog());
        // A much longer copy of the same address is not offered either, even with the clipboard
        // open.
        clipboard("李雷 13912345678 江苏南京市鼓楼区宁海路街道宁海路122号南京师范大学随园校区东门进门左转第三栋楼");
        openNew(false, true, false);
        assertNull(ShadowDialog.getLatestDialog());
        // The text still parses, but it has no 省/市/县/区 word, so it is not offered.
        clipboard("李雷 13912345678 江苏南京宁海路街道宁海路122号"); // parsable, but no 省/市/县/区
        openNew(false, true, false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ B6 tag by address

    @Test
    public void b6_tagIsPickedFromTheAddress() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        pickRegion(a, "江苏", "南京市", "鼓楼区", "宁海路街道");
        EditText detail = a.findViewById(R.id.customer_addr_content);
        detail.requestFocus();
        detail.setText("南京师范");
        idle();
        ListView list = a.findViewById(R.id.customer_addr_autocomplete_list);
        // Position 0 picks the first suggestion without needing a child view.
        list.performItemClick(null, 0, 0);
        idle();
        // The tag is chosen from the detail text the suggestion filled in.
        assertEquals(R.id.tagRadioButton3, a.tagRadioGroup.getCheckedId()); // 学校, for "…大学"
    }

    @Test
    public void b6_tagIsSearchedWhenTheRegionCompletesAfterTheDetail() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        ((EditText) a.findViewById(R.id.customer_addr_content)).setText("皇后大道中99号中环中心大厦");
        idle();
        // Hong Kong regions stop after three levels.
        pickRegion(a, "香港", "香港岛", "中西区");
        assertEquals("香港香港岛中西区", text(a, R.id.order_receiver_region_content));
        // The tag was searched once the three-level region completed.
        assertEquals(R.id.tagRadioButton2, a.tagRadioGroup.getCheckedId()); // 公司, for "…大厦"
    }

    // ------------------------------------------------------------------ B7 tags in the save body

    @Test
    public void b7_presetTagReachesTheSavedAddress() throws Exception {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        fillValid(a);
        // Preset tag button 2 is expected to save with id 2 and type 1.
        a.findViewById(R.id.tagRadioButton2).performClick();
        save(a);
        // save() has already passed with RESULT_OK, so the stub's address with the highest id is
        // the one just saved.
        JSONObject tag = newestEasyAddress().getJSONObject("addressTagMap");
        assertEquals(2, tag.getIntValue("addressTagId"));
        assertEquals(1, tag.getIntValue("addressTagType"));
    }

    @Test
    public void b7_customTagReachesTheSavedAddress() throws Exception {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        fillValid(a);
        // Opening the custom editor shows its input layout.
        a.findViewById(R.id.tagCustomAddButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tagCustomEditLayout).getVisibility());
        ((EditText) a.findViewById(R.id.tagCustomEditText)).setText("爸妈家");
        a.findViewById(R.id.tagCustomEditOk).performClick();
        idle();
        // Confirming a valid name checks the custom radio button.
        assertEquals(R.id.tagCustomRadioButton, a.tagRadioGroup.getCheckedId());
        save(a);
        JSONObject tag = newestEasyAddress().getJSONObject("addressTagMap");
        assertEquals("爸妈家", tag.getString("addressTagName"));
        // Custom tags save with type 2 and carry their name instead of a preset id.
        assertEquals(2, tag.getIntValue("addressTagType"));
    }

    @Test
    public void b7_customTagRefusesSymbolsAndLongNames() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        a.findViewById(R.id.tagCustomAddButton).performClick();
        EditText input = a.findViewById(R.id.tagCustomEditText);
        // The '!' is refused: a tips toast, and the input layout stays open.
        input.setText("我的家!");
        a.findViewById(R.id.tagCustomEditOk).performClick();
        idle();
        assertEquals(a.getString(R.string.address_tag_input_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tagCustomEditLayout).getVisibility());
        // Six characters are cut to the first five, with a count toast.
        input.setText("一二三四五六");
        idle();
        assertEquals(a.getString(R.string.address_tag_input_count_tip), ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五", input.getText().toString());
    }

    // ------------------------------------------------------------------ B8 contacts

    @Test
    public void b8_contactFromTheDeviceFillsMobileAndName() {
        // Registers a device contact and gives back its Uri, which is returned as the pick result
        // below.
        Uri contact = DeviceContacts.register("李雷", "+86 139-1234-5678");
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        a.findViewById(R.id.common_addr_select_image).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The contact pick uses ACTION_PICK with request code 1.
        assertEquals(1, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        idle();
        // "+86 139-1234-5678" arrives as 13912345678: the country code, spaces and dashes are
        // gone.
        assertEquals("13912345678", text(a, R.id.order_receiver_mobile_content));
        assertEquals("李雷", text(a, R.id.order_receiver_name_content));
    }

    @Test
    public void b8_contactNumberOverSeventeenDigitsIsRefused() {
        // This number has 19 digits in all, counting the 0086 prefix and the 0000 tail.
        Uri contact = DeviceContacts.register("李雷", "0086 139 1234 5678 0000");
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        a.findViewById(R.id.common_addr_select_image).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        idle();
        assertEquals(a.getString(R.string.fill_order_cantact_over17_error_text), ShadowToast.getTextOfLatestToast());
        // A refused number leaves the mobile field empty.
        assertEquals("", text(a, R.id.order_receiver_mobile_content));
    }

    // ------------------------------------------------------------------ B9 voice

    @Test
    public void b9_voiceDictationFillsTheDetail() {
        // The voice stub is fed the dictated text through this JVM property.
        System.setProperty("stub.voice.text", "宁海路122号");
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        EditText detail = a.findViewById(R.id.customer_addr_content);
        // With the field empty, the right-hand icon is the voice icon.
        tapRightIcon(detail);
        idle();
        assertEquals("宁海路122号", detail.getText().toString());
        // After dictation the field ends up enabled for editing.
        assertTrue(detail.isEnabled());
    }

    // ------------------------------------------------------------------ B10 leave

    @Test
    public void b10_backWithoutChangesLeavesAtOnce() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        // Calls onKeyDown directly; with nothing changed, no dialog should appear.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // Leaving sets result code -1000 rather than RESULT_CANCELED.
        assertEquals(-1000, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void b10_backWithChangesAsksFirst() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        ((EditText) a.findViewById(R.id.order_receiver_name_content)).setText("李雷");
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full down and up pair sent through dispatchKeyEvent, as a real back press would
        // arrive.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        // Dismissed so that the title-bar back button can be checked from a clean state.
        ShadowDialog.getLatestDialog().dismiss();
        a.titleBar.findViewById(com.weltetia.common.R.id.jd_theme_title_left).performClick();
        idle();
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // posButton is the left-hand button, which keeps the user on the form.
        dialog.posButton.performClick(); // left = stay
        idle();
        assertFalse(a.isFinishing());
        a.titleBar.findViewById(com.weltetia.common.R.id.jd_theme_title_left).performClick();
        idle();
        JDDialog second = (JDDialog) ShadowDialog.getLatestDialog();
        // Each back press builds a new dialog instead of reshowing the old one.
        assertNotSame(dialog, second);
        // negButton, on the right, leaves with result code -1000.
        second.negButton.performClick(); // right = leave
        idle();
        assertEquals(-1000, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    // ------------------------------------------------------------------ B11 limits

    @Test
    public void b11_nameAndMobileLimitsToastAndCut() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        EditText name = a.findViewById(R.id.order_receiver_name_content);
        // 26 characters: two runs of ten and one of six, one over the 25 allowed.
        name.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六");
        idle();
        assertEquals(a.getString(R.string.fill_order_edit_address_name_check), ShadowToast.getTextOfLatestToast());
        assertEquals(25, name.getText().length());
        EditText mobile = a.findViewById(R.id.order_receiver_mobile_content);
        // 12 digits are cut to 11, with the mainland mobile toast.
        mobile.setText("139123456789");
        idle();
        assertEquals(a.getString(R.string.fill_order_edit_address_mobile_check), ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", mobile.getText().toString());
    }

    @Test
    public void b11_smartFillBoxKeepsAReplacementThatFits() {
        EditText box = openNew(false, true, true).findViewById(R.id.address_assist_edit_text);
        // Builds 120 '路' characters by filling a zero char array and replacing each '\0'.
        box.setText(new String(new char[120]).replace('\0', '路'));
        // Replaces two characters with one, so the text shrinks from 120 to 119.
        box.getText().replace(0, 2, "街");
        // The replacement is kept because it shrinks the text rather than growing it.
        assertEquals(119, box.getText().length());
        assertEquals('街', box.getText().charAt(0));
    }

    @Test
    public void b11_hongKongRegionAllowsSeventeenDigitMobiles() {
        EditNewEasyBuyAddressActivity a = openNew(false, false, true);
        pickRegion(a, "香港", "香港岛", "中西区");
        EditText mobile = a.findViewById(R.id.order_receiver_mobile_content);
        // Clears earlier toasts so the null check below reflects only this input.
        ShadowToast.reset();
        // 14 digits are accepted for a Hong Kong region with no toast.
        mobile.setText("85291234567890");
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("85291234567890", mobile.getText().toString());
        // 18 digits are cut to 17, with the overseas mobile toast.
        mobile.setText("852912345678901234");
        idle();
        assertEquals(a.getString(R.string.fill_order_edit_address_overseamobile_check), ShadowToast.getTextOfLatestToast());
        assertEquals(17, mobile.getText().length());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the editor for a new address the way the address book does, through its navigator. */
    private EditNewEasyBuyAddressActivity openNew(boolean showLocation, boolean withReminder, boolean closeClipboard) {
        // The address book is opened first; the navigator starts the editor from it, and the
        // intent is read back from its recorded starts.
        ActivityController<NewEasyBuyAddressListActivityNew> book = Robolectric.buildActivity(NewEasyBuyAddressListActivityNew.class).setup();
        controllers.add(book);
        idle();
        // The stub's easyBuyGetAddress reply supplies the settings, tag list, default title and
        // message the navigator needs.
        JSONObject settings = JSON.parseObject(serverQuietly("easyBuyGetAddress", "{}"));
        ArrayList<AddressTagInfo> tags = new ArrayList<>(JSON.parseArray(settings.getString("addressTagList"), AddressTagInfo.class));
        new NewEasyBuyAddressNavigator().goToNewAddressActivity(book.get(), showLocation, settings.getBooleanValue("supportAllEncode"),
                tags, settings.getString("defaultAddressTitle"), settings.getString("defaultAddressMsg"),
                withReminder ? serverReminder() : null, closeClipboard, true);
        ShadowActivity.IntentForResult started = shadowOf(book.get()).getNextStartedActivityForResult();
        // The navigator must start the editor with request code 1.
        assertEquals(1, started.requestCode);
        // The editor is built from the navigator's own intent, so its extras are exactly the ones
        // the navigator set.
        ActivityController<EditNewEasyBuyAddressActivity> editor = Robolectric.buildActivity(EditNewEasyBuyAddressActivity.class, started.intent).setup();
        controllers.add(editor);
        idle();
        return editor.get();
    }

    private static AddressIntelligentReminder serverReminder() {
        // Read from the same stub reply the editor's settings come from, so the box's hint can be
        // compared with defaultMessage.
        return JSON.parseObject(serverQuietly("easyBuyGetAddress", "{}")).getObject("addressIntelligentReminder", AddressIntelligentReminder.class);
    }

    /**
     * Fills name, mobile, a four-level region and detail, so that a save can go through.
     */
    private static void fillValid(EditNewEasyBuyAddressActivity a) {
        ((EditText) a.findViewById(R.id.order_receiver_name_content)).setText("李雷");
        ((EditText) a.findViewById(R.id.order_receiver_mobile_content)).setText("13912345678");
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        ((EditText) a.findViewById(R.id.customer_addr_content)).setText("北京东路1号");
        idle();
    }

    private static void save(EditNewEasyBuyAddressActivity a) {
        // Pressing the confirm button saves; the test expects RESULT_OK to be set afterwards.
        a.findViewById(R.id.comfirm_addr).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    private static JSONObject newestEasyAddress() throws Exception {
        JSONArray list = JSON.parseObject(server("easyBuyGetAddress", "{}")).getJSONArray("addressList");
        JSONObject newest = null;
        for (int i = 0; i < list.size(); i++) {
            // Keeps the entry with the largest id; an empty list returns null.
            if (newest == null || list.getJSONObject(i).getLongValue("id") > newest.getLongValue("id")) {
                newest = list.getJSONObject(i);
            }
        }
        return newest;
    }

    private static void pickRegion(NewAddressBaseActivityNew<?, ?> a, String... names) {
        a.findViewById(R.id.order_receiver_region_layout).performClick();
        idle();
        chooseRegion(a, names);
    }

    private static void chooseRegion(NewAddressBaseActivityNew<?, ?> a, String... names) {
        for (String name : names) {
            // The list is looked up again for each name, after the click for the previous level.
            ViewGroup list = a.addressSelectView.findViewById(com.weltetia.common.R.id.jd_address_select_list);
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                // If two rows have the same text, the last one wins.
                if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                    row = list.getChildAt(i);
                }
            }
            // On failure the message lists the rows that were on screen.
            assertNotNull(name + " not in " + rows(a), row);
            row.performClick();
            idle();
        }
    }

    private static List<String> rows(NewAddressBaseActivityNew<?, ?> a) {
        ViewGroup list = a.addressSelectView.findViewById(com.weltetia.common.R.id.jd_address_select_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    private static List<String> names(String areaList) {
        List<String> names = new ArrayList<>();
        // Expects the stub's getAreaList reply to nest its areas under provinceInfo.
        JSONArray areas = JSON.parseObject(areaList).getJSONObject("provinceInfo").getJSONArray("areas");
        for (int i = 0; i < areas.size(); i++) {
            names.add(areas.getJSONObject(i).getString("name"));
        }
        return names;
    }

    private static String dialogText(JDDialog dialog) {
        StringBuilder b = new StringBuilder();
        // Collects from the dialog's whole decor view, so button labels, being TextViews, are
        // included too.
        collect(dialog.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) {
            // A TextView is recorded and not descended into; only ViewGroups are walked, depth
            // first.
            b.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private static void clipboard(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with plain text, which the editor reads when it resumes.
        cm.setPrimaryClip(ClipData.newPlainText("address", text));
    }

    /** A tap on the right-hand compound icon (voice when empty). */
    private static void tapRightIcon(EditText field) {
        long t = SystemClock.uptimeMillis();
        // x is the last pixel column, where the right-hand compound drawable sits; y is 1, near
        // the top.
        float x = field.getWidth() - 1;
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        // The up event comes 10 ms after the down event, at the same point, so the pair reads as a
        // tap.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String server(String functionId, String body) throws Exception {
        // Calls the stub in process, with the same function ids the editor uses.
        return AddressServer.get().handle(functionId, body);
    }

    private static String serverQuietly(String functionId, String body) {
        try {
            return server(functionId, body);
        } catch (Exception e) {
            // Turns the checked exception into a test failure so the helper can be used where
            // exceptions cannot be thrown.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted UI work and stub replies.
        shadowOf(getMainLooper()).idle();
    }
}
