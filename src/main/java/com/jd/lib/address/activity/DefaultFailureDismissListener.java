/*
 * Closes the dialog shown when setting a default address fails, then logs the confirm click for
 * the list page. The view id is not checked, so every button this listener is attached to behaves
 * the same way.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DefaultFailureDismissListener implements View.OnClickListener {
    final EditOrderAddressListFloorActivity activity;
    final JDDialog dialog;

    DefaultFailureDismissListener(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity, JDDialog jDDialog) {
        this.activity = editOrderAddressListFloorActivity;
        this.dialog = jDDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.onClickEventWithPageId("NeworderAddress_DefaultFailureConfirm", "", "", "NeworderReceiverList");
    }
}
