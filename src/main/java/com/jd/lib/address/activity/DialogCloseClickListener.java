/*
 * Close button of a dialog on the address page: dismisses the dialog when one was passed in, since
 * it may be null, and reports the address-cut cancel in either case.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DialogCloseClickListener implements View.OnClickListener {
    final NewAddressBaseActivityNew activity;
    final JDDialog dialog;

    DialogCloseClickListener(NewAddressBaseActivityNew activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.reportAddrCutCancel();
    }
}
