/*
 * Empty implementation of EasyBuyAddressListView that EasyBuyAddressPresenter returns from
 * createNullObject. Every callback does nothing and isRetain gives false.
 */
package com.jd.lib.address.view2;

import android.os.Bundle;

import com.weltetia.common.entity.EasyBuyDeleteAddress;

public final class NullEasyBuyAddressListView implements EasyBuyAddressListView {

    /**
     * The Bundle is ignored, so both list loads and successful updates are dropped here.
     */
    @Override
    public final void onAddressListLoaded(Bundle bundle) {

    }

    @Override
    public final void onAddressListUpdated(int size, boolean sucess, String messsage) {

    }

    @Override
    public final void onEasyBuyDeleted(boolean success, EasyBuyDeleteAddress easyBuyDeleteAddress) {

    }

    @Override
    public final void onEasyBuyListError() {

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

    @Override
    public final boolean isRetain() {
        return false;
    }
}
