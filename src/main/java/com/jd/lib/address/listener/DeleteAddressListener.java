/*
 * Callback that receives the delete-address data once deletion is confirmed.
 */
package com.jd.lib.address.listener;

import com.weltetia.common.entity.EasyBuyDeleteAddress;

/**
 * 确认删除收货人信息的回调
 */
public interface DeleteAddressListener {
    void onDeleteAddress(EasyBuyDeleteAddress deleteAddress);
}
