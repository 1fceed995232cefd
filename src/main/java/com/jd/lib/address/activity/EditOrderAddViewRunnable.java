/*
 * Adds the given view to the given relative layout when run, so a caller can delay the insertion
 * by posting it to the message queue.
 */
package com.jd.lib.address.activity;

import android.view.View;
import android.widget.RelativeLayout;

final class EditOrderAddViewRunnable implements Runnable {
    final EditOrderAddressActivityNew activity;
    final RelativeLayout layout;
    final View view;

    EditOrderAddViewRunnable(EditOrderAddressActivityNew activity, RelativeLayout layout,View view){
        this.activity=activity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void run() {
        layout.addView(view);
    }
}
