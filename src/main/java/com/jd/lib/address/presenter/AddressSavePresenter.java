/*
 * Presenter that forwards address calls to an HttpAddressInteractor and turns the "httpDelAddress"
 * and "httpSaveAddress" events into DeleteAddressView callbacks. Payloads are taken from the event
 * bundle with instanceof checks, so a missing or differently typed value reaches the view as null.
 * deleteAddress and saveAddress both call save methods on the interactor: the first passes a
 * UserAddress, the second a pin and a JSON object.
 */
package com.jd.lib.address.presenter;

import android.os.Bundle;

import com.jd.lib.address.interactor.HttpAddressInteractor;
import com.jd.lib.address.view2.DeleteAddressView;
import com.jd.lib.address.view2.NullDeleteAddressView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AddressAllInfo;
import com.weltetia.common.entity.settlement.DeleteAddress;
import com.weltetia.common.frame.IMyActivity;

import java.io.Serializable;

import org.json.JSONObject;

public final class AddressSavePresenter extends BaseAddressPresenter<DeleteAddressView> {
    HttpAddressInteractor interactor;

    @Override
    protected IBaseUI createNullObject() {
        return new NullDeleteAddressView();
    }

    @Override
    protected void onAttach(DeleteAddressView baseUI) {

    }

    @Override
    protected void onDetach(DeleteAddressView baseUI) {

    }

    public AddressSavePresenter(IMyActivity iMyActivity, JDAddress jdAddress) {
        super(iMyActivity, jdAddress);
        interactor = new HttpAddressInteractor(iMyActivity, jdAddress);

    }


    public void deleteAddress(UserAddress userAddress) {
        // Delegates to the interactor's saveAddress with the given address; the view hears back
        // only through the events handled in onEventMainThread.
        interactor.saveAddress(userAddress);
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        switch (baseEvent.getType()) {
            case "httpDelAddress":
                // This event carries no success flag; the view receives only the payload, which is
                // null when it is absent or of another type.
                Serializable seriableDeleteAddress = baseEvent.getBundle().getSerializable("deleteAddress");
                DeleteAddress deleteAddress1 = seriableDeleteAddress instanceof DeleteAddress ? (DeleteAddress) seriableDeleteAddress : null;
                getUI().onDeleteAddress(deleteAddress1);
                break;
            case "httpSaveAddress":
                Bundle bundle = baseEvent.getBundle();
                // An absent "sucess" key reads as false, so the view is told the save failed.
                boolean sucess = bundle.getBoolean("sucess");
                Serializable serializableAddressAllInfo = bundle.getSerializable("addressAllInfo");
                AddressAllInfo addressAllInfo1 = serializableAddressAllInfo instanceof AddressAllInfo ? (AddressAllInfo) serializableAddressAllInfo : null;
                getUI().onAddressAllInfo(sucess, addressAllInfo1);
                break;
        }

    }

    public void saveAddress(String pin, JSONObject jSONObject) {
        interactor.saveAddressJson(pin, jSONObject);
    }
}
