/*
 * Empties the assist edit box and then reports the clear action through the activity.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    ClearTextClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.assistEditText.setText("");
        activity.reportPasteClear();
    }

}
