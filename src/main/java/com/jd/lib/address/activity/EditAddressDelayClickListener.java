/*
 * Opens the delete-address dialog from the title's delete text, and disables that text for 1000 ms
 * so quick repeat taps don't open the dialog twice.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EditAddressDelayClickListener implements View.OnClickListener {
    final AddressModelObserver parent;

    EditAddressDelayClickListener(AddressModelObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        parent.activity.post(new ReenableViewRunnable(this, v),1000);
        EditAddressActivity.showDeleteDialog(parent.activity);
    }

}
