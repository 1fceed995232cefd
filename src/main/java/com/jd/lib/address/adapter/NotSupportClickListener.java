/*
 * Click handler for the not-supported icon. It hands the bound address to the holder's listener.
 * SelfAddressViewHolder attaches it only when cantUseType is 2.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;

final class NotSupportClickListener implements View.OnClickListener{

    final SelfAddressViewHolder owner;
    final SelfUserAddress address;

    NotSupportClickListener(SelfAddressViewHolder owner, SelfUserAddress address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSelfAddressIconClick(address);
        }
    }
}
