/*
 * Turns the text-parse outcome into one of two AddressBaseEvents. The finish event carries the
 * parsed response and the clean flag; the error event has no bundle.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.jd.lib.address.event.AddressBaseEvent;

final class IntelligentParseCallback implements NewAddressBaseActivityNew.IntelligentCallback {
    final AddressBaseInteractor owner;

    IntelligentParseCallback(AddressBaseInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onIntelligentParsed(IntelligentAddressResponse parseAddress, boolean clean) {
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("getIntelligentTextParseFinish");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intelligentAddressResult", parseAddress);
        // The boolean received as clean is stored under intelligentAddressIsCommitFromClipboard,
        // so receivers must read it under that key.
        bundle.putBoolean("intelligentAddressIsCommitFromClipboard", clean);
        addressBaseEvent.setBundle(bundle);
        owner.postEvent(addressBaseEvent);
    }

    @Override
    public void onError() {
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("getIntelligentTextParseError");
        owner.postEvent(addressBaseEvent);
    }
}
