/*
 * Re-enables the title's delete text when the delete-dialog listener's 1000 ms delay ends, and
 * skips a null view.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class ReenableViewRunnable implements Runnable {
    final EditAddressDelayClickListener parent;
    final View view;

    ReenableViewRunnable(EditAddressDelayClickListener parent, View view) {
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
