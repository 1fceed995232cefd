/*
 * Lists the user's addresses and pickup points for the checkout and returns the chosen one.
 * onCreate reads the extras and wires the title, the error and no-data views, the create button
 * and the RecyclerView. It then asks the presenter for the list. The presenter answers through the
 * SelfAddressListView callbacks, which refill the addresses list that the adapter shows. The
 * editor is opened with extras built from that same list. When the editor or the pickup map
 * returns, the list reloads or the chosen site is returned at once with result 1000.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter2.ModifyOrderAddressAdapter;
import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.jd.lib.address.navigator.AddressNavigator;
import com.jd.lib.address.presenter.EditAddressListPresenter;
import com.jd.lib.address.util.AddressEncryptUtil;
import com.jd.lib.address.view.FillOrderBlankPage;
import com.jd.lib.address.view2.SelfAddressListView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;
import com.weltetia.common.entity.settlement.NewAddressIntentParameter;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.ui.JDListDialog;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.sdk.jdtoast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The checkout's address choice: the user's addresses and pickup points from getAddressByPin.
 * Tapping a row returns it to the checkout (result 1000, extra "UserInfo"); a long press sets the
 * default or deletes; rows and the create button open the address editor.
 * Intent extras: "orderParam" (AddressInfo4) and "supportAllEncode".
 */
