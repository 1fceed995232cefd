/*
 * Relays address-list requests from the order address list screen to
 * EditOrderAddressListInteractor, and turns the events it posts back into UI calls. Each request
 * method is a direct pass-through. Results arrive in onEventMainThread keyed by event type. The
 * presenter's only field is the interactor, which the constructor builds from the activity, so it
 * exists before any request is made.
 */
package com.jd.lib.address.presenter.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.NewCurrentOrderData;
import com.jd.lib.address.presenter.interactor.EditOrderAddressListInteractor;
import com.jd.lib.address.presenter.ui.EditOrderAddressListNullUI;
import com.jd.lib.address.presenter.ui.IEditOrderAddressListUI;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;

import java.util.ArrayList;
import java.util.List;

public class EditOrderAddressListPresenter extends BasePresenter<IEditOrderAddressListUI> {
    private EditOrderAddressListInteractor editOrderAddressListInteractor;

    /**
     * The activity goes only to the interactor; nothing is passed to the BasePresenter
     * constructor.
     */
    public EditOrderAddressListPresenter(IMyActivity iBaseActivity) {
        editOrderAddressListInteractor = new EditOrderAddressListInteractor(iBaseActivity);
    }

    @Override
    protected IEditOrderAddressListUI createNullObject() {
        return new EditOrderAddressListNullUI();
    }

    @Override
    protected void onAttach(IEditOrderAddressListUI ui) {

    }

    @Override
    protected void onDetach(IEditOrderAddressListUI ui) {

    }

    protected void onSuspend() {

    }

    /**
     * Left empty, so all event handling happens in onEventMainThread.
     */
    public void onEvent(BaseEvent event) {

    }

    public void onEventMainThread(BaseEvent event) {
        // A type with no matching case falls through the switch and is ignored.
        switch (event.getType()) {
            // The three status events carry only an int under "status", and all reach the same
            // onStatus call. getInt yields 0 when the key is missing.
            case "editAddressListStatusStart":
                Bundle statusBundle = event.getBundle();
                int statusStart = statusBundle.getInt("status");
                getUI().onStatus(statusStart);
                break;
            case "editAddressListStatusEnd":
                Bundle statusBundle2 = event.getBundle();
                int int2 = statusBundle2.getInt("status");
                getUI().onStatus(int2);
                break;
            case "editAddressListStatusError":
                Bundle statusBundle3 = event.getBundle();
                int status3 = statusBundle3.getInt("status");
                getUI().onStatus(status3);
                break;
            // A cancelled queue is reported through onFinish, without reading any bundle.
            case "editAddressListQueueCancel":
                getUI().onFinish();
                break;
            // This event carries a delete result: the DeleteAddress under "deleteAddress" plus its
            // "resultCode" go to deleteAddressFinish.
            case "editAddressListFinish":
                Bundle bundleEdit = event.getBundle();
                DeleteAddress deleteAddress = (DeleteAddress) bundleEdit.getSerializable("deleteAddress");
                int resultCodeEdit = bundleEdit.getInt("resultCode");
                getUI().deleteAddressFinish(resultCodeEdit, deleteAddress);
                break;
            // Loading, updating and deleting all end with an AllAddressByPin under
            // "allAddressByPin" and a "resultCode". These three cases therefore make the same
            // getAllAddressFinish call.
            case "editAddressListByPinFinish":
                Bundle addressByPinBundle = event.getBundle();
                AllAddressByPin allAddressByPinObj = (AllAddressByPin) addressByPinBundle.getSerializable("allAddressByPin");
                int resultCodeAddress = addressByPinBundle.getInt("resultCode");
                getUI().getAllAddressFinish(resultCodeAddress, allAddressByPinObj);
                break;
            case "editAddressListUpdateFinish":
                Bundle bundleUpdate = event.getBundle();
                AllAddressByPin updateByPin = (AllAddressByPin) bundleUpdate.getSerializable("allAddressByPin");
                int resultCodeaddress = bundleUpdate.getInt("resultCode");
                getUI().getAllAddressFinish(resultCodeaddress, updateByPin);
                break;
            case "editAddressListDeleteFinish":
                Bundle bundleaddress = event.getBundle();
                AllAddressByPin delByPin = (AllAddressByPin) bundleaddress.getSerializable("allAddressByPin");
                int andresrult = bundleaddress.getInt("resultCode");
                getUI().getAllAddressFinish(andresrult, delByPin);
                break;
            case "addressListSelfProductFinish":
                Bundle selfProductList = event.getBundle();
                // The list is read raw, so its element type is whatever was stored under
                // "selfProductList".
                ArrayList selfProducts = selfProductList.getParcelableArrayList("selfProductList");
                getUI().onSelfProductListFinish(selfProducts);
                break;
            case "addressListSelfProductError":
                getUI().onSelfProductListError();
                break;
            // Reports the default-address result as a message text and a flag taken from the
            // bundle.
            case "editDefaultAddress":
                Bundle selfProduct = event.getBundle();
                String msg = selfProduct.getString("message");
                boolean flag = selfProduct.getBoolean("flag");
                getUI().setDefaultAddressFinish(msg, flag);
                break;
        }

    }

    public void getAddressListByPin(NewCurrentOrderData orderData) {
        editOrderAddressListInteractor.getAddressListByPin(orderData);
    }

    /**
     * The extra int is passed unchanged to the interactor's two-argument overload.
     */
    public void getAddressListByPin(NewCurrentOrderData orderData, int userAddressInfo) {
        editOrderAddressListInteractor.getAddressListByPin(orderData, userAddressInfo);
    }

    public void httpUpdateAddress(AddressGlobal address, NewCurrentOrderData orderData, boolean isEasyUpdate, boolean source) {
        editOrderAddressListInteractor.httpUpdateAddress(address, orderData, isEasyUpdate, source);
    }

    public void httpDelAddress(AddressGlobal address) {
        editOrderAddressListInteractor.httpDelAddress(address);
    }

    /**
     * skuids and storeCode go unchanged to the interactor. The reply comes back as
     * addressListSelfProductFinish or addressListSelfProductError.
     */
    public void httpGetSelfProductList(List<Long> skuids, String storeCode) {
        editOrderAddressListInteractor.httpGetSelfProductList(skuids, storeCode);
    }
}
