package com.jd.lib.address.activity;

/**
 * Opens the region chooser when posted (as the MVVM page does after ErrorType "1"), if there is
 * a region row; clicking save again would resend the refused request every two seconds.
 */
final class EditOrderAutoClickRunnable implements Runnable {
    final EditOrderAddressActivityNew activity;

    EditOrderAutoClickRunnable(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        if (activity.regionLayout != null) {
            activity.regionLayout.performClick();
        }
    }
}
