/*
 * Implements IEditOrderAddressUI with methods that do nothing, covering its delete and save
 * results and the region, consignee sync, search, GIS and text-parse callbacks it takes from
 * INewAddressBaseUI. The class holds no state, so no call depends on the order or number of
 * earlier calls, and isRetain always returns false.
 */
package com.jd.lib.address.presenter.ui;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.sdk.lib.settlement.entity.CoordinateToRegion;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AddressAllInfo;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearchAllData;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;

public class EditOrderAddressNullUI implements IEditOrderAddressUI {

	@Override
	public void onHttpDelFinished(DeleteAddress paramDeleteAddress) {

	}

	/**
	 * Both the flag and the AddressAllInfo are ignored, so a failed or null save result leaves
	 * nothing behind.
	 */
	@Override
	public void onHttpSaveAddressFinished(boolean paramBoolean, AddressAllInfo paramAddressAllInfo) {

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
	public void getAddressSearchTagFinish(int paramInt) {

	}

	@Override
	public void showGISView(boolean paramBoolean) {

	}

	@Override
	public void getIntelligentTextParseFinish(IntelligentAddressResponse paramIntelligentAddressResponse, boolean paramBoolean) {

	}

	/**
	 * The HttpError is neither inspected nor rethrown; an error reported here stops at this
	 * object.
	 */
	@Override
	public void getIntelligentTextParseError(HttpError paramHttpError, boolean paramBoolean) {

	}

	public void showToast(String paramString) {

	}

	public boolean isRetain() {
		return false;
	}

	public void showProgress() {

	}

	public void hideProgress() {

	}
}
