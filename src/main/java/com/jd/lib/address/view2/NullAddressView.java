/*
 * Implements EasyBuyAddressView, and through it AddressSearchView and the IBaseUI methods. Every
 * method is empty and isRetain returns false, so calls made on it have no effect and it can stand
 * in where no real view should receive results.
 */
package com.jd.lib.address.view2;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;

/**
 * Final, so this no-op behaviour cannot be overridden.
 */
public final class NullAddressView implements EasyBuyAddressView {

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
     * Progress and toast calls are ignored too, so no UI work happens through this object.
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
     * The only method that returns a value; it always gives false.
     */
    @Override
    public final boolean isRetain() {
        return false;
    }

    @Override
    public final void onAddEasyBuyAddress(boolean isModify, EasyBuyAddAddressAllInfo deleteAddress) {

    }

    @Override
    public final void onDeleteEasyBuyAddress(boolean isModify, EasyBuyDeleteAddress newEasyBuyAddress) {

    }

    @Override
    public final void onAddressSaved(boolean isEdit) {

    }
}
