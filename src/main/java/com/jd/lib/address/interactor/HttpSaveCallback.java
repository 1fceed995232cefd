/*
 * Posts httpSaveAddress with sucess set to true and the loaded AddressAllInfo when the JSON save
 * request returns.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.event.AddressBaseEvent;
import com.weltetia.common.entity.settlement.AddressAllInfo;

final class HttpSaveCallback implements NewAddressBaseActivityNew.ActivityAddressCallback {
    final HttpAddressInteractor owner;

    HttpSaveCallback(HttpAddressInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onAddressInfoLoaded(AddressAllInfo addressAllInfo) {
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("httpSaveAddress");
        Bundle bundle = new Bundle();
        // The flag is constant; this listener has no separate failure method.
        bundle.putBoolean("sucess", true);
        bundle.putSerializable("addressAllInfo", addressAllInfo);
        addressBaseEvent.setBundle(bundle);
        owner.postEvent(addressBaseEvent);
    }
}
