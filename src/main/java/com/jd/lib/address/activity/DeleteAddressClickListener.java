/*
 * Confirms a deletion from the delete dialog: it asks the view model to delete the address, closes
 * the dialog and then reports a click event.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.viewmodel.AddressViewModel;
import com.weltetia.common.ui.JDDialog;

final class DeleteAddressClickListener implements View.OnClickListener {
    final EditAddressActivity activity;
    final JDDialog dialog;

    DeleteAddressClickListener(EditAddressActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The button stays disabled for 1000 ms so a second tap can't start another delete.
        v.setEnabled(false);
        activity.post(new DeleteReenableRunnable(this, v),1000);
        // 执行删除地址操作
        ((AddressViewModel) activity.getViewModel()).deleteAddress();
        dialog.dismiss();
        // 删除确认埋点，参数为是否为当前选中地址
        String isCurrentSrt = ((AddressViewModel) activity.getViewModel()).addressInitData.addressData.isSelected ? Integer.toString(1) : Integer.toString(0);
        AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_UPCornerDelete_Yes", isCurrentSrt, "NeworderAddressEdit", "");
    }
}
