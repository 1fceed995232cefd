/*
 * Gives IEditNewEasyBuyAddressUI an implementation in which every method does nothing: the three
 * EasyBuy callbacks, the seven inherited through INewAddressBaseUI, and showToast, showProgress
 * and hideProgress. isRetain is the only method with a result, and it always returns false. Code
 * holding this object in place of a real view can call any of these methods with any arguments,
 * null included, and nothing is drawn, stored or thrown.
 */
package com.jd.lib.address.presenter.ui;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.sdk.lib.settlement.entity.CoordinateToRegion;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearchAllData;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;
import com.weltetia.sdk.lib.settlement.entity.settlement.EasyBuyAddAddressAllInfo;

public class EditNewEasyBuyAddressNullUI implements IEditNewEasyBuyAddressUI {
	/**
	 * Fixed at false; the class has no field that could change it.
	 */
	public boolean isRetain() {
		return false;
	}

	@Override
	public void showHead(boolean paramBoolean) {

	}

	@Override
	public void httpDelAddressFinish(boolean paramBoolean, EasyBuyDeleteAddress paramEasyBuyDeleteAddress) {

	}

	@Override
	public void httpEasyBuyAddressInsertAndUpdateFinish(boolean paramBoolean, EasyBuyAddAddressAllInfo paramEasyBuyAddAddressAllInfo) {

	}

	@Override
	public void getAddressSearchTagFinish(int paramInt) {

	}

	@Override
	public void showGISView(boolean paramBoolean) {

	}

	@Override
	public void onRegionFinished(boolean paramBoolean, CoordinateToRegion paramCoordinateToRegion) {

	}

	@Override
	public void syncConsigneeAddressFinish(JDAddress paramJDAddress, int paramInt, boolean paramBoolean) {

	}

	@Override
	public void getAddressSearchFinish(boolean paramBoolean, AddressSearchAllData paramAddressSearchAllData) {

	}

	@Override
	public void getIntelligentTextParseFinish(IntelligentAddressResponse paramIntelligentAddressResponse, boolean paramBoolean) {

	}

	@Override
	public void getIntelligentTextParseError(HttpError paramHttpError, boolean paramBoolean) {

	}

	/**
	 * The message is dropped whether it is null, empty or full.
	 */
	public void showToast(String paramString) {

	}

	public void showProgress() {

	}

	public void hideProgress() {

	}
}
