/*
 * Left button of the location-settings dialog: only dismisses the dialog, and the dismiss listener
 * then clears the activity's dialogShowing flag.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class GpsDialogCancelClickListener implements View.OnClickListener {
    final GpsSettingDialogRunnable owner;
    final JDDialog dialog;

    GpsDialogCancelClickListener(GpsSettingDialogRunnable owner, JDDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
