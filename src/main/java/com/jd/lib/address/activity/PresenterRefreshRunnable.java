/*
 * Lets collectFormData be queued as a Runnable; it holds only the activity reference and does
 * nothing else when run.
 */
package com.jd.lib.address.activity;

/**
 * Deferred call to collectFormData on the activity.
 */
final class PresenterRefreshRunnable implements Runnable {

    final NewAddressBaseActivityNew activity;

    PresenterRefreshRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.collectFormData();
    }
}
