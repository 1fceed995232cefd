/*
 * Opens the system location settings from the GPS prompt, falls back to the general settings
 * screen if needed, and then dismisses the prompt.
 */
package com.jd.lib.address.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.corelib.utils.Log;

/**
 * Gps设置点击监听
 */
final class GpsSettingsClickListener implements View.OnClickListener {
    final GpsSettingDialogRunnable parentRunnable;
    final JDDialog dialog;

    GpsSettingsClickListener(GpsSettingDialogRunnable parentRunnable, JDDialog dialog) {
        this.parentRunnable = parentRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RegionInputView region = parentRunnable.region;
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(268435456);

        try {
            // Launching needs a BaseActivity context. With any other context nothing is started,
            // but the dialog is still dismissed below.
            if (region.context instanceof BaseActivity) {
                ((BaseActivity) region.context).startActivityInFrame(intent);
            }
        } catch (ActivityNotFoundException notFoundException) {
            // When no activity handles the location settings action, the same intent is retried
            // with the general settings action, and errors from the retry are only logged.
            intent.setAction("android.settings.SETTINGS");

            try {
                if (region.context instanceof BaseActivity) {
                    ((BaseActivity) region.context).startActivityInFrame(intent);
                }
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
        }

        dialog.dismiss();
    }
}
