/*
 * Reports a long press on a normal address row to the holder's listener as onAddressLongClick.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.UserAddress;

final class NormalLongClickListener implements View.OnLongClickListener {
    final UserAddress address;
    final NormalAddressHolder holder;

    NormalLongClickListener(NormalAddressHolder normalAddressHolder, UserAddress address) {
        this.holder = normalAddressHolder;
        this.address = address;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onAddressLongClick(this.address);
        }
        // Returning true consumes the press even when no listener is set.
        return true;
    }
}
