/*
 * Whole-row click handler for a self-pickup address. It reports the address and the position
 * captured when the row was bound. The holder's listener is read at click time, and a null
 * listener ignores the click.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;

final class ItemClickListener implements View.OnClickListener{

    final SelfAddressViewHolder owner;
    final SelfUserAddress address;
    final int position;

    ItemClickListener(SelfAddressViewHolder owner, SelfUserAddress address, int position) {
        this.owner = owner;
        this.address = address;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onAddressClick(address, position);
        }
    }
}
