/*
 * Forwards each new name value to the name row's fillName. Values that arrive before
 * AddressDataObserver has built the row are ignored.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

final class ReceiverNameObserver implements Observer<String> {
    final AddressInputBaseView baseView;

    ReceiverNameObserver(AddressInputBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public final void onChanged(@Nullable String name) {
        if(this.baseView.mReceiverNameInputItemView != null) {
            this.baseView.mReceiverNameInputItemView.fillName(name);
        }
    }
}
