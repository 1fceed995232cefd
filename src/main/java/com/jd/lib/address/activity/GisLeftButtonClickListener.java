/*
 * Passes a tap on the Gis dialog's left button to the view model and then dismisses the dialog, so
 * the dialog closes only after the view model has handled the choice.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.viewmodel.AddressViewModel;
import com.weltetia.common.ui.JDDialog;

final class GisLeftButtonClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    final JDDialog dialog;

    GisLeftButtonClickListener(EditAddressActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ((AddressViewModel) activity.getViewModel()).handleGisLeftButton();
        dialog.dismiss();
    }
}
