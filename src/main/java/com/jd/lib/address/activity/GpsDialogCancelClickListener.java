package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

/**
 * Left button only closes; dismissal resets dialogShowing.
 */
final class GpsDialogCancelClickListener implements View.OnClickListener {
    final GpsSettingDialogRunnable owner;
    final JDDialog dialog;

    GpsDialogCancelClickListener(GpsSettingDialogRunnable du1, JDDialog dialog) {
        owner = du1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
