package com.jd.lib.address.listener;

import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;

/**
 * 地址选择回调
 */
public interface AddressSelectListener {
    /**
     * 获取地址
     * @param pageSize 每页地址数量
     * @param allAddress 地址集合
     */
    void onAddressesLoaded(int pageSize, AllAddressByPin allAddress);

    /**
     * 重置等待框
     */
    void onReset();

    /**
     * 获取选择的地址
     * @param addressId 地址id
     * @param success 是否有返回
     */
    void onResult(String addressId, boolean success);

    /**
     * 操作之后刷新列表
     */
    void onSelect(int index);

    /**
     * 删除地址
     * @param address 删除的地址
     */
    void onDelete(DeleteAddress address);
}
