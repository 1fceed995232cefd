/*
 * Presenter for adding or editing a single address. Its public methods forward to an
 * EasyBuyAddressInteractor built from the same activity and address, and onEventMainThread maps
 * status events to view callbacks. Save and delete payloads are unpacked from the event bundle,
 * and a missing or differently typed payload is passed on as null. The go-order events all end in
 * onAddressSaved, which gets false on either error event and the bundle's isJumpOrder flag on
 * completion.
 */
package com.jd.lib.address.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.AddressInfo2;
import com.jd.lib.address.interactor.EasyBuyAddressInteractor;
import com.jd.lib.address.view2.EasyBuyAddressView;
import com.jd.lib.address.view2.NullAddressView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;
import com.weltetia.common.frame.IMyActivity;

import java.io.Serializable;

public final class AddressInsertPresenter extends BaseAddressPresenter<EasyBuyAddressView> {
    EasyBuyAddressInteractor addressInteractor;

    @Override
    protected IBaseUI createNullObject() {
        return new NullAddressView();
    }

    @Override
    protected void onAttach(EasyBuyAddressView baseUI) {

    }

    @Override
    protected void onDetach(EasyBuyAddressView baseUI) {

    }

    public AddressInsertPresenter(IMyActivity iMyActivity, JDAddress jdAddress) {
        super(iMyActivity, jdAddress);
        addressInteractor = new EasyBuyAddressInteractor(iMyActivity, jdAddress);
    }


    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        // The base class sees every event before the switch adds the address-specific handling.
        super.onEventMainThread(baseEvent);
        switch (baseEvent.getType()) {
            case "easyBuyAddressInsertAndUpdate":
                Bundle bundle = baseEvent.getBundle();
                // Bundle.getBoolean returns false for an absent key, so a bundle without this flag
                // reports failure to the view.
                boolean sucess = bundle.getBoolean("sucess");
                Serializable addAddressAllInfoSerializable = bundle.getSerializable("easyBuyAddAddressAllInfo");
                // The instanceof check guards the cast: a missing value or one of another type
                // becomes null instead of throwing ClassCastException.
                EasyBuyAddAddressAllInfo easyBuyAddAddressAllInfo = addAddressAllInfoSerializable instanceof EasyBuyAddAddressAllInfo ? (EasyBuyAddAddressAllInfo) addAddressAllInfoSerializable : null;

                getUI().onAddEasyBuyAddress(sucess, easyBuyAddAddressAllInfo);
                break;
            case "easyBuyAddressDel":
                Bundle bundle1 = baseEvent.getBundle();
                boolean sucess1 = bundle1.getBoolean("sucess");
                Serializable deleteAddressSerializable = bundle1.getSerializable("easyBuyDeleteAddress");
                EasyBuyDeleteAddress easyBuyDeleteAddress = deleteAddressSerializable instanceof EasyBuyDeleteAddress ? (EasyBuyDeleteAddress) deleteAddressSerializable : null;

                getUI().onDeleteEasyBuyAddress(sucess1, easyBuyDeleteAddress);
                break;
            // Both error types report false, so the view cannot tell which check failed.
            case "easyBuySetGoOrderError":
                getUI().onAddressSaved(false);
                break;
            case "easyBuyCheckGoOrderError":
                getUI().onAddressSaved(false);
                break;
            case "easyBuyCheckGoOrderFinish":
                // Completion forwards isJumpOrder as it is, which reads as false when the key is
                // absent.
                boolean isJumpOrder = baseEvent.getBundle().getBoolean("isJumpOrder");
                getUI().onAddressSaved(isJumpOrder);
                break;
        }
    }

    /**
     * 请求地址保存
     * @param addressInfo2
     */
    public void requestAddressList(AddressInfo2 addressInfo2) {
        // Forwards the address info to the interactor's saveAddress; nothing is returned here, and
        // the outcome arrives later as an event handled above.
        addressInteractor.saveAddress(addressInfo2);
    }

    /**
     * 保存地址
     * @param easyBuyAddress
     */
    public void submitAddress(NewEasyBuyAddress easyBuyAddress) {
        addressInteractor.saveEasyBuyAddress(easyBuyAddress);
    }

    /**
     * @param toGoOrder
     */
    public void toggleGoOrder(boolean toGoOrder) {
        // The flag goes unchanged to the interactor's setDefaultAddress.
        addressInteractor.setDefaultAddress(toGoOrder);
    }

    public void checkGoOrder() {
        addressInteractor.checkGoOrder();
    }
}
