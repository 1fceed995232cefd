/*
 * Posts easyBuyAddressInsertAndUpdate carrying the add result from the easy-buy save request.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.listener.AddAddressListener;
import com.jd.lib.address.event.EasyBuyEvent;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;

final class EasyBuyInsertCallback implements AddAddressListener {
    final EasyBuyAddressInteractor owner;

    EasyBuyInsertCallback(EasyBuyAddressInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onAddAddress(EasyBuyAddAddressAllInfo easyBuyAddAddressAllInfo) {
        EasyBuyEvent easyBuyEvent = new EasyBuyEvent("easyBuyAddressInsertAndUpdate");
        Bundle bundle = new Bundle();
        // The flag is hard-coded true under the key sucess, the same spelling the other callbacks
        // use. Readers must use that exact key.
        bundle.putBoolean("sucess", true);
        bundle.putSerializable("easyBuyAddAddressAllInfo", easyBuyAddAddressAllInfo);
        easyBuyEvent.setBundle(bundle);
        owner.postEvent(easyBuyEvent);
    }
}
