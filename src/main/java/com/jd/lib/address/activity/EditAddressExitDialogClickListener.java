/*
 * Handles both buttons of the leave-edit dialog, matched by the dialog's button ids; a click from
 * any other view does nothing.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.viewmodel.AddressViewModel;
import com.weltetia.common.R;
import com.weltetia.common.ui.JDDialog;

final class EditAddressExitDialogClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    final JDDialog dialog;

    EditAddressExitDialogClickListener(EditAddressActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Positive button: the view model handles it and only the dialog closes, so the edit
        // screen stays open.
        if (v.getId() == R.id.jd_dialog_pos_button) {
            ((AddressViewModel) activity.getViewModel()).editAddressDialogClickPos();
            dialog.dismiss();
        } else if (v.getId() == R.id.jd_dialog_neg_button) {
            // 点击后不保存退出
            ((AddressViewModel) activity.getViewModel()).editAddressDialogClickNeg();
            // Negative button leaves without saving; the result -1000 is set before finish so the
            // caller receives it.
            activity.setJDResult(-1000);
            dialog.dismiss();
            activity.finish();
        }
    }
}
