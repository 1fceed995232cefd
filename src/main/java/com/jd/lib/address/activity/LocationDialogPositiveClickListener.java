/*
 * Right (yes) button of the location dialog: tells the activity the user accepted before
 * dismissing the dialog, which also resets dialogShowing.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class LocationDialogPositiveClickListener implements View.OnClickListener {
    final LocationDialogRunnable owner;
    final JDDialog dialog;

    LocationDialogPositiveClickListener(LocationDialogRunnable owner, JDDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.onUnmatchLocationAccepted();
        dialog.dismiss();
    }
}
