/*
 * When run, makes the activity's create-address button clickable again. Posting it lets that
 * re-enable happen later than the current call.
 */
package com.jd.lib.address.activity;

final class EnableClickRunnable implements Runnable {
    final EditOrderAddressListFloorActivity activity;

    EnableClickRunnable(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity) {
        this.activity = editOrderAddressListFloorActivity;
    }

    @Override
    public final void run() {
        this.activity.createAddressButton.setClickable(true);
    }
}
