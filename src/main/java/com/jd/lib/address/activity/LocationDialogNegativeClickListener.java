/*
 * Left (no) button of the location dialog: tells the activity the user declined, then dismisses
 * the dialog, which clears dialogShowing through the dismiss listener.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class LocationDialogNegativeClickListener implements View.OnClickListener {
    final LocationDialogRunnable owner;
    final JDDialog dialog;

    LocationDialogNegativeClickListener(LocationDialogRunnable owner, JDDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.onUnmatchLocationDeclined();
        dialog.dismiss();
    }
}
