/*
 * Implements INewEasyBuyAddressListUI with empty methods, so list display, toasts, navigation and
 * delete results are all dropped, and isRetain always returns false.
 */
package com.jd.lib.address.presenter.ui;

import android.os.Bundle;

import com.jd.lib.address.activity.NewEasyBuyAddressListActivityNew;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.NewAddressIntentParameter;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;

public class NewEasyBuyAddressNullUI implements INewEasyBuyAddressListUI {
	public boolean isRetain() {
		return false;
	}

	public void showToast(String paramString) {

	}

	@Override
	public void showOperationToast(int paramInt, boolean paramBoolean, String paramString) {

	}

	/**
	 * The Bundle is never read, so no list is shown whether it is empty, null or full.
	 */
	@Override
	public void showList(Bundle paramBundle) {

	}

	public void showProgress() {

	}

	public void hideProgress() {

	}

	@Override
	public void showBlankView() {

	}

	/**
	 * No activity is started; the activity, flags, address and parameter passed in are not used.
	 */
	@Override
	public void goToEditAddressActivity(NewEasyBuyAddressListActivityNew paramNewEasyBuyAddressListActivityNew, boolean paramBoolean1, boolean paramBoolean2, NewEasyBuyAddress paramNewEasyBuyAddress, NewAddressIntentParameter paramNewAddressIntentParameter) {

	}

	@Override
	public void goToNewAddressActivity(NewEasyBuyAddressListActivityNew paramNewEasyBuyAddressListActivityNew, boolean paramBoolean1, boolean paramBoolean2) {

	}

	/**
	 * Success and failure of the delete are ignored alike.
	 */
	@Override
	public void addressDeleterFinished(boolean paramBoolean, EasyBuyDeleteAddress paramEasyBuyDeleteAddress) {

	}
}
