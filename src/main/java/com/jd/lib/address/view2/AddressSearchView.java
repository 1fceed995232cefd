/*
 * Declares the callbacks through which BaseAddressPresenter delivers address search, coordinate
 * lookup, consignee sync, address tag and text parse results; each matches an event type handled
 * in its onEventMainThread.
 */
package com.jd.lib.address.view2;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.common.entity.settlement.CoordinateToRegion;

/**
 * Object arguments may be null, because the presenter passes null whenever an event payload is
 * missing or of the wrong type. BaseAddressPresenter passes true to onCoordinateError.
 */
public interface AddressSearchView extends IBaseUI {

    /**
     * 地址tag
     *
     * @param addressTagType
     */
    void onAddressTagLoaded(int addressTagType);

    /**
     * 智能地址
     *
     * @param result
     */
    void onIntelligentTextParsed(IntelligentAddressResponse result, boolean isCommitFromClipboard);

    /**
     * 同步地址
     *
     * @param jdAddress
     * @param resultCode
     */
    void onConsigneeAddressSynced(JDAddress jdAddress, int resultCode, boolean sucess);

    /**
     * 地址搜索
     *
     * @param sucess
     * @param addressSearchAllData
     */
    void onAddressSearched(boolean sucess, AddressSearchAllData addressSearchAllData);

    /**
     * 坐标转换coordinateToRegion
     *
     * @param sucess
     * @param addressAllInfo
     */
    void onCoordinateToRegion(boolean sucess, CoordinateToRegion addressAllInfo);

    /**
     * 坐标转换
     */
    void onCoordinateError(boolean sucess);
}
