/*
 * Posted task that sets the stored text on the stored TextView when it runs, so the change happens
 * later rather than immediately.
 */
package com.jd.lib.address.activity;

import android.widget.TextView;

final class SetTextRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;
    final TextView view;
    final String text;

    SetTextRunnable(NewAddressBaseActivityNew activity, TextView view, String text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        view.setText(text);
    }
}
