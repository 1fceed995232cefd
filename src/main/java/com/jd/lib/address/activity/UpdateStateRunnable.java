package com.jd.lib.address.activity;

/**
 * Defers the activity's state update by posting it.
 */
final class UpdateStateRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    UpdateStateRunnable(NewAddressBaseActivityNew naban) {
        activity = naban;
    }

    @Override
    public final void run() {
        NewAddressBaseActivityNew.access$7900(activity);
    }
}