public class EditOrderAddressListFloorActivity extends SettlementMvpBaseActivity<EditAddressListPresenter, AddressNavigator>
        implements SelfAddressListView {

    /**
     * The checkout's order data, sent with every list request; never null after onCreate.
     */
    AddressInfo4 orderParam;
    /**
     * Starts from the intent extra and is replaced by each loaded list's supportAllEncode; it is
     * passed to the editor as isSupportEncode.
     */
    boolean supportAllEncode;
    /** The load-error page with its reload button. */
    StatusView statusView;
    View createAddressButton;
    JdThemeTitle titleBar;
    ModifyOrderAddressAdapter addressAdapter;
    /** Display options of the product images; null: the defaults. */
    Object imageOptions;

    /**
     * Ordinary addresses first, then pickup points (SelfUserAddress); the adapter is built over
     * this list.
     */
    private final ArrayList<UserAddress> addresses = new ArrayList<>();
    private RecyclerView listView;
    private View noDataView;

    @Override
    protected BasePresenter createPresenter() {
        return new EditAddressListPresenter(this);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new AddressNavigator();
    }

    @Override
    protected int createLayout() {
        return R.layout.modify_order_address_list_floor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable param = getIntent().getSerializableExtra("orderParam");
        // A missing or wrong-typed extra gives an empty AddressInfo4, so loadAddressList always
        // gets an object.
        orderParam = param instanceof AddressInfo4 ? (AddressInfo4) param : new AddressInfo4();
        supportAllEncode = getIntent().getBooleanExtra("supportAllEncode", false);

        titleBar = findViewById(R.id.modify_order_address_list_title);
        titleBar.setTitleText(R.string.modify_order_address_list_title);
        titleBar.setLeftIv1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes without setting a result here.
                finish();
            }
        });
        ThemeTitleHelper.setThemeTitleChangeListener("TRADE", new FloorThemeChangeListener(this));
        statusView = new StatusView(this, new ReloadClickListener(this));
        noDataView = findViewById(R.id.layout_modify_order_address_no_data);
        noDataView.setOnClickListener(new RefreshClickListener(this));
        createAddressButton = findViewById(R.id.button_modify_order_address_create);
        createAddressButton.setOnClickListener(new ActionClickListener(this));

        listView = findViewById(R.id.listview_modify_order_address_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new ModifyOrderAddressAdapter(this, addresses);
        addressAdapter.setCallback(new AddressSelectCallback(this));
        listView.setAdapter(addressAdapter);

        setPageId("NeworderReceiverList");
        getPresenter().loadAddressList(orderParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // a pickup site chosen on the map is the checkout's address
            Parcelable site = data == null ? null : data.getParcelableExtra("UserAddressInfo");
            // A cancel, or a returned address that is not a pickup site, leaves this list open.
            if (resultCode == Activity.RESULT_OK && site instanceof SelfUserAddress) {
                saveAddressToIntent((SelfUserAddress) site);
                setJDResult(1000);
                finish();
            }
        } else if (requestCode == 1 && (resultCode == 1000 || resultCode == -1001)) {
            // an address or pickup contact was saved (1000) or an address deleted (-1001)
            reloadAddressList();
        }
    }

    /** The create button: opens the editor for a new address. */
    void handleActionClick() {
        // The button turns unclickable at once and a runnable is posted for 1000 ms later, so a
        // quick second tap opens no second editor.
        createAddressButton.setClickable(false);
        post(new EnableClickRunnable(this), 1000);
        onClickEventWithPageId("NeworderAddress_New", "NeworderReceiverList");
        // PageType 1 opens the editor empty, for a new address.
        AddressNavigator.launchAddressPage(this, editorIntent(null, 1));
    }

    /** Opens the editor for that address. */
    void openEditAddress(UserAddress address) {
        if (address != null) {
            onClickEventWithPageId("NeworderAddress_Edit", "NeworderReceiverList");
            // PageType 2 opens the editor on this address.
            AddressNavigator.launchAddressPage(this, editorIntent(address, 2));
        }
    }

    private Intent editorIntent(UserAddress address, int pageType) {
        Intent intent = new Intent(this, EditOrderAddressActivityNew.class);
        intent.putExtra("PageType", pageType);
        intent.putExtra("isSupportEncode", supportAllEncode);
        intent.putExtra("isNewFloorCase", true);
        // Taken from the list as it is now loaded; pickup points never count as a default.
        intent.putExtra("hasSetDefaultAddress", hasDefaultAddress());
        if (address != null) {
            intent.putExtra("UserAddress", address);
            NewAddressIntentParameter parameter = new NewAddressIntentParameter();
            parameter.isSelect = address.isSelected;
            // Delete is offered only while more than one ordinary address exists. Two home
            // addresses and one pickup point count 2 and show it; one home address and three
            // pickup points count 1 and hide it.
            parameter.isShowDeleteBtn = normalAddressCount() > 1;
            parameter.setUserInfoCommon(AddressEncryptUtil.optionsUserInfoCommon(address.areaExplainMsg, address.areaExplainUrl));
            intent.putExtra("userAddressParameter", parameter);
        }
        return intent;
    }

    /** The address the checkout uses now, else the default address. */
    UserAddress getSelectedAddress() {
        // A selected row of either kind wins, in list order. Only then is the first ordinary
        // default taken; null when there is neither.
        for (UserAddress address : addresses) {
            if (address != null && address.isSelected) {
                return address;
            }
        }
        for (UserAddress address : addresses) {
            if (address != null && !(address instanceof SelfUserAddress) && address.IsDefaultAddr()) {
                return address;
            }
        }
        return null;
    }

    /** Puts the chosen address into the result as "UserInfo". */
    void saveAddressToIntent(UserAddress address) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserAddress(address);
        getJDData().putExtra(UserInfo.class.getSimpleName(), userInfo);
    }

    void reloadAddressList() {
        // The error page is hidden before asking again, so only a new failure shows it.
        statusView.setStatusVisibility(View.GONE);
        getPresenter().loadAddressList(orderParam);
    }

    private boolean hasDefaultAddress() {
        for (UserAddress address : addresses) {
            if (address != null && !(address instanceof SelfUserAddress) && address.IsDefaultAddr()) {
                return true;
            }
        }
        return false;
    }

    private int normalAddressCount() {
        int count = 0;
        for (UserAddress address : addresses) {
            if (address != null && !(address instanceof SelfUserAddress)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onAddressListError() {
        statusView.setStatusVisibility(View.VISIBLE);
    }

    /** Load status: 1 started, 2 ended, 3 failed. */
    @Override
    public void onCountChanged(int status) {
        // Status 2 changes nothing; the page stays as the list callback left it.
        if (status == 3) {
            statusView.setStatusVisibility(View.VISIBLE);
        } else if (status == 1) {
            statusView.setStatusVisibility(View.GONE);
        }
    }

    /** The address book: 11 loaded, 12 reloaded after a default change, 10 after a delete. */
    @Override
    public void onAllAddressByPin(int code, AllAddressByPin all) {
        // No answer shows the error page and keeps the rows already shown; the code is not read.
        if (all == null) {
            statusView.setStatusVisibility(View.VISIBLE);
            return;
        }
        supportAllEncode = all.supportAllEncode;
        // The list is rebuilt from scratch, ordinary addresses first and then pickup points;
        // either part may be null.
        addresses.clear();
        if (all.getAddressList() != null) {
            addresses.addAll(all.getAddressList());
        }
        if (all.pickAddressList != null) {
            addresses.addAll(all.pickAddressList);
        }
        addressAdapter.notifyDataSetChanged();
        boolean empty = addresses.isEmpty();
        // An empty book swaps the list for the no-data view, whose tap listener was set in
        // onCreate.
        noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDeleteAddressResult(int code, DeleteAddress deleteAddress) {
        // Only a confirmed delete reloads; a failed one leaves the rows as they are.
        if (deleteAddress != null && deleteAddress.Flag) {
            ToastUtils.showToastInCenter(this, getString(R.string.edit_order_address_message_delete_succeed));
            getPresenter().loadAddressList(orderParam);
        } else {
            ToastUtils.showToastInCenter(this, getString(R.string.edit_order_address_message_delete_failed));
        }
    }

    /** Result of setting the default address; on success the list reloads by itself. */
    @Override
    public void onAddressPin(String message, boolean flag) {
        if (flag) {
            ToastUtils.showToastInCenter(this, getString(R.string.fill_order_operation_sucess));
            return;
        }
        // The server's message is shown as is, with a single i_know button.
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(this, message, getString(R.string.i_know));
        dialog.setOnLeftButtonClickListener(new DefaultFailureDismissListener(this, dialog));
        dialog.show();
    }

    /** The products a pickup point cannot take. */
    @Override
    public void onSelfAddressProducts(List<SelfAddressProductInfo> products) {
        // No products means no dialog at all.
        if (products == null || products.isEmpty()) {
            return;
        }
        JDListDialog dialog = new JDListDialog(this);
        dialog.setListContent(getString(R.string.self_address_not_support_product),
                new SelfProductListAdapter(this, this, products, R.layout.order_address_list_self_product_list, null, null),
                getString(R.string.i_know));
        dialog.setOnLeftButtonClickListener(new ListDialogCancelListener(this, dialog));
        dialog.setOnDismissListener(new ListDialogDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        dismissLoading();
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    /** The load-error page, shown below the title with its reload button. */
    static final class StatusView {
        private final FillOrderBlankPage page;

        StatusView(Activity activity, View.OnClickListener reload) {
            page = new FillOrderBlankPage(activity);
            page.setUpdateClickListener(reload);
        }

        void setStatusVisibility(int visibility) {
            // Only VISIBLE places the page below the title; any other value just sets the
            // visibility.
            if (visibility == View.VISIBLE) {
                page.showBelow(R.id.modify_order_address_list_title);
            }
            // showBelow only adds the page the first time; it may have been hidden before that
            page.setVisibility(visibility);
        }
    }
}
