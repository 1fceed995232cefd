/*
 * Implements DeleteAddressView, covering its own delete and address info callbacks, the inherited
 * AddressSearchView callbacks and the IBaseUI methods. Every method is empty and isRetain returns
 * false, so any call made on it has no visible effect.
 */
package com.jd.lib.address.view2;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.settlement.AddressAllInfo;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.entity.settlement.DeleteAddress;

public final class NullDeleteAddressView implements DeleteAddressView {

    @Override
    public final void onAddressSearched(boolean sucess, AddressSearchAllData addressSearchAllData) {

    }

    @Override
    public final void onCoordinateToRegion(boolean sucess, CoordinateToRegion coordinateToRegion) {

    }

    @Override
    public final void onCoordinateError(boolean sucess) {

    }

    @Override
    public final void onConsigneeAddressSynced(JDAddress address, int resultCode, boolean success) {

    }

    @Override
    public final void onAddressTagLoaded(int addressTagType) {

    }

    @Override
    public final void onIntelligentTextParsed(IntelligentAddressResponse result, boolean isCommitFromClipboard) {

    }

    /**
     * Delete and address info results are discarded as well.
     */
    @Override
    public final void onDeleteAddress(DeleteAddress deleteAddress) {

    }

    @Override
    public final void onAddressAllInfo(boolean flag, AddressAllInfo addressAllInfo) {

    }

    /**
     * Progress and toast requests are ignored.
     */
    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void showToast(String msg) {

    }

    /**
     * The only method with a result; it always gives false.
     */
    @Override
    public final boolean isRetain() {
        return false;
    }
}
