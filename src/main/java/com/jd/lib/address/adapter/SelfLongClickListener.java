/*
 * Reports a long press on a self-pickup row through the shared onAddressLongClick callback.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;

final class SelfLongClickListener implements View.OnLongClickListener {
    final SelfUserAddress address;
    final SelfAddressHolder holder;

    SelfLongClickListener(SelfAddressHolder selfAddressHolder, SelfUserAddress address) {
        this.holder = selfAddressHolder;
        this.address = address;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.holder.listener != null) {
            // The cast widens the address to UserAddress, the type the callback takes.
            this.holder.listener.onAddressLongClick((UserAddress) address);
        }
        // Returning true consumes the press, so no click follows.
        return true;
    }
}
