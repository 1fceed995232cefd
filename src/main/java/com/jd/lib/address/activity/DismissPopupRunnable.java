package com.jd.lib.address.activity;

/**
 * Dismisses the popup only if it exists and is showing.
 */
final class DismissPopupRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    DismissPopupRunnable(NewAddressBaseActivityNew naban) {
        activity = naban;
    }

    @Override
    public final void run() {
        if (((NewAddressBaseActivityNew) activity).popupDialog != null && ((NewAddressBaseActivityNew) activity).popupDialog.isShowing()) {
            ((NewAddressBaseActivityNew) activity).popupDialog.dismiss();
        }
    }
}
