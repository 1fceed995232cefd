/*
 * Right button of the location-settings dialog: opens the system location settings through the
 * activity, then dismisses the dialog, which also clears dialogShowing through the dismiss
 * listener.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class GpsDialogConfirmClickListener implements View.OnClickListener {
    final GpsSettingDialogRunnable owner;
    final JDDialog dialog;

    GpsDialogConfirmClickListener(GpsSettingDialogRunnable owner, JDDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.openLocationSettings();
        dialog.dismiss();
    }
}
