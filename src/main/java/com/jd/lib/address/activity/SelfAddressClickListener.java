/*
 * Routes each click to the pickup-address editor's confirmExit and adds no checks of its own.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class SelfAddressClickListener implements View.OnClickListener {
    final EditOrderSelfAddressActivity activity;

    SelfAddressClickListener(EditOrderSelfAddressActivity editOrderSelfAddressActivity) {
        this.activity = editOrderSelfAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.confirmExit();
    }
}
