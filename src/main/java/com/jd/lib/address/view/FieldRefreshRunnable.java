/*
 * When run, re-renders the owner's fieldView from its fieldData, and skips the refresh unless both
 * have been set.
 */
package com.jd.lib.address.view;

final class FieldRefreshRunnable implements Runnable {
    final CustomerInfoView owner;

    FieldRefreshRunnable(CustomerInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.fieldView != null && this.owner.fieldData != null) {
            this.owner.fieldView.refresh(this.owner.fieldData);
        }

    }
}
