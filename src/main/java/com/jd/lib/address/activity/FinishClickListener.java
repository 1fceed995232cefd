/*
 * Click handler that closes LocationPickerActivity by calling finish directly, with no other
 * checks.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final LocationPickerActivity activity;

    FinishClickListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
