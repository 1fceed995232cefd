/*
 * Adds callbacks for adding, deleting and saving an address to the address search callbacks.
 * NullAddressView implements it with methods that do nothing.
 */
package com.jd.lib.address.view2;

import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;

public interface EasyBuyAddressView extends AddressSearchView {
    /**
     * 删除地址
     */
    void onDeleteEasyBuyAddress(boolean isModify, EasyBuyDeleteAddress newEasyBuyAddress);

    /**
     * 添加地址
     *
     * @param isModify
     * @param deleteAddress
     */
    void onAddEasyBuyAddress(boolean isModify, EasyBuyAddAddressAllInfo deleteAddress);

    /**
     * 保存地址
     *
     * @param isEdit
     */
    void onAddressSaved(boolean isEdit);
}
