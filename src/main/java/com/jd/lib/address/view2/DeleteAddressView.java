/*
 * Adds two callbacks to the address search ones, for a delete result and a full address info
 * result. NullDeleteAddressView implements it with empty methods.
 */
package com.jd.lib.address.view2;

import com.weltetia.common.entity.settlement.AddressAllInfo;
import com.weltetia.common.entity.settlement.DeleteAddress;

public interface DeleteAddressView extends AddressSearchView {

    /**
     * 删除地址
     *
     * @param deleteAddress
     */
    void onDeleteAddress(DeleteAddress deleteAddress);

    /**
     * @param flag
     * @param addressAllInfo
     */
    void onAddressAllInfo(boolean flag, AddressAllInfo addressAllInfo);
}
