package com.jd.lib.address.activity;

/**
 * Dismisses the area dialog if it was created; does nothing otherwise.
 */
final class DismissBottomViewRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    DismissBottomViewRunnable(NewAddressBaseActivityNew naban) {
        activity = naban;
    }

    @Override
    public final void run() {
        if (((NewAddressBaseActivityNew) activity).addressDialog != null) {
            ((NewAddressBaseActivityNew) activity).addressDialog.dismiss();
        }
    }
}
