package com.jd.lib.address.activity;

import android.view.View;

final class ReloadClickListener2 implements View.OnClickListener {

	final NewEasyBuyAddressListActivityNew activity;
	ReloadClickListener2(final NewEasyBuyAddressListActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the page for a new address (the add buttons).
		activity.openNewAddressPage();
	}
}
