/*
 * Mirrors the view model's jump-to-order flag in the order-type radio group. True checks the jump
 * button, false checks the direct button, and null changes nothing.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.address.R;

/**
 * view对viewMaodel的监听
 * mRadioGroupType选中项
 */
final class EasyBuySwitchTypeObserver implements Observer<Boolean> {
    final EasyBuySwitchView view;

    EasyBuySwitchTypeObserver(EasyBuySwitchView view) {
        this.view = view;
    }


    @Override
    public void onChanged(@Nullable Boolean aBoolean) {
        if(aBoolean != null){
            view.mRadioGroupType.check(aBoolean?R.id.rb_addr_easybuy_order_jump:R.id.rb_addr_easybuy_order_direct);
        }
    }
}
