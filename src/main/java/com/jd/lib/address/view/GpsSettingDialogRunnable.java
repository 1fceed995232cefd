/*
 * Builds and shows the prompt that asks the user to turn on location services.
 * LocationEntryClickListener and LocationPermissionCallback post it to the activity when location
 * is off. The right button opens settings through GpsSettingsClickListener, and the left button
 * only closes the prompt.
 */
package com.jd.lib.address.view;

import com.jd.lib.address.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.corelib.utils.Log;

/**
 * GPS 系统设置引导弹窗
 */
final class GpsSettingDialogRunnable implements Runnable {
    final RegionInputView region;
    final BaseActivity activity;

    GpsSettingDialogRunnable(RegionInputView region, BaseActivity activity) {
        this.region = region;
        this.activity = activity;
    }

    @Override
    public void run() {
        String alertMessage = this.activity.getString(R.string.fill_order_gps_setting_dialong_message);

        // Any failure while building or showing the dialog is swallowed and logged only when Log.E
        // is on, so the tap simply ends without a prompt.
        try {
            JDDialog jdDialog = JDDialogFactory.getInstance()
                    .createJdDialogWithStyle2(this.activity, alertMessage,
                            this.activity.getString(R.string.fill_order_gps_setting_dialong_left),
                            this.activity.getString(R.string.fill_order_gps_setting_dialong_right));
            jdDialog.setOnDismissListener(new DialogDismissListener(this));
            jdDialog.setOnRightButtonClickListener(new GpsSettingsClickListener(this, jdDialog));
            jdDialog.setOnLeftButtonClickListener(new DialogCancelClickListener(this, jdDialog));
            jdDialog.show();
        } catch (Throwable e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }

    }
}
