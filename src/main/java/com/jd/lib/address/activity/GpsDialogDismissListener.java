/*
 * Clears the activity's dialogShowing flag whenever the location-settings dialog closes, for any
 * reason, so that a later prompt can be shown.
 */
package com.jd.lib.address.activity;

import android.content.DialogInterface;

final class GpsDialogDismissListener implements DialogInterface.OnDismissListener {
    final GpsSettingDialogRunnable owner;

    GpsDialogDismissListener(GpsSettingDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.activity.dialogShowing = false;
    }
}
