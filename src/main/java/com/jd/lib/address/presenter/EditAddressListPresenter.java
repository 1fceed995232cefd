/*
 * Presenter for the editable address list. Its public methods forward loading, paging, saving,
 * deleting and product lookups to an AddressListInteractor, and onEventMainThread routes the
 * resulting events to SelfAddressListView callbacks. Three list events share one path that passes
 * a result code and an AllAddressByPin. "editAddressListFinish" passes a result code and a
 * DeleteAddress, and three status events pass an integer status to onCountChanged. The base
 * onEventMainThread is not called here, and onEvent, onSuspend, onAttach and onDetach do nothing.
 */
package com.jd.lib.address.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.interactor.AddressListInteractor;
import com.jd.lib.address.view2.NullSelfAddressListView;
import com.jd.lib.address.view2.SelfAddressListView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;
import com.weltetia.common.frame.IMyActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class EditAddressListPresenter extends BasePresenter<SelfAddressListView> {
    private AddressListInteractor interactor;

    @Override
    protected IBaseUI createNullObject() {
        return new NullSelfAddressListView();
    }

    @Override
    protected void onAttach(SelfAddressListView baseUI) {

    }

    @Override
    protected void onDetach(SelfAddressListView baseUI) {

    }

    public EditAddressListPresenter(IMyActivity iMyActivity) {
        interactor = new AddressListInteractor(iMyActivity);
    }

    /**
     * 加载网络数据方法
     * @param addressInfo4
     */
    public void loadAddressList(AddressInfo4 addressInfo4) {
        // Forwards to the interactor's editAddress with the given info unchanged.
        interactor.editAddress(addressInfo4);
    }

    /***
     * 加载网络数据方法
     * @param addressInfo4
     * @param loadType     请求类型
     */
    public void loadAddressListPage(AddressInfo4 addressInfo4, int loadType) {
        // loadType is passed through as given; its meaning is decided by the interactor.
        interactor.editAddressWithType(addressInfo4, loadType);
    }

    /**
     * 保存地址
     * @param userAddress
     * @param addressInfo4
     * @param isNew
     * @param showLoadBar
     */
    public void saveAddress(UserAddress userAddress,
                            AddressInfo4 addressInfo4, final boolean isNew, final boolean showLoadBar) {
        // isNew and showLoadBar pass straight through, so the presenter adds no logic of its own
        // to the save.
        interactor.saveAddress(userAddress, addressInfo4, isNew, showLoadBar);

    }

    /**
     * 删除地址
     * @param userAddress
     */
    public void deleteAddress(UserAddress userAddress) {
        interactor.deleteAddress(userAddress);

    }

    /**
     * @param skuIdList
     * @param pinPara
     */
    public void updateAddressStatus(List<Long> skuIdList, String pinPara) {
        // Forwards the SKU ids and pin unchanged to the interactor's loadSelfProducts.
        interactor.loadSelfProducts(skuIdList, pinPara);
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        // These locals are declared once and reused by the cases that share the same bundle
        // layout.
        Bundle bundle;
        Serializable serializable;
        AllAddressByPin allAddressByPin;
        DeleteAddress deleteAddress;
        int resultCode;
        switch (baseEvent.getType()) {
            // The three cases below are identical. Each reads "allAddressByPin" with an instanceof
            // guard, which gives null if the value is missing or of another type, and reads
            // "resultCode", which is 0 when absent.
            case "editAddressListDeleteFinish":
                bundle = baseEvent.getBundle();
                serializable = bundle.getSerializable("allAddressByPin");
                allAddressByPin = serializable instanceof AllAddressByPin ? (AllAddressByPin) serializable : null;
                resultCode = bundle.getInt("resultCode");
                getUI().onAllAddressByPin(resultCode, allAddressByPin);
                break;
            case "editAddressListUpdateFinish":
                bundle = baseEvent.getBundle();
                serializable = bundle.getSerializable("allAddressByPin");
                allAddressByPin = serializable instanceof AllAddressByPin ? (AllAddressByPin) serializable : null;
                resultCode = bundle.getInt("resultCode");
                getUI().onAllAddressByPin(resultCode, allAddressByPin);
                break;
            case "editAddressListByPinFinish":
                bundle = baseEvent.getBundle();
                serializable = bundle.getSerializable("allAddressByPin");
                allAddressByPin = serializable instanceof AllAddressByPin ? (AllAddressByPin) serializable : null;
                resultCode = bundle.getInt("resultCode");
                getUI().onAllAddressByPin(resultCode, allAddressByPin);
                break;
            case "editAddressListFinish":
                bundle = baseEvent.getBundle();
                // This case reads a different key, "deleteAddress", and reports it through the
                // delete callback instead of onAllAddressByPin.
                serializable = bundle.getSerializable("deleteAddress");
                deleteAddress = serializable instanceof DeleteAddress ? (DeleteAddress) serializable : null;
                resultCode = bundle.getInt("resultCode");
                getUI().onDeleteAddressResult(resultCode, deleteAddress);
                break;
            // Start, end and error all forward the bundle's "status" integer, which is 0 when
            // absent; the view has to tell the phases apart by that value alone.
            case "editAddressListStatusStart":
                getUI().onCountChanged(baseEvent.getBundle().getInt("status"));
                break;
            case "editAddressListStatusEnd":
                getUI().onCountChanged(baseEvent.getBundle().getInt("status"));
                break;
            case "editAddressListStatusError":
                getUI().onCountChanged(baseEvent.getBundle().getInt("status"));
                break;
            // A cancelled queue is reported as a list error with no data.
            case "editAddressListQueueCancel":
                getUI().onAddressListError();
                break;
            case "addressListSelfProductFinish":
                // The raw list is passed on as it is and is null when "selfProductList" is absent.
                ArrayList listStoreProducts = baseEvent.getBundle().getParcelableArrayList("selfProductList");
                getUI().onSelfAddressProducts(listStoreProducts);
                break;
            case "addressListSelfProductError":
                getUI();
                break;
            case "editDefaultAddress":
                Bundle bundle1 = baseEvent.getBundle();
                // An absent message gives null and an absent flag gives false.
                String message = bundle1.getString("message");
                boolean flag = bundle1.getBoolean("flag");
                getUI().onAddressPin(message, flag);
                break;
        }
    }

    @Override
    protected void onSuspend() {

    }
}
