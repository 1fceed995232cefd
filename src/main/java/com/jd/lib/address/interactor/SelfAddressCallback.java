/*
 * Turns the self-address update outcome into SelfAddressEvents. onCancel posts
 * editSelfAddressERROR with no bundle, and onFinished posts editSelfAddressFinish with the message
 * and the result.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.listener.ResultListener;
import com.jd.lib.address.event.SelfAddressEvent;

final class SelfAddressCallback implements ResultListener {
    final SelfAddressInteractor owner;

    SelfAddressCallback(SelfAddressInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        SelfAddressEvent selfAddressEvent = new SelfAddressEvent("editSelfAddressERROR");
        owner.postEvent(selfAddressEvent);
    }

    @Override
    public void onFinished(boolean result, String message) {
        SelfAddressEvent selfAddressEvent = new SelfAddressEvent("editSelfAddressFinish");
        Bundle bundle = new Bundle();
        bundle.putString("message",message);
        // The result goes under the key flag, the same key AddressListCallback uses for its
        // default-address outcome.
        bundle.putBoolean("flag",result);
        selfAddressEvent.setBundle(bundle);
        owner.postEvent(selfAddressEvent);
    }
}
