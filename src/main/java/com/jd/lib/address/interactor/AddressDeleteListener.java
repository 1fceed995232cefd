/*
 * Turns a successful address-deletion callback into an "easyBuyDeleteAddressListEnd" status event.
 * The event carries the deletion result and a success flag, and is posted through the owning list
 * interactor so that its subscribers receive it.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.event.AddressStatusEvent;
import com.jd.lib.address.listener.DeleteAddressListener;
import com.weltetia.common.entity.EasyBuyDeleteAddress;

final class AddressDeleteListener implements DeleteAddressListener {
    final EasyBuyAddressListInteractor interactor;


    AddressDeleteListener(EasyBuyAddressListInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onDeleteAddress(EasyBuyDeleteAddress easyBuyDeleteAddress) {// 删除成功
        Bundle bundle = new Bundle();
        // Readers of this event look the flag up by this exact key string, so changing it here
        // alone would leave them reading the default.
        bundle.putBoolean("sucess", true);
        bundle.putSerializable("easyBuyDeleteAddress", easyBuyDeleteAddress);

        AddressStatusEvent addressStatusEvent = new AddressStatusEvent(
                "easyBuyDeleteAddressListEnd");
        addressStatusEvent.setBundle(bundle);
        interactor.postEvent(addressStatusEvent);
    }
}
