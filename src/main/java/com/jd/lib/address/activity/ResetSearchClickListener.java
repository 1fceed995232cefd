/*
 * Requests the address again for the map's current coordinates, then hides the blank and empty
 * pages (8 is GONE). The lookup's result handler decides what is shown next.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class ResetSearchClickListener implements View.OnClickListener {
    final LocationPickerActivity activity;

    ResetSearchClickListener(LocationPickerActivity locationPickerActivity) {
        this.activity = locationPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        LocationPickerActivity.requestAddress(this.activity, this.activity.currentLatLng);
        LocationPickerActivity locationPickerActivity = this.activity;
        locationPickerActivity.setViewVisibility(locationPickerActivity.blankPageView, 8);
        LocationPickerActivity locationPickerActivity2 = this.activity;
        locationPickerActivity2.setViewVisibility(locationPickerActivity2.nonePageView, 8);
    }
}
