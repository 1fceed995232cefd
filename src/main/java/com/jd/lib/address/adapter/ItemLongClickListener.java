/*
 * Long-press handler for a self-pickup address row. It forwards the bound address to the holder's
 * listener when one is set, and always consumes the event.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;

final class ItemLongClickListener implements View.OnLongClickListener{

    final SelfAddressViewHolder owner;
    final SelfUserAddress address;

    ItemLongClickListener(SelfAddressViewHolder owner, SelfUserAddress address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.listener != null) {
            owner.listener.onAddressLongClick(address);
        }
        // Returning true even without a listener marks the long press as handled, so Android does
        // not also deliver a normal click for the same gesture.
        return true;
    }
}
