/*
 * Forwards each click to the activity's reloadAddressList, which decides entirely how the list is
 * reloaded.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final EditOrderAddressListFloorActivity activity;

    RefreshClickListener(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity) {
        this.activity = editOrderAddressListFloorActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reloadAddressList();
    }
}
