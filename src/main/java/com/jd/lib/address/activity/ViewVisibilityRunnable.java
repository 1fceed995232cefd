/*
 * When run, makes the stored view visible, because the visibility field is fixed at 0, which is
 * View.VISIBLE. Posting it defers the change.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class ViewVisibilityRunnable implements Runnable {
    final LocationPickerActivity activity;
    final int visibility = 0;
    final View view;

    ViewVisibilityRunnable(LocationPickerActivity locationPickerActivity, View view) {
        this.activity = locationPickerActivity;
        this.view = view;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        this.view.setVisibility(this.visibility);
    }
}
