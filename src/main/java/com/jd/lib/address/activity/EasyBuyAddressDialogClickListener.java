/*
 * Shared click handler for both buttons of the address action dialog, built per address with its
 * default flag and the dialog to close.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.ui.JDDialog;

final class EasyBuyAddressDialogClickListener implements View.OnClickListener {

	final NewEasyBuyAddressListActivityNew activity;
	final boolean isDefault;
	final NewEasyBuyAddress address;
	final JDDialog dialog;

	EasyBuyAddressDialogClickListener(final NewEasyBuyAddressListActivityNew activity, final boolean isDefault, final NewEasyBuyAddress address, final JDDialog dialog) {
		this.activity = activity;
		this.isDefault = isDefault;
		this.address = address;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The positive button sets the address as default unless it already is. The negative
		// button deletes it. Both dismiss the dialog, and any other view id does nothing.
		if (v.getId() == com.weltetia.common.R.id.jd_dialog_pos_button) {
			if (!isDefault) {
				activity.setAddressDefault(activity.supportAllEncode, address);
			}
			dialog.dismiss();
		} else if (v.getId() == com.weltetia.common.R.id.jd_dialog_neg_button) {
			activity.deleteAddress(address);
			dialog.dismiss();
		}
	}
}
