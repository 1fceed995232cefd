package com.jd.lib.address.activity;

final class PerformClickRunnable implements Runnable {

    final EditNewEasyBuyAddressActivity activity;

    PerformClickRunnable(EditNewEasyBuyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // performClick taps the save button again, as a user tap would; a null button is
        // skipped.
        if(activity.saveButton != null){
            activity.saveButton.performClick();
        }
    }
}
