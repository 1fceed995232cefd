/*
 * Drives the easy-buy address editor under Robolectric against the AddressServer stub, with one
 * group of tests per job N1–N7 plus validation and failure paths. Each test resets the server and
 * opens the book list so that its navigator builds the editor intent. It then starts the editor
 * with that intent, acts on views through type, click, pickRegion and tap, and checks the result
 * code, the latest toast or dialog, and the server's stored addresses. Every action idles the main
 * looper so that posted work finishes before an assertion. Server records are read back through
 * book, which decrypts the encrypted fields so assertions compare plain text.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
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
import com.jd.lib.address.presenter.navigator.NewEasyBuyAddressNavigator;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.sdk.lib.settlement.entity.NewAddressIntentParameter;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The book address editor EditNewEasyBuyAddressActivity (jobs N1–N7). */
@RunWith(RobolectricTestRunner.class)
public class BookAddressEditorTest {

    /**
     * Every controller this test instance starts, including the list activity that navigate opens,
     * so close can tear all of them down after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void seed() {
        // Tests depend on the reset state: three easy-buy addresses, among them 2001
        // (default-first on) and 2002 (named 赵敏). Size checks such as 3 in assertRefused rely on
        // this.
        AddressServer.get().reset();
    }

    @After
    public void close() {
        for (ActivityController<?> c : started) {
            // Drives each activity through the rest of its lifecycle so no started activity stays
            // alive into the next test.
            c.pause().stop().destroy();
        }
    }

    private static void idle() {
        // Runs everything queued on the main looper. Without it, callbacks posted by clicks, text
        // changes or activity startup would not have run when the next assertion reads state.
        shadowOf(getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // close can destroy it later.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    /** The intent the book list's navigator builds: new (code 1) or edit of the server's address id (code 2). */
    private Intent navigate(long editId) throws Exception {
        NewEasyBuyAddressListActivityNew list = start(NewEasyBuyAddressListActivityNew.class, new Intent());
        NewEasyBuyAddressNavigator navigator = new NewEasyBuyAddressNavigator();
        // The tag list handed to the navigator comes from the same server call that easyList
        // reads, so the editor sees the server's current tags.
        JSONObject settings = JSON.parseObject(AddressServer.get().handle("easyBuyGetAddress", "{}"));
        ArrayList<AddressTagInfo> tags = new ArrayList<>(JSON.parseArray(settings.getString("addressTagList"), AddressTagInfo.class));
        if (editId == 0) {
            navigator.goToNewAddressActivity(list, false, true, tags, "设为默认地址", "下单时会优先使用该地址", null, true, true);
        } else {
            // The edit path is given the decrypted record from book, matching what the list would
            // pass, so the editor shows plain text such as 赵敏 for id 2002.
            NewEasyBuyAddress address = JSON.toJavaObject(book(editId), NewEasyBuyAddress.class);
            NewAddressIntentParameter parameter = new NewAddressIntentParameter();
            parameter.setUserInfoCommon(address);
            navigator.goToEditAddressActivity(list, true, address, parameter, false, tags, "设为默认地址", "");
        }
        // Takes the intent the navigator just started on the list activity. The assertion pins the
        // request code: 1 for a new address (editId 0), 2 for an edit.
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(editId == 0 ? 1 : 2, next.requestCode);
        return next.intent;
    }

    private EditNewEasyBuyAddressActivity open(long editId) throws Exception {
        return start(EditNewEasyBuyAddressActivity.class, navigate(editId));
    }

    // ---------------------------------------------------------------- server state

    private static JSONArray easyList() throws Exception {
        return JSON.parseObject(AddressServer.get().handle("easyBuyGetAddress", "{}")).getJSONArray("addressList");
    }

    private static String dec(String s) throws Exception {
        // Null and empty values come back unchanged. Any other value is taken as 3DES-ECB
        // ciphertext and decrypted with the shared key.
        return s == null || s.isEmpty() ? s : DesCommonUtils.decryptThreeDESECB(s, DesCommonUtils.key);
    }

