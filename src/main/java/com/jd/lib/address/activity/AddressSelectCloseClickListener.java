/*
 * Close button of the region picker sheet: puts the address saved in originalGlobal back onto
 * userAddress, then dismisses the bottom sheet.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class AddressSelectCloseClickListener implements View.OnClickListener {
    final ShowAddressSelectRunnable parent;

    AddressSelectCloseClickListener(ShowAddressSelectRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.userAddress.setAddressGlobal(parent.activity.originalGlobal);
        parent.activity.dismissBottomView();
    }
}
