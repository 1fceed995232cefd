/*
 * Reports a tap on a normal address row as onAddressClick, with the address and the position
 * captured at bind time. The tap is ignored while the holder has no listener.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.UserAddress;

final class NormalItemClickListener implements View.OnClickListener {
    final int position;
    final UserAddress address;
    final NormalAddressHolder holder;

    NormalItemClickListener(NormalAddressHolder normalAddressHolder, UserAddress address, int i) {
        this.holder = normalAddressHolder;
        this.address = address;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onAddressClick(this.address, this.position);
        }
    }
}
