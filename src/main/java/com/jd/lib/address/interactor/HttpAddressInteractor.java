/*
 * Extends AddressBaseInteractor with delete and JSON save requests on the inherited model. Each
 * request reports through its own callback, which posts an AddressBaseEvent.
 */
package com.jd.lib.address.interactor;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.listener.AddressSelectListener;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.frame.IMyActivity;

import org.json.JSONObject;

public final class HttpAddressInteractor extends AddressBaseInteractor {

    public HttpAddressInteractor(IMyActivity activity, JDAddress address) {
        super(activity, address);
    }

    //删
    public final void saveAddress(UserAddress userAddress) {
        // Calls the model's deleteAddress; its result becomes httpDelAddress.
        addressModel.deleteAddress(userAddress,deleteListener);
    }

    //增
    public final void saveAddressJson(String pin, JSONObject jsonObject) {
        // The pin is passed in both the first and the third argument positions.
        addressModel.sendRequest(pin,jsonObject,pin,saveListener);
    }

    private AddressSelectListener deleteListener = new HttpDeleteCallback(this);
    private NewAddressBaseActivityNew.ActivityAddressCallback saveListener = new HttpSaveCallback(this);
}
