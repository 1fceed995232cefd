/*
 * Maps the go-order check onto two EasyBuyEvents: setLoading posts the finish event carrying the
 * flag, and onRefresh posts the error event with no bundle.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.listener.LoadingListener;
import com.jd.lib.address.event.EasyBuyEvent;

final class GoOrderCheckCallback implements LoadingListener {
    final EasyBuyAddressInteractor owner;

    GoOrderCheckCallback(EasyBuyAddressInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean isJump) {
        EasyBuyEvent easyBuyEvent = new EasyBuyEvent("easyBuyCheckGoOrderFinish");
        Bundle bundle = new Bundle();
        // The boolean arrives as isJump and is stored under the key isJumpOrder.
        bundle.putBoolean("isJumpOrder", isJump);
        easyBuyEvent.setBundle(bundle);
        owner.postEvent(easyBuyEvent);
    }

    @Override
    public void onRefresh() {
        EasyBuyEvent easyBuyEvent = new EasyBuyEvent("easyBuyCheckGoOrderError");
        owner.postEvent(easyBuyEvent);
    }
}
