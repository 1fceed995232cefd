package com.jd.lib.address.activity;

/**
 * Defers activity.onRefreshRequested() so it can be posted to run later.
 */
final class ReloadRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    ReloadRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onRefreshRequested();
    }
}
