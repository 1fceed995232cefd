package com.jd.lib.address.activity;

final class PerformClickRunnable implements Runnable {

    final EditNewEasyBuyAddressActivity activity;

    PerformClickRunnable(EditNewEasyBuyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // performClick taps the region row, as a user tap would, so the region can be completed
        // (as the order editor does after ErrorType "1"); a null row is skipped.
        if(activity.regionLayout != null){
            activity.regionLayout.performClick();
        }
    }
}
