/*
 * Receives the row actions of the address list and routes each one to the list activity. Choosing
 * a usable address puts it on the result and closes the screen. Edit actions open the matching
 * edit screen, and the add action opens the pickup-point map. A long press on an ordinary address
 * opens a set-default and delete dialog. The callback reads the activity's orderParam, presenter,
 * adapter and selected address directly. A null orderParam is tolerated by passing empty strings
 * or -1 in its place.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter.AddressHolder;
import com.jd.lib.address.presenter.EditAddressListPresenter;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class AddressSelectCallback implements AddressHolder.AddressActionListener {
    final EditOrderAddressListFloorActivity activity;

    AddressSelectCallback(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity) {
        this.activity = editOrderAddressListFloorActivity;
    }

    @Override
    // com.jd.lib.address.adapter.AddressHolder.AddressActionListener
    public final void onSelfAddressSelected(SelfUserAddress selfUserAddress) {
        JDMtaUtils.onClickWithPageId(this.activity, "NeworderAddress_EditSelfPickup", this.activity.getClass().getSimpleName(), "NeworderReceiverList");
        // Opens the pickup-address editor for this entry. When orderParam is null, an empty string
        // is passed as transferJson.
        EditOrderSelfAddressActivity.start(this.activity, selfUserAddress, this.activity.orderParam == null ? "" : this.activity.orderParam.transferJson);
    }

    @Override // com.jd.lib.address.adapter.AddressHolder.AddressActionListener
    public final void onSelfAddressIconClick(SelfUserAddress selfUserAddress) {
        // Without an address or an orderParam there is nothing to send to the presenter, so the
        // icon click is dropped silently.
        if (selfUserAddress == null || this.activity.orderParam == null) {
            return;
        }
        ((EditAddressListPresenter) this.activity.getPresenter()).updateAddressStatus(selfUserAddress.cantUseSkuList, this.activity.orderParam.transferJson);
    }

    @Override
    // com.jd.lib.address.adapter.AddressHolder.AddressActionListener
    public final void onAddClick() {
        // The map screen is started from the currently selected address, so with no selection the
        // add click does nothing at all.
        UserAddress selectedAddress = this.activity.getSelectedAddress();
        if (selectedAddress != null) {
            JDMtaUtils.onClickWithPageId(this.activity, "NeworderAddress_MoreSelfPickup", this.activity.getClass().getSimpleName(), "NeworderReceiverList");
            // Request code 2 identifies this map result when it comes back to the activity. When
            // orderParam is null, transferJson and addTransferJson become empty strings and
            // paymentId becomes -1.
            this.activity.startActivityForResultNoException(SelfPickMapActivity.createIntent(this.activity, this.activity.orderParam == null ? "" : this.activity.orderParam.transferJson, this.activity.orderParam == null ? "" : this.activity.orderParam.addTransferJson, this.activity.orderParam != null ? this.activity.orderParam.paymentId : -1, selectedAddress, "Settlement_address"), 2);
        }
    }

    @Override
    // com.jd.lib.address.adapter.AddressHolder.AddressActionListener
    public final void onAddressSelected(UserAddress userAddress) {
        this.activity.openEditAddress(userAddress);
    }

    @Override
    // com.jd.lib.address.adapter.AddressHolder.AddressActionListener
    public final void onAddressClick(UserAddress userAddress, int position) {
        if (userAddress != null) {
            // Builds the event value from the selected flag and the 1-based row. For example, a
            // selected address at position 2 gives "1_3".
            StringBuilder sb = new StringBuilder();
            sb.append(userAddress.isSelected ? "1" : "0").append("_").append(position + 1);
            if (userAddress instanceof SelfUserAddress) {
                // A pickup point that cannot be used ignores the click entirely: no event is
                // logged, no result is set and the screen stays open.
                if (!((SelfUserAddress) userAddress).canUse) {
                    return;
                }
                JDMtaUtils.onClickWithPageId(this.activity, "NeworderAddress_SelectAddress", getClass().getSimpleName(), sb.toString(), "NeworderReceiverList");
                // Pickup points log a second event whose value is "1" when the point was a
                // recommended one and "0" otherwise.
                JDMtaUtils.onClickWithPageId(this.activity, "NeworderAddress_SelfPickup", getClass().getSimpleName(), ((SelfUserAddress) userAddress).isRecommendAddress ? "1" : "0", "NeworderReceiverList");
            } else {
                JDMtaUtils.onClickWithPageId(this.activity, "NeworderAddress_SelectAddress", getClass().getSimpleName(), sb.toString(), "NeworderReceiverList");
            }
            // The address is written to the result intent before result code 1000 is set and the
            // activity finishes, so the caller gets both together.
            this.activity.saveAddressToIntent(userAddress);
            this.activity.setJDResult(1000);
            this.activity.finish();
        }
    }

    @Override
    // com.jd.lib.address.adapter.AddressHolder.AddressActionListener
    public final void onAddressLongClick(UserAddress userAddress) {
        // Pickup points have no long-press dialog.
        if (userAddress instanceof SelfUserAddress) {
            return;
        }
        // With more than one row, a two-button dialog is shown. With exactly one row, only a
        // one-button dialog is shown, and an empty adapter shows nothing.
        if (this.activity.addressAdapter.getItemCount() > 1) {
            EditOrderAddressListFloorActivity editOrderAddressListFloorActivity = this.activity;
            boolean IsDefaultAddr = userAddress.IsDefaultAddr();
            // Uses equals against the selected address, so the delete event can report whether the
            // current choice is the one being removed.
            boolean equals = userAddress.equals(this.activity.getSelectedAddress());
            String string = editOrderAddressListFloorActivity.getString(com.weltetia.common.R.string.new_easy_buy_address_layout_text_defalut_set);
            String string2 = editOrderAddressListFloorActivity.getString(com.weltetia.common.R.string.edit_order_address_alert_delete);
            // For the default address, the first button reads cancel instead of set default. The
            // delete text stays the same.
            if (IsDefaultAddr) {
                string = editOrderAddressListFloorActivity.getString(com.weltetia.common.R.string.cancel);
                string2 = editOrderAddressListFloorActivity.getString(com.weltetia.common.R.string.edit_order_address_alert_delete);
            }
            JDDialog createJdDialogWithStyle2 = JDDialogFactory.getInstance().createJdDialogWithStyle2(editOrderAddressListFloorActivity, editOrderAddressListFloorActivity.getString(R.string.address_select_dialog_title), string, string2);
            // Touching outside the dialog closes it without any action.
            createJdDialogWithStyle2.setCanceledOnTouchOutside(true);
            // One listener serves both buttons and tells them apart by view id. It receives
            // IsDefaultAddr, so the first button on a default address only closes the dialog.
            AddressDialogClickListener addressDialogClickListener = new AddressDialogClickListener(editOrderAddressListFloorActivity, IsDefaultAddr, userAddress, createJdDialogWithStyle2, equals);
            createJdDialogWithStyle2.setOnRightButtonClickListener(addressDialogClickListener);
            createJdDialogWithStyle2.setOnLeftButtonClickListener(addressDialogClickListener);
            createJdDialogWithStyle2.show();
        } else if (this.activity.addressAdapter.getItemCount() == 1) {
            EditOrderAddressListFloorActivity editOrderAddressListFloorActivity2 = this.activity;
            boolean IsDefaultAddr2 = userAddress.IsDefaultAddr();
            String string3 = editOrderAddressListFloorActivity2.getString(com.weltetia.common.R.string.new_easy_buy_address_layout_text_defalut_set);
            // With a single row, the only button likewise switches to cancel text when the address
            // is already default.
            if (IsDefaultAddr2) {
                string3 = editOrderAddressListFloorActivity2.getString(com.weltetia.common.R.string.cancel);
            }
            JDDialog createJdDialogWithStyle1 = JDDialogFactory.getInstance().createJdDialogWithStyle1(editOrderAddressListFloorActivity2, editOrderAddressListFloorActivity2.getString(R.string.address_select_dialog_title), string3);
            createJdDialogWithStyle1.setCanceledOnTouchOutside(true);
            // Only the left button is wired. Its handler gets the default flag, the address and
            // the dialog it must close.
            createJdDialogWithStyle1.setOnLeftButtonClickListener(new AddressSelectDialogClickListener(editOrderAddressListFloorActivity2, IsDefaultAddr2, userAddress, createJdDialogWithStyle1));
            createJdDialogWithStyle1.show();
        }
    }
}
