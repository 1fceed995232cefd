/*
 * Implements IEditOrderSelfAddressUI with no-op methods, so request results and errors go nowhere;
 * isRetain always returns false.
 */
package com.jd.lib.address.presenter.ui;

public class EditOrderSelfAddressNullUI implements IEditOrderSelfAddressUI {
	public boolean isRetain() {
		return false;
	}

	public void showToast(String paramString) {

	}

	public void showProgress() {

	}

	public void hideProgress() {

	}

	@Override
	public void onRequestFinish(boolean paramBoolean, String paramString) {

	}

	@Override
	public void onRequestError() {

	}
}
