/*
 * Closes the given list dialog on a click of the view it is attached to. The view id is not
 * checked, and nothing on the activity is called or changed.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDListDialog;

final class ListDialogCancelListener implements View.OnClickListener {
    final EditOrderAddressListFloorActivity activity;
    final JDListDialog dialog;

    ListDialogCancelListener(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity, JDListDialog jDListDialog) {
        this.activity = editOrderAddressListFloorActivity;
        this.dialog = jDListDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
