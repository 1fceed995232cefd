/*
 * Adds three EasyBuy callbacks to INewAddressBaseUI: showHead, and the results of a delete and of
 * an insert-or-update, each result passed as a boolean together with its response object.
 */
package com.jd.lib.address.presenter.ui;

import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.settlement.EasyBuyAddAddressAllInfo;

public abstract interface IEditNewEasyBuyAddressUI extends INewAddressBaseUI {
	public abstract void showHead(boolean paramBoolean);

	public abstract void httpDelAddressFinish(boolean paramBoolean, EasyBuyDeleteAddress paramEasyBuyDeleteAddress);

	public abstract void httpEasyBuyAddressInsertAndUpdateFinish(boolean paramBoolean, EasyBuyAddAddressAllInfo paramEasyBuyAddAddressAllInfo);
}
