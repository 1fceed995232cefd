package com.jd.lib.address.activity;

import android.view.View;

/**
 * Runs after focus loss; it restores the layout for whichever field still reports focus.
 */
final class FocusLostRunnable implements Runnable {
    final AddressFocusListener handler;

    FocusLostRunnable(AddressFocusListener handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The save bar comes back whichever field held focus.
        handler.activity.saveBar.setVisibility(View.VISIBLE);
        if (handler.activity.detailAddressEdit != null && handler.activity.detailAddressEdit.hasFocus()) {
            if (handler.activity.tipListView != null) {
                handler.activity.tipListView.setVisibility(View.GONE);
                handler.activity.tipListMask.setVisibility(View.GONE);
            }
            if (handler.activity.bottomLayout != null) {
                handler.activity.bottomLayout.setVisibility(View.VISIBLE);
            }
            // Focus is cleared so this branch does not run again on the next loss.
            handler.activity.detailAddressEdit.clearFocus();
            NewAddressBaseActivityNew.access$7500(handler.activity);
        } else if (handler.activity.smartAddressEdit != null && handler.activity.smartAddressEdit.hasFocus()) {
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.headerLayout, View.VISIBLE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.bottomLayout, View.VISIBLE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.tagLayout, View.VISIBLE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.receiverLayout, View.VISIBLE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.regionLayout, View.VISIBLE);
            // The button tag, when it is Boolean true, picks the edit field's text over the
            // display text; a missing or non-Boolean tag counts as false.
            if (handler.activity.smartAddressButton.getTag() != null && handler.activity.smartAddressButton.getTag() instanceof Boolean && (boolean) handler.activity.smartAddressButton.getTag()) {
                NewAddressBaseActivityNew.access$6000(handler.activity, handler.activity.smartAddressEdit.getText().toString(), true);
            } else {
                NewAddressBaseActivityNew.access$6000(handler.activity, handler.activity.smartAddressText.getText().toString(), false);
            }
        } else if (handler.activity.tagNameEdit != null && handler.activity.tagNameEdit.hasFocus()) {
            handler.activity.tagNameEdit.clearFocus();
            ((NewAddressBaseActivityNew) handler.activity).scrollView.scrollTo(0, 0);
        } else if (handler.activity.bottomLayout != null) {
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.bottomLayout, View.VISIBLE);
        }
    }
}
