/*
 * Re-enables the confirm button when the confirm listener's 2000 ms delay ends, and skips a null
 * view.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class ConfirmReenableRunnable implements Runnable {
    final ConfirmButtonClickListener parent;
    final View view;

    ConfirmReenableRunnable(ConfirmButtonClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void run() {
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
