/*
 * Gathers the seven callbacks shared by IEditOrderAddressUI and IEditNewEasyBuyAddressUI, which
 * both extend it, so one set of region, consignee sync, address search, search tag, GIS view and
 * text-parse results serves both edit views. Text parsing has two exits: a finish carrying the
 * IntelligentAddressResponse and an error carrying the HttpError, each with a boolean alongside.
 */
package com.jd.lib.address.presenter.ui;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.sdk.lib.settlement.entity.CoordinateToRegion;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearchAllData;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;

public abstract interface INewAddressBaseUI extends IBaseUI {
	public abstract void onRegionFinished(boolean paramBoolean, CoordinateToRegion paramCoordinateToRegion);

	public abstract void syncConsigneeAddressFinish(JDAddress paramJDAddress, int paramInt, boolean paramBoolean);

	public abstract void getAddressSearchFinish(boolean paramBoolean, AddressSearchAllData paramAddressSearchAllData);

	public abstract void getAddressSearchTagFinish(int paramInt);

	public abstract void showGISView(boolean paramBoolean);

	public abstract void getIntelligentTextParseFinish(IntelligentAddressResponse paramIntelligentAddressResponse, boolean paramBoolean);

	public abstract void getIntelligentTextParseError(HttpError paramHttpError, boolean paramBoolean);
}
