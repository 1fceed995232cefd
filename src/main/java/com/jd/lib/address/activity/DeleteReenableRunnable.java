/*
 * Re-enables the delete confirm button when the delete listener's 1000 ms delay ends, and skips a
 * null view.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class DeleteReenableRunnable implements Runnable {
    final DeleteAddressClickListener parent;
    final View view;

    DeleteReenableRunnable(DeleteAddressClickListener parent, View view) {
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
