/*
 * Confirm-button handler for a dialog. It logs the NeworderAddress_DefaultFailureConfirm click
 * under the MyJDMyAccountMyAddress page id, then cancels the dialog it was built with.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

final class DefaultFailureDialogListener implements View.OnClickListener {

	final NewEasyBuyAddressListActivityNew activity;
	final JDDialog dialog;

	DefaultFailureDialogListener(final NewEasyBuyAddressListActivityNew activity, final JDDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.onClickEventWithPageId("NeworderAddress_DefaultFailureConfirm", "", "", "MyJDMyAccountMyAddress");
		dialog.cancel();
	}
}
