/*
 * Handles the exit confirmation dialog of the pickup-address editor. The positive button only
 * closes the dialog and keeps the editor open. The negative button closes the dialog and then
 * finishes the activity.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.R;
import com.weltetia.common.ui.JDDialog;

final class ExitDialogClickListener implements View.OnClickListener {
    final EditOrderSelfAddressActivity activity;
    final JDDialog dialog;

    ExitDialogClickListener(EditOrderSelfAddressActivity editOrderSelfAddressActivity, JDDialog jDDialog) {
        this.activity = editOrderSelfAddressActivity;
        this.dialog = jDDialog;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.jd_dialog_pos_button) {
            this.dialog.dismiss();
        } else if (view.getId() == R.id.jd_dialog_neg_button) {
            this.dialog.dismiss();
            this.activity.finish();
        }
    }
}
