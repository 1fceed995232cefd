/*
 * Posts an easyBuySetGoOrderError event, with no bundle, whenever the set-go-order request calls
 * onDone.
 */
package com.jd.lib.address.interactor;

import com.jd.lib.address.listener.RefreshListener;
import com.jd.lib.address.event.EasyBuyEvent;

final class GoOrderErrorCallback implements RefreshListener {
    final EasyBuyAddressInteractor owner;

    GoOrderErrorCallback(EasyBuyAddressInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        EasyBuyEvent easyBuyEvent = new EasyBuyEvent("easyBuySetGoOrderError");
        owner.postEvent(easyBuyEvent);
    }
}
