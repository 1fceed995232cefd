/*
 * Click handler for a row's "more" view that calls the holder's listener onAddClick with no row
 * data, and only when a listener is set.
 */
package com.jd.lib.address.adapter;

import android.view.View;

final class MoreClickListener implements View.OnClickListener{

    final SelfAddressViewHolder owner;

    MoreClickListener(SelfAddressViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onAddClick();
        }
    }
}
