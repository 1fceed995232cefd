package com.jd.lib.address.activity;

import android.view.View;

/**
 * Every click opens the new-address page; which view was clicked makes no difference.
 */
final class EasyBuyReloadClickListener implements View.OnClickListener {

	final NewEasyBuyAddressListActivityNew activity;
	EasyBuyReloadClickListener(final NewEasyBuyAddressListActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the page for a new address (the add buttons).
		activity.openNewAddressPage();
	}
}
