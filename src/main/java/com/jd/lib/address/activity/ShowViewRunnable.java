package com.jd.lib.address.activity;

import android.view.View;

/**
 * Posted task that makes the location entry visible.
 */
final class ShowViewRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    ShowViewRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.locationEntry.setVisibility(View.VISIBLE);
    }
}
