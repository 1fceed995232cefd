package com.jd.lib.address.listener;

import com.jd.lib.address.entity.SelfAddressProductInfo;

import java.util.List;

/**
 * 商品数据变化回调
 */
public interface ProductListListener {
    /**
     * 刷新商品信息
     * @param list 商品信息
     */
    void onProductsLoaded(List<SelfAddressProductInfo> list);

    /**
     * 清空商品信息
     */
    void onClear();
}
