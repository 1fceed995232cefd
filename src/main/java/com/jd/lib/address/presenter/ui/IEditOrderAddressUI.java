/*
 * Adds two results to INewAddressBaseUI: a delete, which passes only the DeleteAddress, and a
 * save, which passes a flag together with the AddressAllInfo.
 */
package com.jd.lib.address.presenter.ui;

import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AddressAllInfo;

public abstract interface IEditOrderAddressUI extends INewAddressBaseUI {
	public abstract void onHttpDelFinished(DeleteAddress paramDeleteAddress);

	public abstract void onHttpSaveAddressFinished(boolean paramBoolean, AddressAllInfo paramAddressAllInfo);
}
