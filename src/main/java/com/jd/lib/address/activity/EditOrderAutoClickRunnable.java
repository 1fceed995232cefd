package com.jd.lib.address.activity;

/**
 * Clicks the stored auto-click view when posted, if one is set.
 */
final class EditOrderAutoClickRunnable implements Runnable {
    final EditOrderAddressActivityNew activity;

    EditOrderAutoClickRunnable(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        if (activity.autoClickView != null) {
            activity.autoClickView.performClick();
        }
    }
}
