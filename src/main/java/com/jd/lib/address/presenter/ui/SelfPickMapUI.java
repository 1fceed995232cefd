/*
 * Declares two IBaseUI callbacks: one receiving an AllAddressByPin together with an ArrayList of
 * AddressGlobal, and one receiving refreshed SelfPickData.
 */
package com.jd.lib.address.presenter.ui;

import com.jd.lib.address.entity.SelfPickData;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;

import java.util.ArrayList;

public abstract interface SelfPickMapUI extends IBaseUI {
	public abstract void showAddressList(AllAddressByPin paramAllAddressByPin, ArrayList<AddressGlobal> paramArrayList);

	public abstract void refreshSinceSiteData(SelfPickData paramSelfPickData);
}
