/*
 * Posted task that shows the given message in a two-button dialog wired to the activity's
 * onUnmatchLocation callbacks.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.R;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.corelib.utils.Log;

final class LocationDialogRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;
    final String message;

    LocationDialogRunnable(NewAddressBaseActivityNew activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, message, activity.getString(R.string.fill_order_location_no),
                    activity.getString(R.string.fill_order_location_yes));
            // The GPS settings prompt uses the same dialogShowing flag, so neither prompt is shown
            // while another dialog is open; the flag is set before show() and cleared on dismiss.
            if (!activity.dialogShowing) {
                activity.dialogShowing = true;
                dialog.setOnDismissListener(new LocationDialogDismissListener(this));
                dialog.setOnRightButtonClickListener(new LocationDialogPositiveClickListener(this, dialog));
                dialog.setOnLeftButtonClickListener(new LocationDialogNegativeClickListener(this, dialog));
                dialog.show();
                // This is reported only after show() returns, so a skipped or failed dialog
                // produces no shown event.
                activity.onUnmatchLocationPopupShown();
            }
        } catch (Throwable e) {
            if (Log.E) e.printStackTrace();
        }
    }
}
