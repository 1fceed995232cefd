/*
 * Drives an address list screen. The public methods hand load, update and delete requests to an
 * EasyBuyAddressListInteractor, and finished work comes back as BaseEvent objects that
 * onEventMainThread turns into view callbacks. createNullObject supplies a
 * NullEasyBuyAddressListView, whose methods all do nothing. A successful update also refreshes the
 * list from the same Bundle.
 */
package com.jd.lib.address.presenter;

import android.os.Bundle;

import com.jd.lib.address.interactor.EasyBuyAddressListInteractor;
import com.jd.lib.address.view2.EasyBuyAddressListView;
import com.jd.lib.address.view2.NullEasyBuyAddressListView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.frame.IMyActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class EasyBuyAddressPresenter extends BasePresenter<EasyBuyAddressListView> {

    /**
     * Built once per presenter from the activity; every request method below delegates to it.
     */
    private EasyBuyAddressListInteractor model;

    public EasyBuyAddressPresenter(IMyActivity activity) {
        super();
        this.model = new EasyBuyAddressListInteractor(activity);
    }

    @Override
    protected final void onAttach(EasyBuyAddressListView ui) {

    }

    @Override
    protected final void onDetach(EasyBuyAddressListView ui) {

    }

    @Override
    protected final IBaseUI createNullObject() {
        return new NullEasyBuyAddressListView();
    }

    @Override
    protected final void onSuspend() {

    }


    @Override
    public final void onEvent(BaseEvent even) {

    }

    @Override
    public final void onEventMainThread(BaseEvent even) {
        // Unknown type strings fall to default and are dropped. Every handled branch except the
        // error case reads the event's Bundle.
        switch (even.getType()) {
            case "easyBuyAddressListEnd":
                Bundle addressListBundle = even.getBundle();
                // The whole Bundle is passed on, so the view reads its own keys from it.
                getUI().onAddressListLoaded(addressListBundle);
                break;
            case "easyBuyUpdateAddressListEnd":

                Bundle updateBundle = even.getBundle();

                // A missing "addressList" entry gives null, which the size expression below
                // reports as 0.
                ArrayList<NewEasyBuyAddress> updateAddressList = (ArrayList<NewEasyBuyAddress>) updateBundle.getSerializable("addressList");
                boolean flag = updateBundle.getBoolean("Flag");
                String message = updateBundle.getString("Message");
                // Example: a list of 3 addresses with Flag true reports (3, true, message) and
                // then reloads the list from the same Bundle. With Flag false, only the update
                // result is reported.
                getUI().onAddressListUpdated(updateAddressList == null ? 0 : updateAddressList.size(), flag, message);
                if (flag) {
                    getUI().onAddressListLoaded(updateBundle);
                }
                break;
            case "easyBuyDeleteAddressListEnd":
                Bundle deleteBundle = even.getBundle();

                Serializable serializable = deleteBundle.getSerializable("easyBuyDeleteAddress");
                EasyBuyDeleteAddress easyBuyDeleteAddress = (serializable instanceof EasyBuyDeleteAddress ? (EasyBuyDeleteAddress) serializable : null);
                // A missing "sucess" key reads as false.
                getUI().onEasyBuyDeleted(deleteBundle.getBoolean("sucess"), easyBuyDeleteAddress);
                break;
            case "easyBuyAddressListErr":

                getUI().onEasyBuyListError();
                break;
            default:
                break;
        }
    }

    /**
     * 查询地址
     */
    public final void loadAddressList() {
        model.loadAddressList();
    }

    /**
     * 更新地址
     *
     * @param isEdit
     * @param address
     */
    public final void updateAddress(boolean isEdit, NewEasyBuyAddress address) {
        model.updateAddress(isEdit, address);
    }

    /**
     * 删除地址
     *
     * @param address
     */
    public final void deleteAddress(NewEasyBuyAddress address) {
        model.deleteAddress(address);
    }
}
