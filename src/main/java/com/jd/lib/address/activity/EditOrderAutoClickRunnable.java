package com.jd.lib.address.activity;

/**
 * Clicks the save button again when posted, if there is one.
 */
final class EditOrderAutoClickRunnable implements Runnable {
    final EditOrderAddressActivityNew activity;

    EditOrderAutoClickRunnable(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        if (activity.saveButton != null) {
            activity.saveButton.performClick();
        }
    }
}
