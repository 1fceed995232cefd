/*
 * Handles both buttons of the long-press dialog for a saved address in the list screen. The
 * positive button sets the address as default through the presenter unless it already is default.
 * The negative button deletes it through the presenter. Both log a click event and close the
 * dialog, and any other view id is ignored.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.presenter.EditAddressListPresenter;
import com.weltetia.common.R;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.ui.JDDialog;

final class AddressDialogClickListener implements View.OnClickListener {
    final UserAddress address;
    final EditOrderAddressListFloorActivity activity;
    final JDDialog dialog;
    /**
     * Sent as "1" or "0" in the delete event and tells whether the address being deleted is the
     * one currently selected.
     */
    final boolean isCurrentAddress;
    final boolean isDefault;

    AddressDialogClickListener(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity, boolean isDefault, UserAddress userAddress, JDDialog jDDialog, boolean isCurrentAddress) {
        this.activity = editOrderAddressListFloorActivity;
        this.isDefault = isDefault;
        this.address = userAddress;
        this.dialog = jDDialog;
        this.isCurrentAddress = isCurrentAddress;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.jd_dialog_pos_button) {
            // For an address that is already default, the positive button only closes the dialog.
            // On the save path isDefault is therefore always false.
            if (!this.isDefault) {
                this.activity.onClickEventWithPageId("NeworderAddress_Default", "NeworderReceiverList");
                ((EditAddressListPresenter) this.activity.getPresenter()).saveAddress(this.address, this.activity.orderParam, this.isDefault, this.activity.supportAllEncode);
            }
            this.dialog.dismiss();
            // Returning here keeps the negative-button branch from also running for the same
            // click.
            return;
        }
        if (view.getId() == R.id.jd_dialog_neg_button) {
            this.activity.onClickEventWithPageId("NeworderAddress_Delete", (this.isCurrentAddress ? 1 : 0) + "", "", "NeworderReceiverList");
            ((EditAddressListPresenter) this.activity.getPresenter()).deleteAddress(this.address);
            this.dialog.dismiss();
        }
    }
}
