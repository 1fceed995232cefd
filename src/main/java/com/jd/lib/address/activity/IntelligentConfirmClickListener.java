/*
 * Confirm action for the parsed-address dialog: it sets the address level to 1, fills the form
 * from the response, dismisses the dialog if one was given, and reports the confirm.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.common.ui.JDDialog;

final class IntelligentConfirmClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;
    final IntelligentAddressResponse response;
    final JDDialog dialog;

    IntelligentConfirmClickListener(NewAddressBaseActivityNew activity, IntelligentAddressResponse response, JDDialog dialog) {
        this.activity = activity;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.setAddressLevel(1, true);
        // response is read without a null check, so it must be non-null when the listener is
        // built; the level is set before this fill runs.
        activity.fillCustomerInfo(response.customerInfo);
        if (dialog != null)
            dialog.dismiss();
        activity.reportAddrCutConfirm();
    }
}
