package com.jd.lib.address.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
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
import com.jd.lib.address.R;
import com.jd.lib.address.util.AddressIntentBuilder;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.entity.settlement.AddressIntelligentReminder;
import com.weltetia.common.entity.settlement.AddressRegion;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.entity.settlement.RegionArea;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The MVVM address page (jobs E1–E16), opened with the intents its callers build: the checkout's
 * util/AddressIntentBuilder (pageSource 1) and the address book's openNewAddressPage /
 * openEditAddressPage.
 * <p>
 * Native graphics: with Robolectric's legacy graphics every font metric is 0, so
 * AddressInputLimiter.fitHeightToText gives the detail field a height of 0 and a view without size
 * cannot take focus; with real metrics the field is focused by requestFocus as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditAddressPageTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Tests here insert, update and delete addresses and arm failures, so each test starts
        // from the seeded books.
        AddressServer.get().reset();
    }

    // ------------------------------------------------------------------ opening the page

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets delayed work run (the detail field's listener is attached 500 ms after a refresh). */
    private static void later(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private EditAddressActivity open(Intent intent) {
        EditAddressActivity activity = screens.open(EditAddressActivity.class, intent);
        // 600 ms covers the 500 ms delay before the detail field's listener is attached, so typing
        // in the detail is seen by the page.
        later(600);
        return activity;
    }

    /** The checkout's intent: sourceType 1 through pageSource, the three preset tags, locate on. */
    private static Intent checkout(int pageType, UserAddress address, boolean showDelete) {
        ArrayList<AddressTagInfo> tags = new ArrayList<>();
        String[] names = {"家", "公司", "学校"};
        for (int i = 0; i < 3; i++) {
            AddressTagInfo tag = new AddressTagInfo();
            // Ids run 1 to 3 in list order, so E11's second radio button is stored as id 2, "公司".
            tag.addressTagId = i + 1;
            tag.addressTagName = names[i];
            // Type 1 marks a preset tag; a custom tag is stored with type 2 (E11).
            tag.addressTagType = 1;
            tags.add(tag);
        }
        AddressIntelligentReminder reminder = new AddressIntelligentReminder();
        AddressIntentBuilder builder = new AddressIntentBuilder(app()).pageSource(1).pageType(pageType)
                .showLocation(true).supportEncode(true).addressTagList(tags).showDeleteButton(showDelete)
                .intelligentReminder(reminder).closeClipboard(true);
        if (address != null) {
            builder.userAddress(address);
        }
        return builder.getIntent();
    }

    /** A seeded order address as the checkout passes it: from getAddressByPin, decrypted. */
    private static UserAddress orderAddress(long id) throws IOException {
        JSONObject o = byId(orderBook(), id);
        // The order book hands mobileReal and where back encrypted, while the checkout passes them
        // decrypted; orderBook() only decrypts name and addressDetail, so these two are decrypted
        // here before mapping.
        o.put("mobileReal", dec(o.getString("mobileReal")));
        o.put("where", dec(o.getString("where")));
        return o.toJavaObject(UserAddress.class);
    }

    /** The intent the address book starts: its new button (row -1) or a row's edit. */
    private Intent fromBook(int row) {
        NewEasyBuyAddressListActivityNew book = screens.open(NewEasyBuyAddressListActivityNew.class, null);
        idle();
        if (row < 0) {
            book.findViewById(R.id.button_new_easy_buy_address_new).performClick();
        } else {
            book.openEditAddressPage(book.addressList.get(row));
        }
        ShadowActivity.IntentForResult started = shadowOf(book).getNextStartedActivityForResult();
        // The new button must start the page with request code 1 and a row's edit with code 2.
        assertEquals(row < 0 ? 1 : 2, started.requestCode);
        return started.intent;
    }

    // ------------------------------------------------------------------ the form

    private static EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        EditText edit = field(a, id);
        edit.requestFocus();
        edit.setText(value);
        idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Region row → bottom selector → one row per level, by name. */
    private static void pickRegion(EditAddressActivity a, String... names) {
        later(1100); // the region row ignores taps within 1 s of the previous one
        click(a, R.id.addr_receiver_region_layout);
        Dialog selector = ShadowDialog.getLatestDialog();
        assertTrue(selector.isShowing());
        ViewGroup rows = selector.findViewById(com.weltetia.common.R.id.jd_address_select_list);
        for (String name : names) {
            View row = null;
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Without a break the last row with this name wins; with no match the assertion
                // below fails with the missing name.
                if (name.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                    row = rows.getChildAt(i);
                }
            }
            assertNotNull("no row " + name, row);
            row.performClick();
            idle();
        }
        // After the last level the selector closes and the form refreshes; waiting 600 ms again
        // lets the detail listener attach before the test types.
        later(600);
    }

    /** Title "delete" → the dialog's right button (delete). */
    private static void deleteFromTitle(EditAddressActivity a) {
        later(1100); // the title button is disabled for 1 s after a tap
        click(a, com.weltetia.common.R.id.jd_theme_title_right);
        // In these dialogs jd_dialog_neg_button is the right button and jd_dialog_pos_button the
        // left one, so this press confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(com.weltetia.common.R.id.jd_dialog_neg_button).performClick();
        idle();
    }

    private static RegionArea area(int id, String name) {
        RegionArea r = new RegionArea();
        r.id = id;
        r.name = name;
        return r;
    }

    /** What LocationPickerActivity hands back: Nanjing, Xuanwu, Xuanwumen street. */
    private static Intent located(String detail) {
        AddressRegion r = new AddressRegion();
        r.province = area(1, "江苏");
        r.city = area(11, "南京市");
        r.area = area(111, "玄武区");
        r.town = area(1111, "玄武门街道");
        r.addressDetail = detail;
        CoordinateToRegion c = new CoordinateToRegion();
        c.address = r;
        c.latitude = 32.0703;
        c.longitude = 118.7962;
        c.coord_type = "4";
        return new Intent().putExtra("CoordinateToRegion", c);
    }

    /** The started page answers: the result reaches onActivityResult with the request's code. */
    private static void returnResult(Activity a, ShadowActivity.IntentForResult request, int resultCode, Intent data) {
        // Robolectric matches the started intent to its request code and calls onActivityResult
        // with it.
        shadowOf(a).receiveResult(request.intent, resultCode, data);
        idle();
    }

    // ------------------------------------------------------------------ the server's state

    private static String dec(String s) {
        // A value the decryption throws on is returned as it came, so plain fields pass through
        // unchanged.
        try {
            return DesCommonUtils.decryptThreeDESECB(s, DesCommonUtils.key);
        } catch (Exception e) {
            return s;
        }
    }

    /** The order book (getAddressByPin), names and details decrypted. */
    private static JSONArray orderBook() throws IOException {
        // The response is parsed anew on each call, so the decrypted edits below change only this
        // copy and never the stored state.
        JSONArray list = JSON.parseObject(AddressServer.get().handle("getAddressByPin", "{}")).getJSONArray("addressList");
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            o.put("name", dec(o.getString("name")));
            o.put("addressDetail", dec(o.getString("addressDetail")));
        }
        return list;
    }

    /** The easy-buy book (easyBuyGetAddress), names and details decrypted. */
    private static JSONArray easyBook() throws IOException {
        JSONArray list = JSON.parseObject(AddressServer.get().handle("easyBuyGetAddress", "{}")).getJSONArray("addressList");
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            o.put("name", dec(o.getString("name")));
            o.put("addressDetail", dec(o.getString("addressDetail")));
        }
        return list;
    }

    private static JSONObject byId(JSONArray list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue("id") == id) {
                return list.getJSONObject(i);
            }
        }
        // Null when the id is absent; the delete tests assert exactly that.
        return null;
    }

    private static JSONObject byName(JSONArray list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.getJSONObject(i).getString("name"))) {
                return list.getJSONObject(i);
            }
        }
        // The first entry with this decrypted name, or null.
        return null;
    }

    /** Whether the page sent this call: a failure armed before is consumed by the page's call. */
    private static boolean sent(String functionId) {
        // Only meaningful after failNext: the page's own call consumes the armed failure, so this
        // call succeeds; if the page never sent the call, the failure is still armed and this call
        // throws, giving false.
        try {
            AddressServer.get().handle(functionId, "{}");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String str(int id) {
        return app().getString(id);
    }

    // ------------------------------------------------------------------ jobs

    /** E1 new: fill the form, save → addAddress stored; result 1000 with UserInfo of the new id. */
    @Test
    public void e1_newAddressFromCheckoutIsAddedAndReturned() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        type(a, R.id.addr_receiver_name_content, "李四");
        type(a, R.id.addr_receiver_mobile_content, "13812345678");
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        type(a, R.id.addr_receiver_detail_content, "中山路1号");
        click(a, R.id.edit_address_confirm);

        JSONObject saved = byName(orderBook(), "李四");
        assertNotNull(saved);
        assertEquals("中山路1号", saved.getString("addressDetail"));
        // The town picked by name is stored by its id.
        assertEquals(1111, saved.getIntValue("idTown"));
        // Checkout saves answer 1000; a checkout delete answers -1001 and leaving answers -1000.
        assertEquals(1000, shadowOf(a).getResultCode());
        UserAddress back = ((UserInfo) shadowOf(a).getResultIntent().getParcelableExtra("UserInfo")).getUserAddress();
        assertEquals(saved.getLongValue("id"), back.id);
        assertEquals("李四", back.name);
        // The region names and the detail are joined with no separator.
        assertEquals("江苏南京市玄武区玄武门街道中山路1号", back.where);
        assertEquals(str(R.string.edit_order_address_message_add_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** E1 edit: the checkout's address, detail changed → updateAddress; result 1000 with that id. */
    @Test
    public void e1_editedAddressFromCheckoutIsUpdated() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        assertEquals("张伟", text(a, R.id.addr_receiver_name_content));
        assertEquals("江苏南京市玄武区玄武门街道", text(a, R.id.addr_receiver_region_content));
        type(a, R.id.addr_receiver_detail_content, "玄武巷2号");
        click(a, R.id.edit_address_confirm);

        assertEquals("玄武巷2号", byId(orderBook(), 1001).getString("addressDetail"));
        assertEquals(1000, shadowOf(a).getResultCode());
        assertEquals(1001, ((UserInfo) shadowOf(a).getResultIntent().getParcelableExtra("UserInfo")).getUserAddress().id);
        assertEquals(str(R.string.edit_order_address_message_modify_succeed), ShadowToast.getTextOfLatestToast());
    }

    /** E2: a book row edited → easyBuyUpdateAddress stored; RESULT_OK and the modify toast. */
    @Test
    public void e2_bookAddressEditIsSavedToTheBook() throws Exception {
        EditAddressActivity a = open(fromBook(0));
        assertEquals("张伟", text(a, R.id.addr_receiver_name_content));
        type(a, R.id.addr_receiver_name_content, "张伟伟");
        click(a, R.id.edit_address_confirm);

        assertEquals("张伟伟", byId(easyBook(), 2001).getString("name"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // 2001 is the one-tap (easy-buy) address, hence the "…2" text
        assertEquals(str(R.string.new_easy_buy_address_message_modify_succeed2), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** E2 new: the book's new button → easyBuyInsertAddress; the book grows by one. */
    @Test
    public void e2_newBookAddressIsInserted() throws Exception {
        AddressServer.get().handle("easyBuyDeleteAddress", "{\"address\":{\"id\":2003}}"); // room under the limit
        EditAddressActivity a = open(fromBook(-1));
        type(a, R.id.addr_receiver_name_content, "王五");
        type(a, R.id.addr_receiver_mobile_content, "13912345678");
        pickRegion(a, "浙江", "杭州市", "西湖区", "北山街道");
        type(a, R.id.addr_receiver_detail_content, "北山街1号");
        click(a, R.id.edit_address_confirm);

        JSONObject saved = byName(easyBook(), "王五");
        assertNotNull(saved);
        assertEquals(211, saved.getIntValue("countyId"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(str(R.string.new_easy_buy_address_message_add_succeed), ShadowToast.getTextOfLatestToast());
    }

    /** E3: a detail naming another district → GIS dialog; its right button saves the server's region. */
    @Test
    public void e3_regionMismatchDialogRightButtonTakesTheServersRegion() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        type(a, R.id.addr_receiver_detail_content, "鼓楼区湖南路1号");
        click(a, R.id.edit_address_confirm);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(com.weltetia.common.R.id.jd_dialog_message)).getText().toString().contains("鼓楼区"));
        // Until the dialog is answered nothing is stored: the district is still the seeded 111.
        assertEquals(111, byId(orderBook(), 1001).getIntValue("idArea"));
        dialog.findViewById(com.weltetia.common.R.id.jd_dialog_neg_button).performClick();
        idle();

        // The right button stores the server's district in place of the one the user had.
        assertEquals(112, byId(orderBook(), 1001).getIntValue("idArea"));
        assertEquals(1000, shadowOf(a).getResultCode());
        assertEquals("鼓楼区", ((UserInfo) shadowOf(a).getResultIntent().getParcelableExtra("UserInfo")).getUserAddress().CountryName);
    }

    /** E4: title delete → confirm → delAddress; result -1001, delete toast, book one shorter. */
    @Test
    public void e4_deleteFromTitleRemovesTheAddress() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), true));
        int before = orderBook().size();
        assertEquals(View.VISIBLE, a.findViewById(com.weltetia.common.R.id.jd_theme_title_right).getVisibility());
        deleteFromTitle(a);

        assertEquals(before - 1, orderBook().size());
        assertNull(byId(orderBook(), 1001));
        assertEquals(-1001, shadowOf(a).getResultCode());
        assertEquals(str(R.string.edit_order_address_message_delete_succeed), ShadowToast.getTextOfLatestToast());
    }

    /** E4 for a book address (delete button asked for by the host): a failed call toasts, then RESULT_OK. */
    @Test
    public void e4_bookAddressDeleteFailsThenSucceeds() throws Exception {
        Intent intent = fromBook(2);
        intent.putExtra("isShowDeleteButton", true);
        EditAddressActivity a = open(intent);
        // One failure is armed for the next delete only; the second attempt below succeeds.
        AddressServer.get().failNext("easyBuyDeleteAddress");
        deleteFromTitle(a);
        assertEquals(str(R.string.edit_order_address_message_delete_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNotNull(byId(easyBook(), 2002));

        // deleteFromTitle waits 1.1 s first, since the title button stays disabled for 1 s after
        // the previous tap.
        deleteFromTitle(a);
        assertNull(byId(easyBook(), 2002));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** E5: region row → four levels chosen → region text is the joined names. */
    @Test
    public void e5_regionPickerFillsTheRegionRow() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        pickRegion(a, "广东", "深圳市", "南山区", "粤海街道");
        assertEquals("广东深圳市南山区粤海街道", text(a, R.id.addr_receiver_region_content));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** E6: locate entry → LocationPickerActivity (1000); its result fills region and detail. */
    @Test
    public void e6_locateFillsRegionAndDetail() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        later(1100);
        click(a, R.id.addr_receiver_region_location_entry);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LocationPickerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);

        returnResult(a, started, 1000, located("中山路1号"));
        assertEquals("江苏南京市玄武区玄武门街道", text(a, R.id.addr_receiver_region_content));
        assertEquals("中山路1号", text(a, R.id.addr_receiver_detail_content));
    }

    /** E7: on a new address, region chosen, typing in the detail lists suggestions; a tap fills it. */
    @Test
    public void e7_detailSuggestionsListAndFill() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        // Armed so that sent() below can prove the page sent the click report.
        AddressServer.get().failNext("addressSearchClickReport");
        type(a, R.id.addr_receiver_detail_content, "玄武");

        ListView list = a.findViewById(R.id.addr_auto_complete_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // A ListView creates no child rows until it is measured and laid out, so getChildAt(0)
        // would be null without these two lines.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 320, 2000);
        TextView first = list.getChildAt(0).findViewById(R.id.item_address_build_name);
        String title = first.getText().toString();
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();

        assertEquals(title, text(a, R.id.addr_receiver_detail_content));
        assertEquals(View.GONE, list.getVisibility());
        assertTrue("click report sent", sent("addressSearchClickReport"));
    }

    /** E8: paste box → commit → intelligentTextParse fills name, mobile, region and detail. */
    @Test
    public void e8_pasteAndParseFillsTheForm() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        type(a, R.id.address_paste_view_edit_text, "李雷 13900001111 江苏南京市玄武区玄武门街道中山路8号");
        click(a, R.id.address_paste_view_button_commit);

        assertEquals("李雷", text(a, R.id.addr_receiver_name_content));
        assertEquals("13900001111", text(a, R.id.addr_receiver_mobile_content));
        assertEquals("江苏南京市玄武区玄武门街道", text(a, R.id.addr_receiver_region_content));
        assertEquals("中山路8号", text(a, R.id.addr_receiver_detail_content));
        assertEquals("已识别，请核对信息", ShadowToast.getTextOfLatestToast());
    }

    /** E9: a parsable address on the clipboard → style-6 dialog with it; right fills the form. */
    @Test
    public void e9_clipboardAddressOffersToFill() throws Exception {
        String clip = "韩梅梅 13700002222 浙江杭州市西湖区北山街道北山街99号";
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("a", clip));
        // The page must read the clipboard on this opening, so the clipboard is filled before
        // open().
        EditAddressActivity a = open(checkout(1, null, false).putExtra("isCloseClipboard", false));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(clip, ((TextView) dialog.findViewById(com.weltetia.common.R.id.jd_dialog_message)).getText().toString());
        dialog.findViewById(com.weltetia.common.R.id.jd_dialog_neg_button).performClick();
        idle();

        assertEquals("韩梅梅", text(a, R.id.addr_receiver_name_content));
        assertEquals("浙江杭州市西湖区北山街道", text(a, R.id.addr_receiver_region_content));
        assertEquals("北山街99号", text(a, R.id.addr_receiver_detail_content));
    }

    /** E10: contact icon → picker (code 1); the picked contact's number and name fill the form. */
    @Test
    public void e10_contactFillsNameAndMobile() throws Exception {
        DeviceContacts.register("韩梅梅", "+86 137-0000-3333");
        EditAddressActivity a = open(checkout(1, null, false));
        click(a, R.id.addr_receiver_name_select_image);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);

        returnResult(a, pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("韩梅梅", text(a, R.id.addr_receiver_name_content));
        // The picked number is normalized: "+86 137-0000-3333" becomes "13700003333", with the
        // country prefix, spaces and dashes dropped.
        assertEquals("13700003333", text(a, R.id.addr_receiver_mobile_content));
    }

    /** E11: a preset tag and a custom tag are sent with the save and stored. */
    @Test
    public void e11_tagsAreSavedWithTheAddress() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        click(a, R.id.address_tag_view_radio_button_2);
        click(a, R.id.edit_address_confirm);
        JSONObject tag = byId(orderBook(), 1001).getJSONObject("addressTagMap");
        assertEquals(2, tag.getIntValue("addressTagId"));
        assertEquals("公司", tag.getString("addressTagName"));

        EditAddressActivity b = open(checkout(2, orderAddress(1001), false));
        click(b, R.id.address_tag_view_add_custom_button);
        type(b, R.id.address_tag_view_custom_edit_text, "健身房");
        click(b, R.id.address_tag_view_custom_ok_text_view);
        click(b, R.id.edit_address_confirm);
        tag = byId(orderBook(), 1001).getJSONObject("addressTagMap");
        assertEquals(2, tag.getIntValue("addressTagType"));
        assertEquals("健身房", tag.getString("addressTagName"));
    }

    /** E12: the default switch on a non-default address makes it the default. */
    @Test
    public void e12_defaultSwitchMakesTheAddressDefault() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1002), false));
        click(a, R.id.checkbox_order_receiver_defalut);
        click(a, R.id.edit_address_confirm);
        assertTrue(byId(orderBook(), 1002).getBooleanValue("IsDefaultAddr"));
        assertFalse(byId(orderBook(), 1001).getBooleanValue("IsDefaultAddr"));
    }

    /**
     * E13: the order mode comes from checkGoOrder; easy-buy on, self pickup, a site chosen on the
     * map page, order mode changed → the address, its site and setGoOrder are stored.
     */
    @Test
    public void e13_easyBuySelfPickSiteAndOrderModeAreSaved() throws Exception {
        // Stores the order mode before opening, so the page, reading it through checkGoOrder,
        // starts with the jump option checked.
        AddressServer.get().handle("easyBuy", "{\"action\":\"setGoOrder\",\"jumpOrder\":1}");
        // The book's third row is 2002, with easy-buy off.
        EditAddressActivity a = open(fromBook(2)); // 赵敏 (2002), easy-buy off
        // The jump option comes checked from the order mode stored above.
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.rb_addr_easybuy_order_jump)).isChecked());
        click(a, R.id.common_addr_user_easybuy);
        assertEquals(View.VISIBLE, a.findViewById(R.id.common_addr_user_easybuy_layout).getVisibility());
        click(a, R.id.rb_addr_easybuy_shipment_pack);
        click(a, R.id.common_addr_user_easybuy_ziti);
        ShadowActivity.IntentForResult map = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelfPickMapActivity.class.getName(), map.intent.getComponent().getClassName());
        assertEquals(2, map.requestCode);

        SelfUserAddress site = new SelfUserAddress();
        site.pickId = 505;
        site.pickName = "杭州湖滨自提柜";
        returnResult(a, map, Activity.RESULT_OK, new Intent().putExtra("UserAddressInfo", site));
        assertEquals("杭州湖滨自提柜", text(a, R.id.customer_addr_easybuy_ziti));
        click(a, R.id.rb_addr_easybuy_order_direct);
        click(a, R.id.edit_address_confirm);

        JSONObject saved = byId(easyBook(), 2002);
        assertTrue(saved.getBooleanValue("isDefaultFirst"));
        assertEquals(505, saved.getIntValue("pickId"));
        // After saving with the direct option, checkGoOrder reports false, so the page sent
        // setGoOrder.
        assertFalse(JSON.parseObject(AddressServer.get().handle("easyBuy", "{\"action\":\"checkGoOrder\"}")).getBooleanValue("result"));
        assertEquals(str(R.string.new_easy_buy_address_message_modify_succeed2), ShadowToast.getTextOfLatestToast());
    }

    /** E14: the detail's voice icon → dictated text appended to the detail. */
    @Test
    public void e14_voiceInputAppendsToTheDetail() throws Exception {
        // The dictated text comes from this property; it is cleared in finally so no later test
        // sees it.
        System.setProperty("stub.voice.text", "中山路3号");
        try {
            EditAddressActivity a = open(checkout(1, null, false));
            pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
            EditText detail = field(a, R.id.addr_receiver_detail_content);
            assertEquals("", detail.getText().toString());
            long t = SystemClock.uptimeMillis();
            // A touch two pixels inside the right edge reaches the voice icon; it needs the real
            // width that native graphics give.
            float x = detail.getWidth() - 2;
            detail.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
            detail.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
            idle();
            assertEquals("中山路3号", detail.getText().toString());
            assertTrue(detail.isEnabled());
        } finally {
            System.clearProperty("stub.voice.text");
        }
    }

    /** E15: a changed form and Back → exit dialog; its right button leaves with -1000. */
    @Test
    public void e15_leavingAChangedFormAsksFirst() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        type(a, R.id.addr_receiver_name_content, "王五");
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        // The Back dialog is dismissed so the title's back button can be shown to ask again on its
        // own.
        ShadowDialog.getLatestDialog().dismiss();
        click(a, com.weltetia.common.R.id.jd_theme_title_left);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
        dialog.findViewById(com.weltetia.common.R.id.jd_dialog_neg_button).performClick();
        idle();
        assertEquals(-1000, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** The paste box holds 120 characters; a replacement of selected text that fits is kept. */
    @Test
    public void pasteBoxKeepsAReplacementThatFits() throws Exception {
        EditText box = open(checkout(1, null, false)).findViewById(R.id.address_paste_view_edit_text);
        // new char[120] is all '\0', so this fills the box to its 120-character limit with 路.
        box.setText(new String(new char[120]).replace('\0', '路'));
        // Replacing 2 characters with 1 leaves 119, which fits, so the limiter must keep the edit.
        box.getText().replace(0, 2, "街");
        assertEquals(119, box.getText().length());
        assertEquals('街', box.getText().charAt(0));
    }

    /** E16: a partial parse shows the notify bar with the server's message; a tap explains it; close hides it. */
    @Test
    public void e16_partialParseShowsTheNotifyBarWhoseTapExplains() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        type(a, R.id.address_paste_view_edit_text, "13900001111 杭州市西湖区");
        click(a, R.id.address_paste_view_button_commit);
        assertEquals(View.VISIBLE, a.findViewById(R.id.notify_message_layout).getVisibility());
        assertEquals("部分信息未识别，请核对后补充", text(a, R.id.notify_message_content));
        click(a, R.id.notify_message_content);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("未识别：姓名 地区 详细地址", ((TextView) notice.findViewById(com.weltetia.common.R.id.jd_dialog_message)).getText().toString());
        click(a, R.id.notify_message_close);
        assertEquals(View.GONE, a.findViewById(R.id.notify_message_layout).getVisibility());
    }

    // ------------------------------------------------------------------ rules and error paths

    /** Validation: the first missing field toasts and nothing is sent. */
    @Test
    public void validationToastsTheFirstMissingField() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        int before = orderBook().size();
        click(a, R.id.edit_address_confirm);
        assertEquals(str(R.string.new_easy_buy_address_check_input_name), ShadowToast.getTextOfLatestToast());
        type(a, R.id.addr_receiver_name_content, "李四");
        click(a, R.id.edit_address_confirm);
        assertEquals(str(R.string.new_easy_buy_address_check_input_mobile_illegal), ShadowToast.getTextOfLatestToast());
        type(a, R.id.addr_receiver_mobile_content, "13812345678");
        click(a, R.id.edit_address_confirm);
        assertEquals(str(R.string.new_easy_buy_address_check_input_areas_content), ShadowToast.getTextOfLatestToast());
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        click(a, R.id.edit_address_confirm);
        assertEquals(str(R.string.new_easy_buy_address_check_input_address_detail), ShadowToast.getTextOfLatestToast());
        // Every refusal happened before any call: the book keeps its size.
        assertEquals(before, orderBook().size());
        assertFalse(a.isFinishing());
    }

    /** Hong Kong addresses also need an email and a post code; then they are saved with area code 852. */
    @Test
    public void gangAoTaiAddressNeedsEmailAndPostCode() throws Exception {
        EditAddressActivity a = open(checkout(1, null, false));
        type(a, R.id.addr_receiver_name_content, "陈大文");
        pickRegion(a, "香港", "香港岛", "中西区");
        // Choosing a Hong Kong region switches the mobile prefix to 852.
        assertEquals("852-", text(a, R.id.addr_receiver_mobile_areacode));
        type(a, R.id.addr_receiver_mobile_content, "91234567");
        type(a, R.id.addr_receiver_detail_content, "皇后大道中1号");
        click(a, R.id.edit_address_confirm);
        assertEquals(str(R.string.new_easy_buy_address_check_input_address_email), ShadowToast.getTextOfLatestToast());
        type(a, R.id.address_input_other_email_edit_text, "chan@example.com");
        click(a, R.id.edit_address_confirm);
        assertEquals(str(R.string.new_easy_buy_address_check_input_address_zip), ShadowToast.getTextOfLatestToast());
        type(a, R.id.address_input_other_post_code_edit_text, "999077");
        click(a, R.id.edit_address_confirm);

        JSONObject saved = byName(orderBook(), "陈大文");
        assertNotNull(saved);
        assertEquals("852", saved.getString("areaCode"));
        assertEquals("999077", saved.getString("postCode"));
        assertEquals(1000, shadowOf(a).getResultCode());
    }

    /** Server refusal (ErrorType 1) toasts its message and stays; a network failure changes nothing. */
    @Test
    public void saveRefusedOrFailedStaysOnThePage() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        // The server refuses this number and its message is toasted; the page then also opens the
        // region selector.
        type(a, R.id.addr_receiver_mobile_content, "23800000000");
        click(a, R.id.edit_address_confirm);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        Dialog regionSelector = ShadowDialog.getLatestDialog(); // the page asks to complete the region
        assertTrue(regionSelector.isShowing());
        regionSelector.dismiss();

        type(a, R.id.addr_receiver_mobile_content, "13800000009");
        later(2100); // the confirm button is disabled for 2 s after a save
        AddressServer.get().failNext("updateAddress");
        click(a, R.id.edit_address_confirm);
        // True only if the page's update consumed the armed failure, so the save was attempted.
        assertTrue("update sent", sent("updateAddress"));
        assertFalse(a.isFinishing());
        // The seeded mobile number is still stored: the failed update changed nothing.
        assertEquals("13800000001", dec(byId(orderBook(), 1001).getString("mobileReal")));
    }

    /** E3 left button keeps the user's own region (sent again with validRegion false); E5: such an address reopens with the selector. */
    @Test
    public void e3_regionMismatchLeftButtonKeepsTheUsersRegionWhichOpensMarkedWrong() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        type(a, R.id.addr_receiver_detail_content, "鼓楼区湖南路1号");
        click(a, R.id.edit_address_confirm);
        // The left button keeps the user's region; the detail is stored as typed and the district
        // stays 111.
        ShadowDialog.getLatestDialog().findViewById(com.weltetia.common.R.id.jd_dialog_pos_button).performClick();
        idle();
        JSONObject saved = byId(orderBook(), 1001);
        assertEquals(111, saved.getIntValue("idArea"));
        assertEquals("鼓楼区湖南路1号", saved.getString("addressDetail"));
        assertTrue(a.isFinishing());

        // E5: the address kept as typed comes back marked wrong, and opening it opens the selector.
        assertTrue(saved.getBooleanValue("isAreaWrong"));
        // Reopening with the address marked wrong shows the region selector without any tap.
        open(checkout(2, orderAddress(1001), false));
        Dialog selector = ShadowDialog.getLatestDialog();
        assertTrue(selector.isShowing());
        assertNotNull(selector.findViewById(com.weltetia.common.R.id.jd_address_select_list));
    }

    /** Back on an unchanged form closes at once with -1000. */
    @Test
    public void leavingAnUnchangedFormClosesAtOnce() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        // Only the key-down is sent; on an unchanged form that is enough to close.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Null means no dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(-1000, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** Easy-buy self pickup without a chosen site is refused; the self-pick row needs a region. */
    @Test
    public void easyBuySelfPickNeedsASite() throws Exception {
        EditAddressActivity a = open(fromBook(2));
        click(a, R.id.common_addr_user_easybuy);
        click(a, R.id.rb_addr_easybuy_shipment_pack);
        click(a, R.id.edit_address_confirm);
        assertEquals(str(R.string.new_easy_buy_address_check_input_pick_not_select), ShadowToast.getTextOfLatestToast());
        // The refused save leaves easy-buy off for 2002.
        assertFalse(byId(easyBook(), 2002).getBooleanValue("isDefaultFirst"));
    }

    /** A custom tag with other characters is refused with a toast. */
    @Test
    public void customTagRejectsOtherCharacters() throws Exception {
        EditAddressActivity a = open(checkout(2, orderAddress(1001), false));
        click(a, R.id.address_tag_view_add_custom_button);
        type(a, R.id.address_tag_view_custom_edit_text, "家!");
        click(a, R.id.address_tag_view_custom_ok_text_view);
        assertEquals(str(R.string.address_tag_input_tips), ShadowToast.getTextOfLatestToast());
    }

    /** A contact without a usable number toasts an error and leaves the form. */
    @Test
    public void contactWithoutNumberToastsAnError() throws Exception {
        // An empty number is not usable: the form must stay untouched.
        DeviceContacts.register("韩梅梅", "");
        EditAddressActivity a = open(checkout(1, null, false));
        click(a, R.id.addr_receiver_name_select_image);
        returnResult(a, shadowOf(a).getNextStartedActivityForResult(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals(str(R.string.fill_order_cantact_error_text), ShadowToast.getTextOfLatestToast());
        // The name is not filled either when the number is unusable.
        assertEquals("", text(a, R.id.addr_receiver_name_content));
    }
}
