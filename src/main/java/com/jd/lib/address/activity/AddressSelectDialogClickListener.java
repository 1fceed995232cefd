/*
 * Handles the positive button of a dialog on the order address list. When the address is not
 * already default, it logs a click and asks the activity's presenter to save the address with the
 * activity's order parameters and encode flag. The dialog is then dismissed.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.R;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.ui.JDDialog;

final class AddressSelectDialogClickListener implements View.OnClickListener {
    final EditOrderAddressListFloorActivity activity;
    final boolean isDefault;
    final UserAddress address;
    final JDDialog dialog;

    AddressSelectDialogClickListener(EditOrderAddressListFloorActivity activity,boolean isDefault,UserAddress address,JDDialog dialog){
        this.activity=activity;
        this.isDefault=isDefault;
        this.address=address;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the positive button acts here; a tap with any other view id leaves the dialog open.
        if (v.getId() == R.id.jd_dialog_pos_button) {
            if (!isDefault) {
                activity.onClickEventWithPageId("NeworderAddress_Default",
                        "NeworderReceiverList");
                activity.getPresenter()
                        .saveAddress(address, activity.orderParam,
                                isDefault, activity.supportAllEncode);
            }
            dialog.dismiss();
        }
    }
}
