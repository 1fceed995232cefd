/*
 * Posted by the delete click listener to re-enable the delete button one second after a tap; a
 * null view is skipped.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EasyBuyDeleteEnableRunnable implements Runnable {
    final EasyBuyDeleteClickListener listener;
    final View view;

    EasyBuyDeleteEnableRunnable(EasyBuyDeleteClickListener listener,View view){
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
