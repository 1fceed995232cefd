package com.jd.lib.address.activity;

import android.view.View;

/**
 * Runs after focus has settled; it checks which field now holds focus.
 */
final class FocusGainedRunnable implements Runnable {
    final AddressFocusListener handler;

    FocusGainedRunnable(AddressFocusListener handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // While the smart-address field is being edited, the surrounding sections are hidden to
        // give it room.
        if (handler.activity.smartAddressEdit != null && handler.activity.smartAddressEdit.hasFocus()) {

            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.headerLayout, View.GONE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.bottomLayout, View.GONE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.tagLayout, View.GONE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.receiverLayout, View.GONE);
            NewAddressBaseActivityNew.access$5500(handler.activity, handler.activity.regionLayout, View.GONE);

        } else if (handler.activity.tagNameEdit != null && handler.activity.tagNameEdit.hasFocus()) {
            NewAddressBaseActivityNew.access$7100(handler.activity);
        }
    }
}
