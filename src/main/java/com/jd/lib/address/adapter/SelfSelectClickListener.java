/*
 * Reports a tap on a self-pickup row's edit area as onSelfAddressSelected rather than the normal
 * rows' onAddressSelected. It does nothing while no listener is set.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;

final class SelfSelectClickListener implements View.OnClickListener {
    final SelfUserAddress address;
    final SelfAddressHolder holder;

    SelfSelectClickListener(SelfAddressHolder selfAddressHolder, SelfUserAddress address) {
        this.holder = selfAddressHolder;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onSelfAddressSelected(this.address);
        }
    }
}
