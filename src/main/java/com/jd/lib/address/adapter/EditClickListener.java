/*
 * Click handler for a self-pickup address row's edit area. On click it reads the owning holder's
 * listener and passes it the address captured at bind time. A click does nothing when that
 * listener is null.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;

final class EditClickListener implements View.OnClickListener{

    final SelfAddressViewHolder owner;
    final SelfUserAddress address;

    EditClickListener(SelfAddressViewHolder owner, SelfUserAddress address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSelfAddressSelected(address);
        }
    }
}