    /** The server's easy-buy address with this id, decoded as the list decodes it. */
    private static JSONObject book(long id) throws Exception {
        // easyList parses the server's reply afresh on every call, so the decoding below only
        // changes this local copy and never the stored record.
        for (Object o : easyList()) {
            JSONObject j = (JSONObject) o;
            if (j.getLongValue("id") == id) {
                for (String k : new String[]{"name", "addressDetail", "fullAddress", "email"}) {
                    j.put(k, dec(j.getString(k)));
                }
                // mobileReal is decoded separately from the text fields above; the raw mobile
                // field is left as it is.
                j.put("mobileReal", dec(j.getString("mobileReal")));
                return j;
            }
        }
        // Null means the id is no longer stored, which the delete tests assert directly.
        return null;
    }

    private static JSONObject newest() throws Exception {
        // Starts at 0 and keeps the largest id. For ids 2001, 2002 and 3000 it picks 3000. An
        // empty list gives book(0), which returns null unless an address has id 0.
        long max = 0;
        for (Object o : easyList()) {
            max = Math.max(max, ((JSONObject) o).getLongValue("id"));
        }
        return book(max);
    }

    // ---------------------------------------------------------------- user actions

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** B1: opens the region picker and taps the rows by name. */
    private static void pickRegion(NewAddressBaseActivityNew<?, ?> a, String... names) {
        click(a, R.id.order_receiver_region_layout);
        // The region click must have created the selector view on the activity; otherwise no rows
        // can be tapped.
        assertNotNull("selector shown", a.addressSelectView);
        for (String name : names) {
            // The list is looked up again for every name, so each search sees the rows shown after
            // the previous tap moved to the next level.
            ViewGroup list = a.addressSelectView.findViewById(com.weltetia.common.R.id.jd_address_select_list);
            View row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                // Only TextView children whose text equals the name qualify. If several match, the
                // last one wins.
                if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
                    row = v;
                }
            }
            assertNotNull("row " + name, row);
            row.performClick();
            idle();
        }
    }

    /** Name, mobile, region (玄武区/玄武门街道 of Nanjing) and a detail. */
    private static void fill(EditNewEasyBuyAddressActivity a, String detail) {
        type(a, R.id.order_receiver_name_content, "测试人");
        type(a, R.id.order_receiver_mobile_content, "13800001111");
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        type(a, R.id.customer_addr_content, detail);
    }

    private static void save(Activity a) {
        click(a, R.id.comfirm_addr);
    }

    private static JDDialog dialog() {
        // Assumes the most recent dialog is a JDDialog. Another dialog type would fail the cast
        // here instead of the null check.
        JDDialog d = (JDDialog) ShadowDialog.getLatestDialog();
        assertNotNull("dialog shown", d);
        assertTrue(d.isShowing());
        return d;
    }

    /** N3: title "delete", then the dialog's right button. */
    private static void deleteAndConfirm(EditNewEasyBuyAddressActivity a) {
        // The delete action sits in the title bar's right-hand view, not in the activity's own
        // layout.
        tap(a.titleBar.findViewById(com.weltetia.common.R.id.jd_theme_title_right));
        tap(dialog().negButton);
    }

    private static void tap(View button) {
        button.performClick();
        idle();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void n1_newAddressIsSavedAndReturnsOk() throws Exception {
        // Counted before opening so the check after saving proves exactly one record was added.
        int before = easyList().size();
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "北京东路1号");
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // A plain new address gets the add_succeed toast. n4 shows that choosing easy-buy options
        // gives add_succeed2 instead.
        assertEquals(a.getString(R.string.new_easy_buy_address_message_add_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, easyList().size());
        JSONObject saved = newest();
        assertEquals("测试人", saved.getString("name"));
        assertEquals("北京东路1号", saved.getString("addressDetail"));
        assertEquals("玄武门街道", saved.getString("townName"));
    }

    @Test
    public void n1_editedAddressIsUpdated() throws Exception {
        int before = easyList().size();
        EditNewEasyBuyAddressActivity a = open(2002);
        assertEquals("赵敏", ((TextView) a.findViewById(R.id.order_receiver_name_content)).getText().toString());
        type(a, R.id.order_receiver_name_content, "赵敏敏");
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // An edit keeps the count unchanged and leaves untouched fields, such as the detail
        // 中山东路188号, as they were.
        assertEquals(before, easyList().size());
        assertEquals("赵敏敏", book(2002).getString("name"));
        assertEquals("中山东路188号", book(2002).getString("addressDetail"));
    }

    @Test
    public void n2_regionMismatchAcceptedResendsServersRegion() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        // The detail names 鼓楼区 while the picked county is 玄武区. The server answers with a dialog
        // instead of saving, which is why the count is still 3 before a button is tapped.
        fill(a, "鼓楼区湖南路1号");
        save(a);
        assertEquals(3, easyList().size());
        // The negative button accepts the region the server proposes, so the stored county becomes
        // 鼓楼区.
        tap(dialog().negButton);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("鼓楼区", newest().getString("countyName"));
    }

    @Test
    public void n2_regionMismatchDeclinedKeepsTypedRegion() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "鼓楼区湖南路1号");
        save(a);
        // The positive button keeps the typed region, so the stored county stays 玄武区.
        tap(dialog().posButton);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("玄武区", newest().getString("countyName"));
    }

    @Test
    public void n3_deleteAfterConfirm() throws Exception {
        EditNewEasyBuyAddressActivity a = open(2002);
        deleteAndConfirm(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // Deleting 2002 takes the seeded three addresses down to two.
        assertEquals(2, easyList().size());
        assertEquals(null, book(2002));
    }

    @Test
    public void n4_easyBuyPanelChoicesReachTheSavedAddress() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "北京东路1号");
        click(a, R.id.common_addr_user_easybuy);
        assertEquals(View.VISIBLE, a.findViewById(R.id.common_addr_user_easybuy_layout).getVisibility());
        // Pay-offline is stored as paymentId 1. order_jump sets isDefaultFirst on the new address
        // and clears it on 2001, as the next assertions show.
        click(a, R.id.rb_addr_easybuy_payoffline);
        click(a, R.id.rb_addr_easybuy_order_jump);
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.new_easy_buy_address_message_add_succeed2), ShadowToast.getTextOfLatestToast());
        JSONObject saved = newest();
        assertEquals(1, saved.getIntValue("paymentId"));
        assertTrue(saved.getBooleanValue("isDefaultFirst"));
        assertFalse(book(2001).getBooleanValue("isDefaultFirst"));
        // checkGoOrder is asked directly and must report true once a default-first address with
        // order jump exists.
        assertTrue(JSON.parseObject(AddressServer.get().handle("easyBuy", "{\"action\":\"checkGoOrder\"}")).getBooleanValue("result"));
    }

    @Test
    public void n4_collapsedPanelSavesPlainAddress() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "北京东路1号");
        click(a, R.id.common_addr_user_easybuy);
        click(a, R.id.rb_addr_easybuy_payoffline);
        // Collapsing the panel again discards its choices: paymentId 0, no default-first, and 2001
        // keeps its flag.
        click(a, R.id.common_addr_user_easybuy);
        save(a);
        JSONObject saved = newest();
        assertEquals(0, saved.getIntValue("paymentId"));
        assertFalse(saved.getBooleanValue("isDefaultFirst"));
        assertTrue(book(2001).getBooleanValue("isDefaultFirst"));
    }

    @Test
    public void n5_pickupSiteChosenOnTheMapIsShownAndSaved() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "北京东路1号");
        click(a, R.id.common_addr_user_easybuy);
        click(a, R.id.rb_addr_easybuy_shipment_pack);
        assertEquals(View.VISIBLE, a.findViewById(R.id.common_addr_user_easybuy_ziti).getVisibility());
        click(a, R.id.common_addr_user_easybuy_ziti);
        ShadowActivity.IntentForResult map = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("pickup map started", map);
        // The pickup map is started with request code 2, and its intent carries the picked
        // region's ids and the province and city names joined, 江苏南京市.
        assertEquals(2, map.requestCode);
        assertEquals(SelfPickMapActivity.class.getName(), map.intent.getComponent().getClassName());
        SelfUserAddress where = map.intent.getParcelableExtra("UserAddressInfo");
        assertEquals(1, where.idProvince);
        assertEquals(1111, where.idTown);
        assertEquals("江苏南京市", where.where);
        SelfUserAddress site = new SelfUserAddress();
        site.id = site.pickId = 501;
        site.pickName = "南京玄武自提点";
        // Delivers the map's result as if the user chose site 501. The editor must show its name
        // and store its pickId.
        shadowOf(a).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("UserAddressInfo", site));
        idle();
        assertEquals("南京玄武自提点", ((TextView) a.findViewById(R.id.customer_addr_easybuy_ziti)).getText().toString());
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(501, newest().getIntValue("pickId"));
    }

    @Test
    public void n5_pickupSiteNeedsARegion() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        click(a, R.id.common_addr_user_easybuy);
        click(a, R.id.rb_addr_easybuy_shipment_pack);
        click(a, R.id.common_addr_user_easybuy_ziti);
        assertEquals(a.getString(R.string.address_select_region_label), ShadowToast.getTextOfLatestToast());
        // Without a region the editor only toasts and starts no map activity.
        assertEquals(null, shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void n6_uncheckingDefaultFirstReachesTheSavedAddress() throws Exception {
        EditNewEasyBuyAddressActivity a = open(2001);
        CheckBox box = a.findViewById(R.id.checkbox_new_easy_buy_address_defalut);
        assertTrue(box.isShown());
        assertTrue(box.isChecked());
        tap(box);
        // Unchecking default-first on 2001 hides the go-order layout, while the checkbox itself
        // stays visible.
        assertEquals(View.GONE, a.findViewById(R.id.layout_new_easy_buy_address_go_order).getVisibility());
        assertTrue(box.isShown());
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(book(2001).getBooleanValue("isDefaultFirst"));
    }

    @Test
    public void n6_foldingThePanelKeepsTheDefaultFirstBox() throws Exception {
        EditNewEasyBuyAddressActivity a = open(2002);
        CheckBox box = a.findViewById(R.id.checkbox_new_easy_buy_address_defalut);
        click(a, R.id.common_addr_user_easybuy);
        assertFalse(box.isChecked());
        tap(box);
        // Folding the panel after ticking the box must not undo it: 2002 is saved as
        // default-first.
        click(a, R.id.common_addr_user_easybuy);
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(book(2002).getBooleanValue("isDefaultFirst"));
    }

    @Test
    public void n7_defaultBoxOnANewAddress() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "北京东路1号");
        CheckBox box = a.findViewById(R.id.checkbox_commom_addr_receiver_defalut);
        assertTrue(box.isShown());
        assertFalse(box.isChecked());
        tap(box);
        save(a);
        assertTrue(newest().getBooleanValue("isDefaultAddr"));
        // Marking one address default clears the flag on 2001, for a new address here and for an
        // edited one in the next test.
        assertFalse(book(2001).getBooleanValue("isDefaultAddr"));
    }

    @Test
    public void n7_defaultBoxOnAnEditedAddress() throws Exception {
        EditNewEasyBuyAddressActivity a = open(2002);
        tap(a.findViewById(R.id.checkbox_commom_addr_receiver_defalut));
        save(a);
        assertTrue(book(2002).getBooleanValue("isDefaultAddr"));
        assertFalse(book(2001).getBooleanValue("isDefaultAddr"));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Each check in turn toasts, keeps the page open and sends nothing. */
    private void assertRefused(EditNewEasyBuyAddressActivity a, int message) throws Exception {
        // Each refused save must leave all three seeded addresses in place, proving nothing
        // reached the server.
        save(a);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(3, easyList().size());
    }

    @Test
    public void n1_domesticChecksInOrder() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        assertRefused(a, R.string.new_easy_buy_address_check_input_name);
        type(a, R.id.order_receiver_name_content, "测试人");
        // A ten-digit mobile is rejected as illegal; the eleven-digit 13800001111 passes. The
        // checks run name, mobile, region, detail, then pickup site.
        type(a, R.id.order_receiver_mobile_content, "1380000111");
        assertRefused(a, R.string.new_easy_buy_address_check_input_mobile_illegal);
        type(a, R.id.order_receiver_mobile_content, "13800001111");
        assertRefused(a, R.string.new_easy_buy_address_check_input_areas_content);
        pickRegion(a, "江苏", "南京市", "玄武区", "玄武门街道");
        assertRefused(a, R.string.new_easy_buy_address_check_input_address_detail);
        type(a, R.id.customer_addr_content, "北京东路1号");
        click(a, R.id.common_addr_user_easybuy);
        click(a, R.id.rb_addr_easybuy_shipment_pack);
        // Choosing shipment-pack without a pickup site is the last domestic check that refuses the
        // save.
        assertRefused(a, R.string.new_easy_buy_address_check_input_pick_not_select);
    }

    @Test
    public void n1_overseasNeedsEmailAndZip() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        type(a, R.id.order_receiver_name_content, "陈大文");
        type(a, R.id.order_receiver_mobile_content, "91234567");
        // The Hong Kong path has three levels and no street level. It reveals the email field and
        // requires email, then zip, before saving.
        pickRegion(a, "香港", "香港岛", "中西区");
        type(a, R.id.customer_addr_content, "皇后大道中1号");
        assertRefused(a, R.string.new_easy_buy_address_check_input_address_email);
        assertTrue(a.findViewById(R.id.address_input_other_email_edit_text).isShown());
        type(a, R.id.address_input_other_email_edit_text, "chan@example.com");
        assertRefused(a, R.string.new_easy_buy_address_check_input_address_zip);
        type(a, R.id.address_input_other_post_code_edit_text, "999077");
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("中西区", newest().getString("countyName"));
        assertEquals("chan@example.com", newest().getString("email"));
    }

    @Test
    public void n1_serverRefusalToastsItsMessageAndKeepsThePage() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Inserts two more addresses straight into the server, with mobiles 13800002220 and
            // 13800002221 encrypted as the server stores them. This takes the count from 3 to 5,
            // the limit the refusal toast names.
            AddressServer.get().handle("easyBuyInsertAddress", "{\"address\":{\"name\":\"甲\",\"mobile\":\""
                    + DesCommonUtils.encryptThreeDESECB("1380000222" + i, DesCommonUtils.key)
                    + "\",\"provinceId\":1,\"cityId\":11,\"countyId\":111,\"townId\":1111,\"addressDetail\":\"x\"}}");
        }
        assertEquals(5, easyList().size());
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "北京东路1号");
        save(a);
        // The server's own refusal text is shown as the toast, the page stays open and the count
        // stays 5.
        assertEquals("收货地址数量已达上限（5个）", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(5, easyList().size());
    }

    @Test
    public void n1_networkFailureKeepsThePageAndALaterSaveWorks() throws Exception {
        EditNewEasyBuyAddressActivity a = open(0);
        fill(a, "北京东路1号");
        // Only the next insert fails. The count stays 3, and a later save with the same form
        // succeeds.
        AddressServer.get().failNext("easyBuyInsertAddress");
        save(a);
        assertFalse(a.isFinishing());
        assertEquals(3, easyList().size());
        // Advances the looper clock two seconds so any delayed work posted after the failed save
        // runs before the retry.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        save(a);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(4, easyList().size());
    }

    @Test
    public void n3_failedDeleteToastsAndKeepsThePage() throws Exception {
        EditNewEasyBuyAddressActivity a = open(2002);
        AddressServer.get().failNext("easyBuyDeleteAddress");
        deleteAndConfirm(a);
        assertEquals(a.getString(R.string.edit_order_address_message_delete_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNotNull(book(2002));
        // Removes 2002 on the server behind the editor's back. The second delete from the page
        // then also ends in the failure toast and the page stays open.
        AddressServer.get().handle("easyBuyDeleteAddress", "{\"action\":\"deleteAddress\",\"address\":{\"id\":2002}}");
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        deleteAndConfirm(a);
        assertEquals(a.getString(R.string.edit_order_address_message_delete_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
