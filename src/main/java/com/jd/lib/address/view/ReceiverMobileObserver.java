/*
 * Forwards each new mobile value to the mobile row's fillMobile. Values that arrive before
 * AddressDataObserver has built the row are ignored.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class ReceiverMobileObserver implements Observer<String> {
    final AddressInputBaseView baseView;

    ReceiverMobileObserver(AddressInputBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public final void onChanged(@Nullable String mobile) {
        if(this.baseView.mReceiverMobileInputItemView != null) {
            this.baseView.mReceiverMobileInputItemView.fillMobile(mobile);
        }
    }
}
