/*
 * Confirm button of the address recognition dialog: switches the form to address level 1 and fills
 * it from the recognized customerInfo. It then closes the dialog when one was passed in, since it
 * may be null, and reports the confirm in either case.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.common.ui.JDDialog;

final class IntelligentAddressClickListener implements View.OnClickListener {
    final NewAddressBaseActivityNew activity;
    final IntelligentAddressResponse response;
    final JDDialog dialog;

    IntelligentAddressClickListener(NewAddressBaseActivityNew activity, IntelligentAddressResponse response, JDDialog dialog) {
        this.activity = activity;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.setAddressLevel(1, true);
        activity.fillCustomerInfo(response.customerInfo);
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.reportAddrCutConfirm();
    }
}
