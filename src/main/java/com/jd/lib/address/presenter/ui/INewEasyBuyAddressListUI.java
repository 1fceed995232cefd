/*
 * Declares the callbacks of an EasyBuy address list view: an operation toast built from an int, a
 * flag and a message, a list shown from a Bundle, a blank view, a delete result and two navigation
 * calls.
 */
package com.jd.lib.address.presenter.ui;

import android.os.Bundle;

import com.jd.lib.address.activity.NewEasyBuyAddressListActivityNew;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.NewAddressIntentParameter;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;

public abstract interface INewEasyBuyAddressListUI extends IBaseUI {
	public abstract void showOperationToast(int paramInt, boolean paramBoolean, String paramString);

	public abstract void showList(Bundle paramBundle);

	public abstract void showBlankView();

	/**
	 * Both navigation methods take the NewEasyBuyAddressListActivityNew instance as their first
	 * argument, and the edit variant also takes the address and its NewAddressIntentParameter.
	 */
	public abstract void goToEditAddressActivity(NewEasyBuyAddressListActivityNew paramNewEasyBuyAddressListActivityNew, boolean paramBoolean1, boolean paramBoolean2, NewEasyBuyAddress paramNewEasyBuyAddress, NewAddressIntentParameter paramNewAddressIntentParameter);

	public abstract void goToNewAddressActivity(NewEasyBuyAddressListActivityNew paramNewEasyBuyAddressListActivityNew, boolean paramBoolean1, boolean paramBoolean2);

	public abstract void addressDeleterFinished(boolean paramBoolean, EasyBuyDeleteAddress paramEasyBuyDeleteAddress);
}
