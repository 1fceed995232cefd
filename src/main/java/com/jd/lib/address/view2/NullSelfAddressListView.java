/*
 * Implements SelfAddressListView with every method empty and isRetain returning false. Address
 * list, delete, count, pin and product results passed to it are discarded.
 */
package com.jd.lib.address.view2;

import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;

import java.util.List;

public final class NullSelfAddressListView implements SelfAddressListView {

    /**
     * The edit position and address data are both ignored, as in onDeleteAddressResult.
     */
    @Override
    public final void onAllAddressByPin(int currentEditPosition, AllAddressByPin allAddressByPin) {

    }

    @Override
    public final void onDeleteAddressResult(int currentEditPosition, DeleteAddress deleteAddress) {

    }

    @Override
    public final void onCountChanged(int count) {

    }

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
     * The only non-void method; it always returns false.
     */
    @Override
    public final boolean isRetain() {
        return false;
    }

    @Override
    public final void onAddressListError() {

    }

    @Override
    public final void onSelfAddressProducts(List<SelfAddressProductInfo> addressInfoList) {

    }

    @Override
    public final void onAddressPin(String pin, boolean isChange) {

    }
}
