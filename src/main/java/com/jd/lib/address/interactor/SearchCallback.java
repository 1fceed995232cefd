/*
 * Posts getAddressSearchFinish with the search data and a sucess flag once a search started by
 * searchAddress completes.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.event.AddressBaseEvent;
import com.weltetia.common.entity.settlement.AddressSearchAllData;

final class SearchCallback implements NewAddressBaseActivityNew.AddressSearchCallback {
    final AddressBaseInteractor owner;

    SearchCallback(AddressBaseInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onSearched(AddressSearchAllData allData) {
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("getAddressSearchFinish");
        Bundle bundle = new Bundle();
        // The flag is constant, and a null allData is posted unchanged.
        bundle.putBoolean("sucess", true);
        bundle.putSerializable("addressSearchAllData", allData);
        addressBaseEvent.setBundle(bundle);
        owner.postEvent(addressBaseEvent);
    }
}
