/*
 * On confirm, it locks the confirm button for one second, asks the activity to delete its current
 * address, and closes the dialog held by the parent listener.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EasyBuyDeleteConfirmListener implements View.OnClickListener {

    final EasyBuyDeleteClickListener parent;

    EasyBuyDeleteConfirmListener(EasyBuyDeleteClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        parent.activity.deferredRunnable = new EasyBuyDeleteConfirmEnableRunnable(this,v);
        parent.activity.post(parent.activity.deferredRunnable, 1000);
        parent.activity.deleteAddress(parent.activity.address);
        parent.dialog.dismiss();
    }

}
