package com.jd.lib.address.activity;

import android.view.View;

/**
 * Posted task that applies the stored visibility, a View constant, to the view.
 */
final class SetVisibilityRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;
    final View view;
    final int s;

    SetVisibilityRunnable(NewAddressBaseActivityNew naban, View view, int s) {
        activity = naban;
        this.view = view;
        this.s = s;
    }

    @Override
    public final void run() {
        view.setVisibility(s);
    }
}
