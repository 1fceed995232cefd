/*
 * Restores the delete button one second after a tap; the view must be non-null, because it is used
 * without a check.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EditOrderDeleteEnableRunnable implements Runnable {
    final EditOrderDeleteClickListener listener;
    final View view;

    EditOrderDeleteEnableRunnable(EditOrderDeleteClickListener listener, View view){
        this.listener=listener;
        this.view=view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
