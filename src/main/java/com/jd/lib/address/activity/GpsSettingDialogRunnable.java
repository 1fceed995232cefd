/*
 * Posted task that asks the user to turn on location. It builds a two-button dialog and shows it
 * only when dialogShowing is false. It attaches dismiss, confirm and cancel listeners that reach
 * the activity through this runnable.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.R;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.corelib.utils.Log;

final class GpsSettingDialogRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    GpsSettingDialogRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String title = activity.getString(R.string.fill_order_gps_setting_dialong_message);
        try {
            JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, title, activity.getString(R.string.fill_order_gps_setting_dialong_left), activity
                    .getString(R.string.fill_order_gps_setting_dialong_right));
            if (!activity.dialogShowing) {
                activity.dialogShowing = true;
                dialog.setOnDismissListener(new GpsDialogDismissListener(this));
                dialog.setOnRightButtonClickListener(new GpsDialogConfirmClickListener(this, dialog));
                dialog.setOnLeftButtonClickListener(new GpsDialogCancelClickListener(this, dialog));
                dialog.show();
            }
        } catch (Throwable e) {
            // Any failure while building or showing the dialog is caught and printed only when
            // error logging is on, so the posted task never throws.
            if (Log.E) e.printStackTrace();
        }
    }
}
