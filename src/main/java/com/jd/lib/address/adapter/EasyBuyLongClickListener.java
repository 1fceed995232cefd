/*
 * Forwards a long press on a quick-order row to the holder's listener, with the address captured
 * at bind time.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.NewEasyBuyAddress;

final class EasyBuyLongClickListener implements View.OnLongClickListener {
    final EasyBuyAddressHolder holder;
    final NewEasyBuyAddress address;

    EasyBuyLongClickListener(EasyBuyAddressHolder easyBuyAddressHolder, NewEasyBuyAddress addressEntity) {
        this.holder = easyBuyAddressHolder;
        this.address = addressEntity;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onAddressLongClick(this.address);
        }
        // Returning true consumes the long press even when there is no listener, so no ordinary
        // click follows it.
        return true;
    }
}
