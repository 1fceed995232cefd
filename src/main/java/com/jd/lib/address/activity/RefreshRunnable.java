/*
 * When run, re-enables the activity's new-address button through enableNewAddressButton.
 */
package com.jd.lib.address.activity;

final class RefreshRunnable implements Runnable {

	final NewEasyBuyAddressListActivityNew activity;
	RefreshRunnable(final NewEasyBuyAddressListActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.enableNewAddressButton();
	}
}
