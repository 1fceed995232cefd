/*
 * Clears dialogShowing when the location dialog closes, so that this dialog or the GPS settings
 * prompt can be shown again.
 */
package com.jd.lib.address.activity;

import android.content.DialogInterface;

final class LocationDialogDismissListener implements DialogInterface.OnDismissListener {
    final LocationDialogRunnable owner;

    LocationDialogDismissListener(LocationDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.activity.dialogShowing = false;
    }
}
