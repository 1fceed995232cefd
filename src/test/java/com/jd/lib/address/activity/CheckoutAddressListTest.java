/*
 * Exercises the checkout's address list screen, opened with an AddressInfo4 order parameter whose
 * cart holds sku 100003, against the freshly reset stub server. list() measures and lays out the
 * RecyclerView by hand so its rows exist as children. Rows then follow adapter order: three home
 * addresses (type 0), a self-pickup row (type 1) and a recommended pickup row (type 2). Tests tap,
 * long-press or click row parts, then check dialogs, toasts, started intents, the server book, and
 * the 1000 result with its UserInfo extra. Results from child screens are fed back with
 * receiveResult.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressInfo4;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.ui.JDDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checkout's address choice (jobs F1–F9). Seeded book (server order): 张伟 1001 (default), 王芳 1003,
 * 李娜 1002, then pickup 501 (self row, usable) and 502 (recommended row; sku 100003 not supported there).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressListTest {

    /**
     * Activities here are opened through screens.open with a class and an intent.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Restores the seeded five-row book before each test.
        AddressServer.get().reset();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Opened as the checkout opens it: the order param (sku 100003 in the cart) and the encode flag. */
    private EditOrderAddressListFloorActivity open() {
        AddressInfo4 param = new AddressInfo4();
        // The cart's skus as a JSON array string; 100003 is the sku the recommended pickup site
        // cannot take.
        param.pickAddressSkus = "[100003]";
        // transferJson is passed on unchanged to the pickup contact editor, which f6 checks as
        // "{}".
        param.transferJson = "{}";
        param.addTransferJson = "{}";
        // Payment id 4 is forwarded to the pickup map as IdPaymentType, which f7 checks.
        param.paymentId = 4;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditOrderAddressListFloorActivity.class);
        intent.putExtra("orderParam", param);
        intent.putExtra("supportAllEncode", true);
        EditOrderAddressListFloorActivity a = screens.open(EditOrderAddressListFloorActivity.class, intent);
        idle();
        return a;
    }

    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.listview_modify_order_address_list);
        // The width is exactly 1080 and the height at most 20000, so all five rows are laid out at
        // once. getChildAt(position) matches the adapter position only because no row is scrolled
        // off.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View row(Activity a, int position) {
        // Lays the list out again on every call, so rows reflect the data after any reload.
        return list(a).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JDDialog latestDialog() {
        JDDialog d = (JDDialog) ShadowDialog.getLatestDialog();
        // Catches a missing dialog with a clear message before a button is used.
        assertNotNull("a dialog", d);
        return d;
    }

    private static JSONArray serverBook() throws Exception {
        // The same request the screen makes, giving the book as the server now holds it.
        return JSON.parseObject(AddressServer.get().handle("getAddressByPin", "{}")).getJSONArray("addressList");
    }

    @Test
    public void f1_listsAddressesAndPickupPointsDecoded() {
        EditOrderAddressListFloorActivity a = open();
        RecyclerView list = list(a);
        // Three addresses plus two pickup points.
        assertEquals(5, list.getAdapter().getItemCount());
        // View types: 0 for an address, 1 for the usable pickup row, 2 for the recommended one.
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(3));
        assertEquals(2, list.getAdapter().getItemViewType(4));
        assertEquals(a.getString(R.string.modify_order_address_list_title), text(a.findViewById(R.id.modify_order_address_list_title), com.weltetia.common.R.id.jd_theme_title_text));
        View first = row(a, 0);
        assertEquals(a.getWindow().getDecorView().getWidth(), first.getWidth()); // rows span the screen
        assertEquals("张伟", text(first, R.id.orderNormalAddressListItemName));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", text(first, R.id.orderNormalAddressListItemPhone));
        // The row may show other text ahead of the street part, so only the end is checked.
        assertTrue(text(first, R.id.orderNormalAddressListItemDetail).endsWith("玄武巷1号3栋201"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.orderNormalAddressListItemDefaultTag).getVisibility());
        // Only the default address shows the default tag.
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.orderNormalAddressListItemDefaultTag).getVisibility());
        View self = row(a, 3);
        assertEquals("南京玄武自提点", text(self, R.id.orderSelfAddressPickName));
        assertTrue(text(self, R.id.orderSeflAddressListItemAddress).endsWith("玄武巷8号"));
        View recommended = row(a, 4);
        assertEquals("南京湖南路自提柜", text(recommended, R.id.orderRecommendSelfAddressPickName));
        // The notice shows because sku 100003 in the cart is not supported at this site.
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.orderRecommendSelfAddressListItemItemNotSupportLayout).getVisibility());
        assertEquals("部分商品不支持在该自提点自提", text(recommended, R.id.orderRecommendSelfAddressListItemNotSupportText));
    }

    @Test
    public void f1_failedLoadShowsBlankPageWhoseButtonReloads() {
        // Only the first list load fails; the reload from the blank page succeeds.
        AddressServer.get().failNext("getAddressByPin");
        EditOrderAddressListFloorActivity a = open();
        View button = a.findViewById(R.id.fill_order_update_button);
        assertNotNull("blank page shown", button);
        assertTrue(button.isShown());
        // Nothing was loaded, so the adapter is empty behind the blank page.
        assertEquals(0, list(a).getAdapter().getItemCount());
        button.performClick();
        idle();
        assertFalse(button.isShown());
        // The reload fills the list with all five rows.
        assertEquals(5, list(a).getAdapter().getItemCount());
    }

    @Test
    public void f2_tapRowReturnsItToTheCheckout() {
        EditOrderAddressListFloorActivity a = open();
        row(a, 4).performClick(); // a pickup point that cannot take the cart: not chosen
        assertFalse(a.isFinishing());
        // In server order, row 1 is address 1003.
        row(a, 1).performClick();
        ShadowActivity sa = shadowOf(a);
        // 1000 with a UserInfo extra is how the chosen address goes back to the checkout.
        assertEquals(1000, sa.getResultCode());
        UserAddress chosen = ((UserInfo) sa.getResultIntent().getParcelableExtra("UserInfo")).getUserAddress();
        assertEquals(1003, chosen.id);
        assertEquals("王芳", chosen.name);
        assertTrue(a.isFinishing());
    }

    @Test
    public void f3_longPressLeftSetsDefaultAndReloads() throws Exception {
        EditOrderAddressListFloorActivity a = open();
        row(a, 2).performLongClick(); // 李娜 1002
        // posButton in the long-press dialog sets the address as default and reloads the list.
        latestDialog().posButton.performClick();
        idle();
        assertEquals(a.getString(R.string.fill_order_operation_sucess), ShadowToast.getTextOfLatestToast());
        // The server moves the new default to the top of the book.
        assertEquals(1002L, serverBook().getJSONObject(0).getLongValue("id"));
        View first = row(a, 0);
        assertEquals("李娜", text(first, R.id.orderNormalAddressListItemName));
        assertEquals(View.VISIBLE, first.findViewById(R.id.orderNormalAddressListItemDefaultTag).getVisibility());
        // The former default lost its tag on reload.
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.orderNormalAddressListItemDefaultTag).getVisibility());
    }

    @Test
    public void f4_longPressRightDeletesAddress() throws Exception {
        EditOrderAddressListFloorActivity a = open();
        row(a, 1).performLongClick(); // 王芳 1003
        // negButton in the same long-press dialog deletes the address.
        latestDialog().negButton.performClick();
        idle();
        assertEquals(a.getString(R.string.edit_order_address_message_delete_succeed), ShadowToast.getTextOfLatestToast());
        // Three seeded addresses minus one.
        assertEquals(2, serverBook().size());
        // Five rows minus the deleted one, so the list reloaded after the delete.
        assertEquals(4, list(a).getAdapter().getItemCount());
        // The next address moves up into the deleted row's position.
        assertEquals("李娜", text(row(a, 1), R.id.orderNormalAddressListItemName));
    }

    @Test
    public void f5_rowEditOpensEditorWithThatAddress() {
        EditOrderAddressListFloorActivity a = open();
        // The edit area inside the row, not the row itself, opens the editor.
        row(a, 1).findViewById(R.id.orderNormalAddressListItemEditLayout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Request code 1 is used for the address editor, both for edit and for create.
        assertEquals(1, started.requestCode);
        assertEquals(EditOrderAddressActivityNew.class.getName(), started.intent.getComponent().getClassName());
        // PageType 2 opens the editor on an existing address; the create button sends 1.
        assertEquals(2, started.intent.getIntExtra("PageType", 0));
        // the editor opened with it shows the address
        EditOrderAddressActivityNew editor = screens.open(EditOrderAddressActivityNew.class, started.intent);
        idle();
        assertEquals("王芳", editor.textOf(editor.receiverNameView));
        assertEquals("天河路208号1201室", editor.textOf(editor.detailEditText));
    }

    @Test
    public void f5_editorFromTheListOpensTheRegionSelectorAndAnEditKeepsTheTag() throws Exception {
        EditOrderAddressListFloorActivity a = open();
        row(a, 2).findViewById(R.id.orderNormalAddressListItemEditLayout).performClick(); // 李娜 1002, tag 公司
        EditOrderAddressActivityNew editor = screens.open(EditOrderAddressActivityNew.class, shadowOf(a).getNextStartedActivityForResult().intent);
        idle();
        // Opening and then dismissing the chooser leaves the region unchanged, so only the detail
        // differs when saved.
        editor.findViewById(R.id.order_receiver_region_layout).performClick();
        idle();
        assertTrue(editor.addressDialog.isShowing());
        editor.addressDialog.dismiss();
        ((TextView) editor.findViewById(R.id.customer_addr_content)).setText("北山街86号");
        editor.findViewById(R.id.comfirm_addr).performClick();
        idle();
        assertEquals(1000, shadowOf(editor).getResultCode());
        // The edit keeps 1002 at its place in the book, index 2.
        JSONObject stored = serverBook().getJSONObject(2);
        assertEquals(1002L, stored.getLongValue("id"));
        // The tag of the address is carried through the edit and saved again.
        assertEquals("公司", stored.getJSONObject("addressTagMap").getString("addressTagName"));
    }

    @Test
    public void f5_createButtonOpensNewAddressEditorAndReloadsAfterSave() throws Exception {
        EditOrderAddressListFloorActivity a = open();
        a.findViewById(R.id.button_modify_order_address_create).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(EditOrderAddressActivityNew.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("PageType", 0));
        // the editor saved (1000): the list reloads
        AddressServer.get().handle("delAddress", "{\"addressId\":\"1003\"}");
        // Result 1000 from the editor triggers a fresh load of the list.
        shadowOf(a).receiveResult(started.intent, 1000, new Intent());
        idle();
        // Five rows minus the one deleted on the server, so the list was fetched again.
        assertEquals(4, list(a).getAdapter().getItemCount());
    }

    @Test
    public void f6_pickupEditOpensContactEditor() {
        EditOrderAddressListFloorActivity a = open();
        // Row 3 is the usable pickup point; its edit area opens a contact editor instead of the
        // address editor.
        row(a, 3).findViewById(R.id.orderSelfAddressListItemEditLayout).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(EditOrderSelfAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("{}", started.intent.getStringExtra("transferJson"));
        Object self = started.intent.getExtras().get("UserAddress");
        assertTrue(self instanceof SelfUserAddress);
        // The intent carries the row's own pickup site, 501.
        assertEquals(501, ((SelfUserAddress) self).pickId);
    }

    @Test
    public void f7_morePickupSitesOpensMapAndItsChoiceIsReturned() {
        EditOrderAddressListFloorActivity a = open();
        // The more link on the recommended row opens the pickup map.
        row(a, 4).findViewById(R.id.orderRecommendSelfAddressListItemMore).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Request code 2 marks the map, which keeps its result apart from the editor's code 1.
        assertEquals(2, started.requestCode);
        assertEquals(SelfPickMapActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(4, started.intent.getIntExtra("IdPaymentType", -1));
        SelfUserAddress site = new SelfUserAddress();
        site.pickId = 504;
        site.pickName = "杭州北山自提点";
        // A RESULT_OK from the map carries the chosen site under "UserAddressInfo"; the list
        // passes it straight to the checkout.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("UserAddressInfo", site));
        assertEquals(1000, shadowOf(a).getResultCode());
        UserAddress chosen = ((UserInfo) shadowOf(a).getResultIntent().getParcelableExtra("UserInfo")).getUserAddress();
        // The returned address is the SelfUserAddress from the map, site 504, not a row from the
        // list.
        assertEquals(504, ((SelfUserAddress) chosen).pickId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void f8_unusablePickupIconListsTheProductsInADialog() {
        EditOrderAddressListFloorActivity a = open();
        // The not-supported icon opens a dialog listing the cart items the site cannot take.
        row(a, 4).findViewById(R.id.orderRecommendSelfAddressListItemNotSupportIcon).performClick();
        idle();
        JDDialog d = latestDialog();
        assertTrue(d.isShowing());
        ListView products = null;
        // Searches the dialog's whole view tree; if there are several ListViews, the last one
        // found is kept.
        for (View v : views(d.getWindow().getDecorView())) {
            if (v instanceof ListView) products = (ListView) v;
        }
        assertNotNull(products);
        ListAdapter adapter = products.getAdapter();
        // Only one cart item, sku 100003, is unsupported there.
        assertEquals(1, adapter.getCount());
        // Builds the item view straight from the adapter, because a dialog's list is not laid out
        // in this test.
        View item = adapter.getView(0, null, products);
        assertEquals("32英寸显示器", text(item, R.id.self_product_item_name));
        d.posButton.performClick();
        assertFalse(d.isShowing());
    }

    /**
     * Depth-first and root first: every view under root, root included.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) all.addAll(views(g.getChildAt(i)));
        }
        return all;
    }

    @Test
    public void f9_defaultRefusedShowsDialogThatCloses() throws Exception {
        EditOrderAddressListFloorActivity a = open();
        AddressServer.get().handle("delAddress", "{\"addressId\":\"1002\"}"); // gone meanwhile
        // The list was not reloaded, so row 2 still shows 1002, which the server no longer has.
        row(a, 2).performLongClick();
        latestDialog().posButton.performClick();
        idle();
        JDDialog failure = latestDialog();
        assertTrue(failure.isShowing());
        // The dialog shows the server's refusal message.
        assertEquals("该地址不存在或已被删除", ((TextView) failure.findViewById(com.weltetia.common.R.id.jd_dialog_message)).getText().toString());
        failure.posButton.performClick();
        assertFalse(failure.isShowing());
        // The refusal left the default unchanged at 1001.
        assertEquals(1001L, serverBook().getJSONObject(0).getLongValue("id"));
    }
}
