/*
 * Shows the user's saved addresses in a RecyclerView and hands every data operation to
 * EasyBuyAddressPresenter. onCreate wires the views and asks the presenter for the list. The
 * presenter answers through onAddressListLoaded with a Bundle, which refills the shared
 * addressList, switches between the list and the empty view, and copies the default address into
 * the global AddressGlobal. Add and edit open address pages built by AddressIntentBuilder. A
 * RESULT_OK with request code 1 or 2 reloads the list. Delete and set-default go through the
 * presenter, and their outcomes come back through onEasyBuyDeleted and onAddressListUpdated.
 */
package com.jd.lib.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter.EasyBuyAddressHolder.AddressListener;
import com.jd.lib.address.adapter2.EasyBuyAddressAdapter;
import com.jd.lib.address.navigator.SecondaryAddressNavigator;
import com.jd.lib.address.presenter.EasyBuyAddressPresenter;
import com.jd.lib.address.view2.EasyBuyAddressListView;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.util.AddressIntentBuilder;
import com.jd.lib.address.view.FillOrderBlankPage;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.AddressTagAttrColorMap;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.settlement.AddressIntelligentReminder;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.AddressUtil;
import com.weltetia.common.utils.EditTextUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.jdtoast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class NewEasyBuyAddressListActivityNew extends SettlementMvpBaseActivity<EasyBuyAddressPresenter, SecondaryAddressNavigator> implements EasyBuyAddressListView {

    /**
     * The adapter holds this exact list instance, so each load clears and refills it in place
     * rather than replacing it; notifyDataSetChanged then shows the new rows.
     */
    ArrayList<NewEasyBuyAddress> addressList = new ArrayList<>();
    ArrayList<AddressTagInfo> addressTagList;
    private EasyBuyAddressAdapter adapter;
    private Button newAddressButton;
    private LinearLayout createContainer;
    private View noDataView, createButtonLayout;
    private LinearLayout listLayout;
    private RecyclerView recyclerView;
    private boolean easyBuy;
    FillOrderBlankPage titleBar;
    /**
     * Kept in a field so onDestroy can cancel it if it is still pending.
     */
    Runnable enableButtonRunnable;
    boolean supportAllEncode;
    String defaultAddressTitle;
    String defaultAddressMsg;
    AddressIntelligentReminder addressIntelligentReminder;
    boolean isCloseClipboard;
    /**
     * Comes from the last load; 0 means no limit in openNewAddressPage.
     */
    int addressLimit;
    protected boolean openLocate;
    /**
     * Recomputed on each successful load and passed to the add and edit pages as
     * hasSetDefaultAddress.
     */
    boolean hasDefaultAddress = false;
    /**
     * Receives the adapter's row actions with a reference back to this activity.
     */
    AddressListener adapterListener = new AddressActionCallback(this);

    @Override
    protected BaseNavigator createNavigator() {
        return new SecondaryAddressNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new EasyBuyAddressPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected int createLayout() {
        return R.layout.new_easy_buy_address_list;
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("MyJDMyAccountMyAddress");
        ((EasyBuyAddressPresenter)getPresenter()).attachUI(this);
        easyBuy = getIntent().getBooleanExtra("isEasyBuy", false);
        titleBar = new FillOrderBlankPage(this);
        titleBar.setUpdateClickListener(new AddAddressClickListener(this));
        titleBar.showBelow(R.id.new_easy_buy_address_list_title);
        // Stays hidden until onEasyBuyListError shows it; its update click also leads to adding an
        // address.
        titleBar.setVisibility(View.GONE);
        TextView titleText = (TextView) findViewById(com.weltetia.common.R.id.titleText);
        int title = R.string.new_easy_buy_address_title;
        // The isEasyBuy extra only changes the title text; EditTextUtils receives the intent
        // together with this default title.
        if (easyBuy) {
            title = R.string.new_easy_buy_address_title2;
        }
        EditTextUtils.setTextViewText(titleText, getIntent(), getString(title));
        setTitleBack((ImageView) findViewById(com.weltetia.common.R.id.title_back));
        recyclerView = findViewById(R.id.listview_new_easy_buy_address_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newAddressButton = findViewById(R.id.button_new_easy_buy_address_new);
        createContainer = findViewById(R.id.button_new_easy_buy_address_create);
        // One listener instance serves both the new-address button and its container.
        EasyBuyReloadClickListener rcl2 = new EasyBuyReloadClickListener(this);
        newAddressButton.setOnClickListener(rcl2);
        createContainer.setOnClickListener(rcl2);
        noDataView = findViewById(R.id.layout_new_easy_buy_address_no_data);
        createButtonLayout = findViewById(R.id.layout_new_easy_buy_address_create);
        listLayout = (LinearLayout) findViewById(R.id.listview_new_easy_buy_address_list_layout);
        if (Log.D) {
            Log.d("NewEasyBuyAddressListActivityOld", " setAdapter -->> ");
        }
        // The adapter gets the shared addressList; the presenter's load request follows right
        // after this setup.
        adapter = new EasyBuyAddressAdapter(addressList, this);
        adapter.setListener(adapterListener);
        recyclerView.setAdapter(adapter);
        ((EasyBuyAddressPresenter)getPresenter()).loadAddressList();
    }

    /**
     * Code 0 always shows the message dialog and reports "0", whatever success says. Any other
     * code shows a toast on success or the dialog on failure, then reports "1" or "0". For
     * example, code 1 with success false shows the dialog and reports "0".
     */
    @Override
    public final void onAddressListUpdated(int code, boolean success, String message) {
        if (code == 0) {
            AddressMtaReporter.sendClick("Address_DefaultResultAuto", "0", "MyJDMyAccountMyAddress", "", NewEasyBuyAddressListActivityNew.class.getSimpleName());
            showMessageDialog(message);
        } else {
            if (success) {
                ToastUtils.showToastInCenter(this, getString(R.string.fill_order_operation_sucess));
            } else {
                showMessageDialog(message);
            }
            AddressMtaReporter.sendClick("Address_DefaultResultAuto", success ? "1" : "0", "MyJDMyAccountMyAddress", "", NewEasyBuyAddressListActivityNew.class.getSimpleName());
        }
    }

    /**
     * A single-button dialog; DefaultFailureDialogListener receives the dialog so it can act on it
     * when the button is pressed.
     */
    private void showMessageDialog(String message) {
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(this, message, getResources().getString(R.string.i_know));
        dialog.posButton.setOnClickListener(new DefaultFailureDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * A null answer is ignored with no feedback. The list reloads only when the call succeeded and
     * getResult() is TRUE; a null or false result shows the same failure toast as a failed call.
     */
    @Override
    public final void onEasyBuyDeleted(boolean success, EasyBuyDeleteAddress jo) {
        if (jo != null) {
            if (success) {
                Boolean flag = jo.getResult();
                if (flag != null && flag) {
                    AddressMtaReporter.sendClick("Address_DeleteSuccess", "MyJDMyAccountMyAddress", NewEasyBuyAddressListActivityNew.class.getSimpleName());
                    ((EasyBuyAddressPresenter)getPresenter()).loadAddressList();
                } else {
                    ToastUtils.showToastInCenter(this, getResources().getString(R.string.edit_order_address_message_delete_failed));
                }
            } else {
                ToastUtils.showToastInCenter(this, getResources().getString(R.string.edit_order_address_message_delete_failed));
            }
        }
    }

    @Override
    public final void onEasyBuyListError() {
        titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only request codes 1 and 2 with RESULT_OK trigger a reload; every other result just goes on
     * to super.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    ((EasyBuyAddressPresenter)getPresenter()).loadAddressList();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAddressListLoaded(Bundle bundle) {
        // The scalar settings, the tag list and the reminder are read before the null check, so
        // they update even when no address list comes back. The reminder keeps its previous value
        // when the entry is missing or has another type.
        ArrayList<NewEasyBuyAddress> addresses = (ArrayList<NewEasyBuyAddress>) bundle.getSerializable("addressList");
        supportAllEncode = bundle.getBoolean("supportAllEncode");
        addressLimit = bundle.getInt("addressLimit");
        openLocate = bundle.getBoolean("isOpenLocate");
        addressTagList = (ArrayList<AddressTagInfo>) bundle.getSerializable("addressTagList");
        defaultAddressTitle = bundle.getString("defaultAddressTitle");
        defaultAddressMsg = bundle.getString("defaultAddressMsg");
        Serializable reminder = bundle.getSerializable("addressIntelligentReminder");
        if (reminder instanceof AddressIntelligentReminder) {
            addressIntelligentReminder = (AddressIntelligentReminder) reminder;
        }
        isCloseClipboard = bundle.getBoolean("isCloseClipboard", false);
        // If the list or the adapter is null, the visible list, the empty-view state and
        // AddressGlobal all stay as they were.
        if (addresses != null && adapter != null) {
            if (addressList != null) {
                addressList.clear();
                addressList.addAll(addresses);
            }
            // 检查列表中是否有默认地址
            hasDefaultAddress = false;
            if (addresses != null && !addresses.isEmpty()) {
                for (NewEasyBuyAddress addr : addresses) {
                    if (addr != null && addr.isDefaultAddr) {
                        hasDefaultAddress = true;
                        break;
                    }
                }
            }
            // The tag colour map is set before notifyDataSetChanged, so the refreshed rows bind
            // with the new colours.
            adapter.setTagColorMap((HashMap<String, AddressTagAttrColorMap>) bundle.getSerializable("addressTagAttrColorMap"));
            adapter.notifyDataSetChanged();
            // The view state follows the adapter's count. With 0 items the empty view shows, and
            // the list goes INVISIBLE while its layout goes GONE.
            int count = adapter.getItemCount();
            if (count > 0) {
                noDataView.setVisibility(View.GONE);
                createButtonLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                // Jumps back to the top, because the refill may leave an old scroll position past
                // the new data.
                recyclerView.scrollToPosition(0);
                listLayout.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
                createButtonLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
                listLayout.setVisibility(View.GONE);
            }
            // Only the first address marked default is copied into AddressGlobal and saved,
            // because the loop breaks after it. With no default, the global address stays
            // unchanged.
            if (addresses != null && addresses.size() > 0) {
                AddressGlobal addressGlobal = AddressUtil.getAddressGlobal();
                if (addressGlobal != null) {
                    try {
                        for (int i = 0, size = addresses.size(); i < size; i++) {
                            NewEasyBuyAddress address = addresses.get(i);
                            if (address.isDefaultAddr) {
                                addressGlobal.setId(address.getId());
                                addressGlobal.setIdProvince(address.getProvinceId());
                                addressGlobal.setIdCity(address.getCityId());
                                addressGlobal.setIdTown(address.getTownId());
                                addressGlobal.setIdArea(address.getCountyId());
                                addressGlobal.setProvinceName(address.getAreaName());
                                addressGlobal.setCityName(address.getCityName());
                                addressGlobal.setTownName(address.getTownName());
                                addressGlobal.setAreaName(address.getCountyName());
                                addressGlobal.setAddressDetail(address.getAddressDetail());
                                // The full address and the detail are joined with no separator.
                                addressGlobal.setWhere(address.getFullAddress() + address.getAddressDetail());
                                addressGlobal.isForeignOverSea = address.isForeignOverSea;
                                addressGlobal.nameCode = address.nameCode;
                                addressGlobal.areaCode = address.areaCode;
                                addressGlobal.setLatitude(address.latitudeString);
                                addressGlobal.setLongitude(address.longitudeString);
                                addressGlobal.setIsUserAddress(true);
                                AddressUtil.updateAddressGlobal(addressGlobal);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        if (Log.E) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    void openNewAddressPage() {
        // 地址数量已达上限时提示并暂时禁用新建按钮
        if (addressLimit != 0 && addressList.size() >= addressLimit) {
            ToastUtils.showToastInCenter(this, String.format(getString(com.weltetia.common.R.string.new_easy_buy_address_limit_message), addressLimit), 1);
            setNewButtonClickable(false);
            enableButtonRunnable = new RefreshRunnable(this);
            post(enableButtonRunnable, 2000);
            return;
        }
        JDMtaUtils.onClickWithPageId(getBaseContext(), "Address_New", getClass().getName(), "MyJDMyAccountMyAddress");
        AddressIntentBuilder builder = new AddressIntentBuilder(this);
        // pageType 1 and pageSource 2 mark this intent as a new address, while the edit path uses
        // pageType 2. Every setting comes from the last onAddressListLoaded call.
        builder.showLocation(openLocate).supportEncode(supportAllEncode).pageType(1).pageSource(2).addressTagList(addressTagList).defaultAddressTitle(defaultAddressTitle).defaultAddressMsg(defaultAddressMsg).businessType(1).hasSetDefaultAddress(hasDefaultAddress).intelligentReminder(addressIntelligentReminder)
                .closeClipboard(isCloseClipboard);
        getNavigator();
        SecondaryAddressNavigator.launchAddressPage(this, builder.getIntent());
    }

    void enableNewAddressButton() {
        setNewButtonClickable(true);
    }

    /**
     * A null address is ignored. The edit intent also carries the address itself and its
     * addressTagMap as the selected tag, and is launched through launchAddressPageWithCode2
     * instead of launchAddressPage.
     */
    void openEditAddressPage(NewEasyBuyAddress address) {
        if (address != null) {
            JDMtaUtils.onClickWithPageId(this, "Address_EditAddress", NewEasyBuyAddressListActivityNew.class.getName(), "MyJDMyAccountMyAddress");
            AddressIntentBuilder builder = new AddressIntentBuilder(this);
            builder.showLocation(openLocate).supportEncode(supportAllEncode).pageType(2).pageSource(2).addressTagList(addressTagList).defaultAddressTitle(defaultAddressTitle).defaultAddressMsg(defaultAddressMsg).businessType(1).userAddress(address).hasSetDefaultAddress(hasDefaultAddress)
                    .selectedAddressTag(address.addressTagMap);
            getNavigator();
            SecondaryAddressNavigator.launchAddressPageWithCode2(this, builder.getIntent());
        }
    }

    /**
     * The null check covers calls made before onCreate has found the button.
     */
    private void setNewButtonClickable(boolean isClickable) {
        if (newAddressButton != null) {
            newAddressButton.setClickable(isClickable);
        }
    }

    /**
     * Forwards to the presenter, with isFirstIn passed through unchanged.
     */
    public final void setAddressDefault(boolean isFirstIn, NewEasyBuyAddress address) {
        ((EasyBuyAddressPresenter)getPresenter()).updateAddress(isFirstIn, address);
    }

    public final void deleteAddress(NewEasyBuyAddress address) {
        ((EasyBuyAddressPresenter)getPresenter()).deleteAddress(address);
    }

    /**
     * Removes the pending re-enable runnable so it does not run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (enableButtonRunnable != null) {
            getHandler().removeCallbacks(enableButtonRunnable);
        }
    }
}
