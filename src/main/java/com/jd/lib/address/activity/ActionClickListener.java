/*
 * Forwards each click on the view it is attached to straight to the activity's handleActionClick,
 * and keeps no state of its own.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final EditOrderAddressListFloorActivity activity;

    ActionClickListener(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity) {
        this.activity = editOrderAddressListFloorActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleActionClick();
    }
}
