/*
 * Implements AddressSelectListener for HttpAddressInteractor but reacts only to onDelete, posting
 * httpDelAddress with the delete result. The other methods do nothing.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.listener.AddressSelectListener;
import com.jd.lib.address.event.AddressBaseEvent;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;

final class HttpDeleteCallback implements AddressSelectListener {
    final HttpAddressInteractor owner;

    HttpDeleteCallback(HttpAddressInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String message, boolean result) {

    }

    @Override
    public void onAddressesLoaded(int resultCode, AllAddressByPin all) {

    }

    @Override
    public void onSelect(int status) {

    }

    @Override
    public void onDelete(DeleteAddress deleteAddress) {
        // Unlike AddressListCallback, this posts a null delete result as is and adds no
        // resultCode.
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("httpDelAddress");
        Bundle bundle = new Bundle();
        bundle.putSerializable("deleteAddress", deleteAddress);
        addressBaseEvent.setBundle(bundle);
        owner.postEvent(addressBaseEvent);
    }

    @Override
    public void onReset() {

    }
}
