/*
 * Posted task that dismisses the activity's bottom address sheet, and does nothing when the sheet
 * was never created.
 */
package com.jd.lib.address.activity;

final class DismissBottomViewRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    DismissBottomViewRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.addressDialog != null) {
            activity.addressDialog.dismiss();
        }
    }
}
