/*
 * Callbacks that EasyBuyAddressPresenter calls for list load, update, delete and error events.
 */
package com.jd.lib.address.view2;

import android.os.Bundle;

import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.EasyBuyDeleteAddress;

public interface EasyBuyAddressListView extends IBaseUI {

    void onEasyBuyListError();

    void onAddressListUpdated(int size, boolean sucess, String messsage);

    /**
     * Receives the raw event Bundle, both on a plain load and after a successful update.
     */
    void onAddressListLoaded(Bundle addressListBundle);

    void onEasyBuyDeleted(boolean success, EasyBuyDeleteAddress easyBuyDeleteAddress);
}
