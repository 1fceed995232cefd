/*
 * Puts a location request behind three gates: the rapid-click check, PermissionHelper's grant
 * check, then an SDK and permission check. A grant that arrives later reaches requestLocation
 * through LocationPermissionCallback.
 */
package com.jd.lib.address.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.weltetia.common.permission.PermissionHelper;

/**
 * Starts location when permission allows; a second tap within a second does nothing.
 */
final class LocateClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    LocateClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.isRapidClick()) {
            final Bundle bundle = PermissionHelper.generateBundle("settlement", activity.getClass().getSimpleName(), "onClick");
            if (PermissionHelper.hasGrantedLocation(activity, bundle, new LocationPermissionCallback(this))) {
                // On API 23 or later the grant check alone is enough; below 23 without the
                // permission, a runtime request is made with request code 1100.
                if (Build.VERSION.SDK_INT >= 23 || activity.hasLocationPermission()) {
                    activity.requestLocation();
                } else {
                    ActivityCompat.requestPermissions(activity, NewAddressBaseActivityNew.LOCATION_PERMISSION, 1100);
                }
            }
        }
    }

}
