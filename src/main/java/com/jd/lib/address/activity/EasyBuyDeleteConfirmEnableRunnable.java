/*
 * Re-enables the delete confirm button once the one-second lock set by the confirm listener has
 * passed; a null view is skipped.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EasyBuyDeleteConfirmEnableRunnable implements Runnable {

    final EasyBuyDeleteConfirmListener listener;
    final View view;

    EasyBuyDeleteConfirmEnableRunnable(EasyBuyDeleteConfirmListener listener,View view){
        this.listener=listener;
        this.view=view;
    }

    @Override
    public void run() {
        if(view!=null){
            view.setEnabled(true);
        }
    }
}
