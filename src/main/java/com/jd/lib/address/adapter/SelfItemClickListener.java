/*
 * Reports a tap on a self-pickup row through the same onAddressClick callback as normal rows,
 * passing the pickup address and its position at bind time.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.weltetia.common.entity.SelfUserAddress;

final class SelfItemClickListener implements View.OnClickListener {
    final SelfUserAddress address;
    final SelfAddressHolder holder;
    final int position;

    SelfItemClickListener(SelfAddressHolder selfAddressHolder, SelfUserAddress address, int position) {
        this.holder = selfAddressHolder;
        this.address = address;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.listener != null) {
            this.holder.listener.onAddressClick(this.address, this.position);
        }
    }
}
