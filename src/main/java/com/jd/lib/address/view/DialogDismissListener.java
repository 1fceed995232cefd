/*
 * GpsSettingDialogRunnable registers this as the settings prompt's dismiss listener, and its
 * onDismiss performs no action.
 */
package com.jd.lib.address.view;

import android.content.DialogInterface;

/**
 * 弹窗关闭监听
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final GpsSettingDialogRunnable parentRunnable;

    DialogDismissListener(GpsSettingDialogRunnable parentRunnable) {
        this.parentRunnable = parentRunnable;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
