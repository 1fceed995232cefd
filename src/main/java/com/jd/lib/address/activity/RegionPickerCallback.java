/*
 * Forwards region results for LocationPickerActivity to its static handleRegionResult; retry
 * requests do nothing.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.entity.settlement.CoordinateToRegion;

final class RegionPickerCallback implements LocationPickerActivity.RegionResultCallback {

    final LocationPickerActivity activity;

    RegionPickerCallback(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onRegionResult(CoordinateToRegion address) {
        LocationPickerActivity.handleRegionResult(activity, address);
    }

}
