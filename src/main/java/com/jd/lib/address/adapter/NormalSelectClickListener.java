/*
 * Reports a tap on a normal row's edit area as onAddressSelected, with the address bound at that
 * time. Nothing happens while no listener is set.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.UserAddress;

final class NormalSelectClickListener implements View.OnClickListener {
    final boolean selected;
    final UserAddress address;
    final NormalAddressHolder holder;

    NormalSelectClickListener(NormalAddressHolder normalAddressHolder, UserAddress address, boolean selected) {
        this.holder = normalAddressHolder;
        this.address = address;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onAddressSelected(this.address);
        }
    }
}
