/*
 * Implements SelfPickMapUI with methods that do nothing: the address list and the self-pick site
 * data passed in are ignored, and isRetain always returns false.
 */
package com.jd.lib.address.presenter.ui;

import com.jd.lib.address.entity.SelfPickData;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;

import java.util.ArrayList;

public class SelfPickMapNullUI implements SelfPickMapUI {
	public boolean isRetain() {
		return false;
	}

	public void showToast(String paramString) {

	}

	public void showProgress() {

	}

	public void hideProgress() {

	}

	/**
	 * Neither the AllAddressByPin nor the AddressGlobal list is read.
	 */
	@Override
	public void showAddressList(AllAddressByPin paramAllAddressByPin, ArrayList<AddressGlobal> paramArrayList) {

	}

	@Override
	public void refreshSinceSiteData(SelfPickData paramSelfPickData) {

	}
}
