/*
 * Checks one of two order radio buttons on the easy-buy address screen when run: true selects the
 * jump option and false selects the direct option.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.R;

final class CheckRadioRunnable implements Runnable {

    final EditNewEasyBuyAddressActivity activity;

    final boolean checked;

    CheckRadioRunnable(EditNewEasyBuyAddressActivity activity, boolean checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public void run() {
        activity.orderGroup.check(checked ? R.id.rb_addr_easybuy_order_jump : R.id.rb_addr_easybuy_order_direct);
    }
}
