/*
 * Calls dismiss on the list dialog it was built with whenever a dismiss is reported to it,
 * whichever DialogInterface is passed in. No other state is touched.
 */
package com.jd.lib.address.activity;

import android.content.DialogInterface;

import com.weltetia.common.ui.JDListDialog;

final class ListDialogDismissListener implements DialogInterface.OnDismissListener {
    final EditOrderAddressListFloorActivity activity;
    final JDListDialog dialog;

    ListDialogDismissListener(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity, JDListDialog jDListDialog) {
        this.activity = editOrderAddressListFloorActivity;
        this.dialog = jDListDialog;
    }

    @Override
    // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
