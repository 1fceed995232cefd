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
        if (((NewAddressBaseActivityNew) activity).locationTipPopup != null && ((NewAddressBaseActivityNew) activity).locationTipPopup.isShowing()) {
            ((NewAddressBaseActivityNew) activity).locationTipPopup.dismiss();
        }
    }
}
