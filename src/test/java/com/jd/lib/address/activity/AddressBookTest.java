/*
 * Drives the address book screen under Robolectric against the AddressServer, which each test
 * resets to the three seeded addresses. Tests open the screen through the Screens rule and lay out
 * the RecyclerView so its rows exist. They press buttons and dialog choices, then check the rows,
 * toasts, dialogs, started intents and the server's own list, read back through handle. Failure
 * cases use failNext on a server call, or change the server behind the screen's back so its next
 * request is refused.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.lib.address.R;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.ui.JDDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.AddressServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book screen (jobs L1–L6). */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void seed() {
        // Every test counts on the three seeded rows, so the server is reset before each one.
        AddressServer.get().reset();
    }

    private NewEasyBuyAddressListActivityNew open() {
        NewEasyBuyAddressListActivityNew activity = screens.open(NewEasyBuyAddressListActivityNew.class, null);
        // Runs the work posted while the screen opened, so the first load shows before any check.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(NewEasyBuyAddressListActivityNew activity) {
        RecyclerView list = activity.findViewById(R.id.listview_new_easy_buy_address_list);
        // RecyclerView creates its row views only during layout, so the list is measured 1080 wide
        // and at most 4000 tall and laid out before getChildAt is used. Each call lays it out
        // again, which also picks up any reload.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void l1_showsOneRowPerSeededAddress() {
        NewEasyBuyAddressListActivityNew activity = open();
        RecyclerView list = list(activity);
        // On screen, row 1 holds id 2003 and row 2 holds id 2002, as the later tests show.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.textview_new_easy_buy_address_list_item_name);
        assertEquals("张伟", name.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_new_easy_buy_address_no_data).getVisibility());
    }

    @Test
    public void l1_emptyBookShowsNoDataView() throws Exception {
        // Deleting ids 2001 to 2003 on the server before opening leaves an empty book.
        for (long id = 2001; id <= 2003; id++) {
            AddressServer.get().handle("easyBuyDeleteAddress", "{\"action\":\"deleteAddress\",\"address\":{\"id\":" + id + "}}");
        }
        NewEasyBuyAddressListActivityNew activity = open();
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.layout_new_easy_buy_address_no_data).getVisibility() == View.VISIBLE);
    }

    private static String nameAt(NewEasyBuyAddressListActivityNew activity, int row) {
        return ((TextView) list(activity).getChildAt(row).findViewById(R.id.textview_new_easy_buy_address_list_item_name)).getText().toString();
    }

    /** Long-presses a row and clicks the left (set default) or right (delete) button of its dialog. */
    private static void longPressAndChoose(NewEasyBuyAddressListActivityNew activity, int row, boolean left) {
        list(activity).getChildAt(row).performLongClick();
        // The dialog is taken as the latest one shown; the looper is idled after the click so the
        // request and any reload finish before the caller checks.
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        (left ? dialog.posButton : dialog.negButton).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static JSONArray serverList() throws Exception {
        return JSON.parseObject(AddressServer.get().handle("easyBuyGetAddress", "{}")).getJSONArray("addressList");
    }

    /** Saves one more address in the server's easy-buy book, in the region of a seeded one. */
    private static void addOnServer(String name) throws Exception {
        // The four region ids are copied from the first address on the server so the new one lands
        // in a region the server already holds; the mobile number is encrypted with DesCommonUtils
        // before it is sent.
        JSONObject seeded = serverList().getJSONObject(0);
        JSONObject a = new JSONObject();
        for (String key : new String[]{"provinceId", "cityId", "countyId", "townId"}) {
            a.put(key, seeded.get(key));
        }
        a.put("name", name);
        a.put("addressDetail", "新街口100号");
        a.put("mobile", DesCommonUtils.encryptThreeDESECB("13800000009", DesCommonUtils.key));
        JSONObject body = new JSONObject();
        body.put("supportAllEncode", false);
        body.put("address", a);
        // Fails the test at once if the server does not answer Flag true.
        assertTrue(JSON.parseObject(AddressServer.get().handle("easyBuyInsertAddress", body.toJSONString())).getBooleanValue("Flag"));
    }

    @Test
    public void l2_failedLoadShowsBlankPageWhoseButtonReloads() {
        // Only the next easyBuyGetAddress call fails, so the reload after the button click
        // succeeds.
        AddressServer.get().failNext("easyBuyGetAddress");
        NewEasyBuyAddressListActivityNew activity = open();
        View button = activity.findViewById(R.id.fill_order_update_button);
        // The blank page is taken as the parent of its reload button, and it must sit below the
        // title bar.
        View page = (View) button.getParent();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(R.id.new_easy_buy_address_list_title, ((RelativeLayout.LayoutParams) page.getLayoutParams()).getRule(RelativeLayout.BELOW));
        assertEquals(0, list(activity).getAdapter().getItemCount());

        button.performClick();
        shadowOf(getMainLooper()).idle();
        // After the reload the blank page is gone and the three rows are back.
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(3, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void l3_addButtonsOpenAddressPageForNewAddress() {
        NewEasyBuyAddressListActivityNew activity = open();
        ShadowActivity shadow = shadowOf(activity);
        for (int id : new int[]{R.id.button_new_easy_buy_address_new, R.id.button_new_easy_buy_address_create}) {
            activity.findViewById(id).performClick();
            // Each call takes the next recorded start, so the second pass checks the second
            // button's intent: request code 1, PageType 1, pageSource 2 and hasSetDefaultAddress
            // true.
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(1, started.requestCode);
            assertEquals(EditAddressActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(1, started.intent.getIntExtra("PageType", 0));
            assertEquals(2, started.intent.getIntExtra("pageSource", 0));
            assertTrue(started.intent.getBooleanExtra("hasSetDefaultAddress", false));
        }
    }

    @Test
    public void l3_atAddressLimitToastsLimitAndRestsButtonTwoSeconds() throws Exception {
        // Three seeded addresses plus two added ones make five, the limit quoted in the toast.
        addOnServer("孙丽");
        addOnServer("周强");
        NewEasyBuyAddressListActivityNew activity = open();
        View button = activity.findViewById(R.id.button_new_easy_buy_address_new);
        button.performClick();
        assertEquals(activity.getString(com.weltetia.common.R.string.new_easy_buy_address_limit_message, 5), ShadowToast.getTextOfLatestToast());
        // No add page is started at the limit.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The button rests for two seconds: it is still not clickable after 1900 ms, and clickable
        // again once another 200 ms have passed, at 2100 ms.
        assertFalse(button.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(button.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(button.isClickable());
    }

    @Test
    public void l4_editAreaOpensAddressPageWithThatAddress() {
        NewEasyBuyAddressListActivityNew activity = open();
        // The edit area of row 1 starts the address page for result with request code 2, PageType
        // 2 and the address of id 2003 as UserAddress.
        list(activity).getChildAt(1).findViewById(R.id.layout_new_easy_buy_address_list_edit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals(EditAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.intent.getIntExtra("PageType", 0));
        NewEasyBuyAddress address = started.intent.getParcelableExtra("UserAddress");
        assertEquals(2003L, address.getId());
        assertEquals("陈杰", address.name);
    }

    @Test
    public void resultOkFromAddressPageReloadsList() throws Exception {
        NewEasyBuyAddressListActivityNew activity = open();
        list(activity).getChildAt(1).findViewById(R.id.layout_new_easy_buy_address_list_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Added only after the intent was captured, so a fourth row can appear only if RESULT_OK
        // makes the screen reload.
        addOnServer("孙丽");
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(4, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void otherResultFromAddressPageKeepsList() throws Exception {
        NewEasyBuyAddressListActivityNew activity = open();
        activity.findViewById(R.id.button_new_easy_buy_address_new).performClick();
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        addOnServer("孙丽");
        // A cancelled result must not reload: the server holds four addresses but the list keeps
        // three.
        shadowOf(activity).receiveResult(add, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void l5_setDefaultToastsAndReloadedListShowsNewDefault() throws Exception {
        NewEasyBuyAddressListActivityNew activity = open();
        assertEquals("赵敏", nameAt(activity, 2));
        // The left button on row 2 sets that address as the default.
        longPressAndChoose(activity, 2, true);
        assertEquals(activity.getString(R.string.fill_order_operation_sucess), ShadowToast.getTextOfLatestToast());
        // The reload moves the new default to row 0 with its default tag shown. The tag on row 1
        // is hidden, and the server lists id 2002 first, flagged as default.
        assertEquals("赵敏", nameAt(activity, 0));
        TextView tag = list(activity).getChildAt(0).findViewById(R.id.textview_new_easy_buy_address_list_item_default_tag);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals(View.GONE, list(activity).getChildAt(1).findViewById(R.id.textview_new_easy_buy_address_list_item_default_tag).getVisibility());
        assertEquals(2002L, serverList().getJSONObject(0).getLongValue("id"));
        assertTrue(serverList().getJSONObject(0).getBooleanValue("isDefaultAddr"));
    }

    @Test
    public void l5_refusedSetDefaultShowsServerMessageInDialog() throws Exception {
        NewEasyBuyAddressListActivityNew activity = open();
        // the row was removed elsewhere after the list was loaded: the server refuses with Flag false
        AddressServer.get().handle("easyBuyDeleteAddress", "{\"action\":\"deleteAddress\",\"address\":{\"id\":2002}}");
        // Cleared so the null check below cannot see a toast from earlier in the test.
        ShadowToast.reset();
        longPressAndChoose(activity, 2, true);
        JDDialog dialog = (JDDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refusal shows the server's message in a dialog instead of a toast, and the list
        // keeps three rows.
        assertEquals("该地址不存在或已被删除", ((TextView) dialog.findViewById(com.weltetia.common.R.id.jd_dialog_message)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void l6_deleteRemovesRowAfterReload() throws Exception {
        NewEasyBuyAddressListActivityNew activity = open();
        assertEquals("陈杰", nameAt(activity, 1));
        // The right button on row 1 deletes it; after the reload the former row 2 moves up to row
        // 1, and the server holds two addresses.
        longPressAndChoose(activity, 1, false);
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("赵敏", nameAt(activity, 1));
        assertEquals(2, serverList().size());
    }

    @Test
    public void l6_failedDeleteToastsAndKeepsRow() throws Exception {
        NewEasyBuyAddressListActivityNew activity = open();
        String failed = activity.getString(R.string.edit_order_address_message_delete_failed);
        // failNext makes the first attempt fail. The second attempt is refused because id 2003, on
        // row 1, was already deleted on the server. Both show the same delete-failed toast, and
        // the first one leaves all three rows.
        AddressServer.get().failNext("easyBuyDeleteAddress");
        longPressAndChoose(activity, 1, false);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(activity).getAdapter().getItemCount());

        // already gone on the server: it answers result false
        AddressServer.get().handle("easyBuyDeleteAddress", "{\"action\":\"deleteAddress\",\"address\":{\"id\":2003}}");
        // Cleared so the check below sees only the toast of the second attempt.
        ShadowToast.reset();
        longPressAndChoose(activity, 1, false);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
    }
}
