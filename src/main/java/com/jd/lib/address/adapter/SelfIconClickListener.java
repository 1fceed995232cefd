/*
 * Reports a tap on the not-supported icon as onSelfAddressIconClick with the bound pickup address.
 * SelfAddressHolder wires this listener only for cantUseType 2.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;

final class SelfIconClickListener implements View.OnClickListener {
    final SelfUserAddress address;
    final SelfAddressHolder holder;

    SelfIconClickListener(SelfAddressHolder selfAddressHolder, SelfUserAddress address) {
        this.holder = selfAddressHolder;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onSelfAddressIconClick(this.address);
        }
    }
}
