/*
 * Permission callback that asks the click listener's activity to request location once location
 * permission is granted; other results are left to the base class.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.permission.PermissionHelper;

final class LocationPermissionCallback extends PermissionHelper.PermissionResultCallBack {

    final LocateClickListener clickListener;

    LocationPermissionCallback(LocateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onGranted() {
        clickListener.activity.requestLocation();
    }

}
