/*
 * Left-button handler for the GPS settings prompt built by GpsSettingDialogRunnable. A tap only
 * dismisses that dialog and opens no settings screen.
 */
package com.jd.lib.address.view;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

/**
 * Dialog取消
 */
final class DialogCancelClickListener implements View.OnClickListener {
    final GpsSettingDialogRunnable parentRunnable;
    final JDDialog dialog;

    DialogCancelClickListener(GpsSettingDialogRunnable parentRunnable, JDDialog dialog) {
        this.parentRunnable = parentRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
