/*
 * Cancel action for a dialog: it closes the dialog when one was given and reports the cancel to
 * the activity even when the dialog is null.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DialogDismissClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;
    final JDDialog dialog;

    DialogDismissClickListener(NewAddressBaseActivityNew activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null)
            dialog.dismiss();
        activity.reportAddrCutCancel();
    }
}
