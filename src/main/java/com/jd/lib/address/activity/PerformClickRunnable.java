package com.jd.lib.address.activity;

final class PerformClickRunnable implements Runnable {

    final EditNewEasyBuyAddressActivity activity;

    PerformClickRunnable(EditNewEasyBuyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // performClick toggles the box and fires its listeners as a user tap would; a null box is
        // skipped.
        if(activity.easybuyDefaultBox != null){
            activity.easybuyDefaultBox.performClick();
        }
    }
}
