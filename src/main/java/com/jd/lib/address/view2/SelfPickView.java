/*
 * Callbacks through which SelfPickPresenter delivers self-pickup site data and an address list.
 * Either argument may be null if the Bundle entry it is read from holds no value.
 */
package com.jd.lib.address.view2;

import com.jd.lib.address.entity.SelfPickData;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.AddressGlobal;

import java.util.ArrayList;

public interface SelfPickView extends IBaseUI {

    void onSelfPickData(SelfPickData selfPickData);

    /**
     * @param addressGlobals
     */
    void onAddressGlobals(ArrayList<AddressGlobal> addressGlobals);

}
