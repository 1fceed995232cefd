/*
 * When run, refreshes the owner's fieldView with its fieldData, and does nothing unless both are
 * non-null.
 */
package com.jd.lib.address.view;

final class RefreshRunnable implements Runnable {
    final CustomerInfoView owner;

    RefreshRunnable(CustomerInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.fieldView != null && this.owner.fieldData != null) {
            this.owner.fieldView.refresh(this.owner.fieldData);
        }

    }
}
