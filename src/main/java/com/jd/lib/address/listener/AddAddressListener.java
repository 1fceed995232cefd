/*
 * Callback that receives the full add-address info once adding is confirmed.
 */
package com.jd.lib.address.listener;

import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;

/**
 * 确认添加收货人信息
 */
public interface AddAddressListener {
    void onAddAddress(EasyBuyAddAddressAllInfo allInfo);
}
