/*
 * On confirm, it locks the button for one second, deletes the activity's user address, and closes
 * the parent's dialog. It then logs the confirmation with the same selected flag and page id as
 * the opening tap.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EditOrderDeleteConfirmListener implements View.OnClickListener {
    final EditOrderDeleteClickListener parent;

    EditOrderDeleteConfirmListener(EditOrderDeleteClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        parent.activity.post(new EditOrderDeleteConfirmEnableRunnable(this,v), 1000);
        parent.activity.deleteAddress(parent.activity.userAddress);
        parent.dialog.dismiss();
        parent.activity.onClickEventWithPageId("NeworderAddrEdit_UPCornerDelete_Yes", parent.activity.isPreviouslySelected ? "1" : "0", "", "NeworderAddressEdit");

    }
}
