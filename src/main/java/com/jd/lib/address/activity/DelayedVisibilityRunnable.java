/*
 * When run, sets the stored visibility on the stored view. This lets a caller post the change to
 * happen later instead of applying it within the current call.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class DelayedVisibilityRunnable implements Runnable {
    final LocationPickerActivity activity;
    final View view;
    final int visibility;

    DelayedVisibilityRunnable(LocationPickerActivity locationPickerActivity, View view, int visibility) {
        this.activity = locationPickerActivity;
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        this.view.setVisibility(this.visibility);
    }
}
