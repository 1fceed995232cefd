/*
 * Callbacks for a screen that lists addresses: errors, count changes, the full list or a delete
 * result tied to the position being edited, a pin value with a change flag, and product info.
 */
package com.jd.lib.address.view2;

import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;

import java.util.List;

public interface SelfAddressListView extends IBaseUI {

    void onAddressListError();

    void onCountChanged(int size);

    void onAllAddressByPin(int currentEditPosition, AllAddressByPin allAddressByPin);

    /**
     * 删除地址
     */
    void onDeleteAddressResult(int currentEditPosition, DeleteAddress deleteAddress);

    void onAddressPin(String pin, boolean isChange);

    void onSelfAddressProducts(List<SelfAddressProductInfo> addressInfoList);
}
