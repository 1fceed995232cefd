/*
 * Sends self pick-site updates through an AddressRequest built from the activity.
 * SelfAddressCallback posts the outcome as a SelfAddressEvent.
 */
package com.jd.lib.address.interactor;

import com.jd.lib.address.listener.ResultListener;
import com.jd.lib.address.request.AddressRequest;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.frame.IMyActivity;

public final class SelfAddressInteractor extends BaseInteractor {

    AddressRequest addressModel;

    public SelfAddressInteractor(IMyActivity activity) {
        addressModel = new AddressRequest(activity);
    }

    public final void cancleIO() {

    }

    @Override
    public void clearState(int state) {

    }

    public final void editSelfAddress(SelfUserAddress userAddress,String gisAddress) {
        // gisAddress is passed to the request unchanged, alongside the address.
        addressModel.updateSelfPickSite(userAddress, gisAddress,callback);
    }


    /**
     * Package-private and assigned once at construction, so every edit reports to this same
     * callback.
     */
    ResultListener callback = new SelfAddressCallback(this);
}
