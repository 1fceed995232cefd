package com.jd.lib.address.activity;

/**
 * Defers showing the location tip by posting it.
 */
final class UpdateStateRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    UpdateStateRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showLocationTip();
    }
}
