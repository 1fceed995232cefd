/*
 * Posts easyBuyAddressDel with the delete result once the easy-buy delete request returns.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.listener.DeleteAddressListener;
import com.jd.lib.address.event.EasyBuyEvent;
import com.weltetia.common.entity.EasyBuyDeleteAddress;

final class EasyBuyDeleteCallback implements DeleteAddressListener {
    final EasyBuyAddressInteractor owner;

    EasyBuyDeleteCallback(EasyBuyAddressInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onDeleteAddress(EasyBuyDeleteAddress easyBuyDeleteAddress) {
        EasyBuyEvent easyBuyEvent = new EasyBuyEvent("easyBuyAddressDel");
        Bundle bundle = new Bundle();
        // The flag is always true and a null result is posted as is, so receivers must check the
        // payload themselves.
        bundle.putBoolean("sucess", true);
        bundle.putSerializable("easyBuyDeleteAddress", easyBuyDeleteAddress);
        easyBuyEvent.setBundle(bundle);
        owner.postEvent(easyBuyEvent);
    }
}
