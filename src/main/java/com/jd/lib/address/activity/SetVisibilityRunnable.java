/*
 * Posted task that applies the stored visibility value, such as View.VISIBLE or View.GONE, to the
 * stored view when it runs.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class SetVisibilityRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;
    final View view;
    final int visibility;

    SetVisibilityRunnable(NewAddressBaseActivityNew activity, View view, int visibility) {
        this.activity = activity;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public final void run() {
        view.setVisibility(visibility);
    }
}
