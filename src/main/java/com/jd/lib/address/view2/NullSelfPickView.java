/*
 * Empty implementation of SelfPickView that SelfPickPresenter returns from createNullObject. Site
 * data and address lists handed to it are dropped.
 */
package com.jd.lib.address.view2;

import com.jd.lib.address.entity.SelfPickData;
import com.weltetia.common.entity.AddressGlobal;

import java.util.ArrayList;

public final class NullSelfPickView implements SelfPickView {


    @Override
    public final void onSelfPickData(SelfPickData selfPickData) {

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
     * Always false; the only method here that returns a value.
     */
    @Override
    public final boolean isRetain() {
        return false;
    }

    @Override
    public final void onAddressGlobals(ArrayList<AddressGlobal> addressGlobals) {

    }


}
