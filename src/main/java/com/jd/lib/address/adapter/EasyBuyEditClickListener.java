/*
 * Forwards a click on a row's edit area to the holder's listener as an edit request for the
 * address captured at bind time.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.jd.lib.address.R;
import com.weltetia.common.entity.NewEasyBuyAddress;

final class EasyBuyEditClickListener implements View.OnClickListener {
    final NewEasyBuyAddress address;
    final EasyBuyAddressHolder holder;

    EasyBuyEditClickListener(EasyBuyAddressHolder easyBuyAddressHolder, NewEasyBuyAddress addressEntity) {
        this.holder = easyBuyAddressHolder;
        this.address = addressEntity;
    }

    @Override
    public final void onClick(View view) {
        // The id check comes first, and isDoubleClick runs before the listener check, so an
        // accepted click updates the throttle even when no listener is set.
        if (view.getId() == R.id.layout_new_easy_buy_address_list_edit
                && !this.holder.isDoubleClick() && this.holder.listener != null) {
            this.holder.listener.onAddressEdit(this.address);
        }
    }
}
