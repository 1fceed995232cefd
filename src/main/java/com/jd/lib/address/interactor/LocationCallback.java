/*
 * Reports coordinate-to-region lookups. onRegionResult posts coordinateToRegionFinish with the
 * result and sucess set to true, and onRetry posts coordinateToRegionError with no bundle.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.activity.LocationPickerActivity;
import com.jd.lib.address.event.AddressBaseEvent;
import com.weltetia.common.entity.settlement.CoordinateToRegion;

final class LocationCallback implements LocationPickerActivity.RegionResultCallback {
    final AddressBaseInteractor owner;

    LocationCallback(AddressBaseInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("coordinateToRegionError");
        owner.postEvent(addressBaseEvent);
    }

    @Override
    public void onRegionResult(CoordinateToRegion result) {
        AddressBaseEvent addressBaseEvent = new AddressBaseEvent("coordinateToRegionFinish");
        Bundle bundle = new Bundle();
        // sucess is always true here; failures arrive only through onRetry.
        bundle.putBoolean("sucess", true);
        bundle.putSerializable("coordinateToRegion", result);
        addressBaseEvent.setBundle(bundle);
        owner.postEvent(addressBaseEvent);

    }
}
