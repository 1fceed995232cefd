/*
 * Posted task that closes the location tip popup only when it exists and is still showing, so a
 * run after it has already closed does nothing.
 */
package com.jd.lib.address.activity;

final class DismissPopupRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    DismissPopupRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.locationTipPopup != null && activity.locationTipPopup.isShowing()) {
            activity.locationTipPopup.dismiss();
        }
    }
}
