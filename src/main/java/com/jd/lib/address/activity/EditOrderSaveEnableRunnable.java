/*
 * Re-enables the view that started the save two seconds after the save listener locked it.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EditOrderSaveEnableRunnable implements Runnable {
    final EditOrderSaveClickListener listener;
    final View view;

    EditOrderSaveEnableRunnable(EditOrderSaveClickListener listener, View view){
        this.listener=listener;
        this.view=view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
