/*
 * Reports a finished search-tag lookup by posting getAddressSearchTagFinish with the result code
 * under addressTagType.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.event.AddressBaseEvent;

final class AddressTagCallback implements NewAddressBaseActivityNew.AddressTagListener {
    final AddressBaseInteractor owner;

    AddressTagCallback(AddressBaseInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onTagLoaded(int resultCode) {
        // Every call posts an event whatever the code; what the code means is left to the
        // receiver.
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("getAddressSearchTagFinish");
        Bundle bundle = new Bundle();
        bundle.putInt("addressTagType", resultCode);
        addressBaseEvent.setBundle(bundle);
        owner.postEvent(addressBaseEvent);
    }
}
