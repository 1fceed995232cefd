/*
 * Simulates a tap on the region row's layout, so its click handler runs as if the user had pressed
 * it. Does nothing when the row or its layout has not been created yet.
 */
package com.jd.lib.address.view;

final class RegionClickRunnable implements Runnable {
    final AddressInputBaseView baseView;

    RegionClickRunnable(AddressInputBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public final void run() {
        if(this.baseView.mReceiverRegionInputItemView != null && this.baseView.mReceiverRegionInputItemView.regionLayout != null) {
            this.baseView.mReceiverRegionInputItemView.regionLayout.performClick();
        }
    }
}
