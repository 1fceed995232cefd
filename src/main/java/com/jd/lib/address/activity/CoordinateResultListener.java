/*
 * Receives the address lookup for the map coordinates on the location picker. A failed lookup
 * shows the failure page. A successful one stores its positionInfo on the activity, posts an
 * update of the address hint, and shows either the suggestion list or the empty page.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.entity.settlement.CoordinateToAddress;

final class CoordinateResultListener implements LocationPickerActivity.AddressResultCallback {
    final LocationPickerActivity activity;

    CoordinateResultListener(LocationPickerActivity locationPickerActivity) {
        this.activity = locationPickerActivity;
    }

    @Override
    public final void onAddressResult(boolean success, CoordinateToAddress coordinateToAddress) {
        if (!success) {
            LocationPickerActivity.showLocationFailedPage(this.activity);
            return;
        }

        // A successful lookup with a null result changes nothing on screen.
        if (coordinateToAddress != null) {
            this.activity.positionInfo = coordinateToAddress.positionInfo;
            this.activity.post(new AddressHintUpdater(this, coordinateToAddress));
            // A non-empty address list shows the suggestions and hides the blank and empty pages
            // (8 is GONE, 0 is VISIBLE). An empty or null list shows the empty page instead.
            if (coordinateToAddress.getAddressList() != null && coordinateToAddress.getAddressList().size() > 0) {
                this.activity.setViewVisibility(this.activity.blankPageView, 8);
                this.activity.setViewVisibility(this.activity.suggestListView, 0);
                this.activity.setViewVisibility(this.activity.nonePageView, 8);
                return;
            }
            this.activity.setViewVisibility(this.activity.blankPageView, 8);
            this.activity.setViewVisibility(this.activity.suggestListView, 8);
            this.activity.setViewVisibility(this.activity.nonePageView, 0);
        }
    }
}
