/*
 * Adds the stored view to the stored RelativeLayout when run, so the insertion can be posted and
 * carried out later by whatever runs this runnable.
 */
package com.jd.lib.address.activity;

import android.view.View;
import android.widget.RelativeLayout;

final class AddViewRunnable implements Runnable {

    final EditNewEasyBuyAddressActivity activity;

    final RelativeLayout layout;

    final View view;


    AddViewRunnable(EditNewEasyBuyAddressActivity activity, RelativeLayout layout, View view) {
        this.activity = activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        layout.addView(view);
    }
}
