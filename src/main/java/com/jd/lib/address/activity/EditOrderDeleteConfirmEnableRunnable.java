/*
 * Re-enables the delete confirm button one second after the confirm listener disabled it; the view
 * is used without a null check.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EditOrderDeleteConfirmEnableRunnable implements Runnable {
    final EditOrderDeleteConfirmListener listener;
    final View view;

    EditOrderDeleteConfirmEnableRunnable(EditOrderDeleteConfirmListener listener,View view){
        this.listener=listener;
        this.view=view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
