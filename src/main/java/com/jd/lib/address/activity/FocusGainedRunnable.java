/*
 * Runs after the keyboard is shown and adjusts the form to the field that holds focus. When the
 * custom tag field has focus, five surrounding sections are hidden. When the assist field has
 * focus, it is scrolled into view. Focus on any other field changes nothing.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class FocusGainedRunnable implements Runnable {
    final AddressFocusListener handler;

    FocusGainedRunnable(AddressFocusListener handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // While the custom tag field is being edited, the surrounding sections are hidden to
        // give it room.
        if (handler.activity.tagCustomEditText != null && handler.activity.tagCustomEditText.hasFocus()) {

            // FocusLostRunnable makes these same five views visible again when the tag field loses
            // focus.
            handler.activity.setVisibilityLater(handler.activity.commonAddrUserOther, View.GONE);
            handler.activity.setVisibilityLater(handler.activity.commonAddrUserLayout, View.GONE);
            handler.activity.setVisibilityLater(handler.activity.addressRegion, View.GONE);
            handler.activity.setVisibilityLater(handler.activity.commonAddrUserLine, View.GONE);
            handler.activity.setVisibilityLater(handler.activity.regionLayout, View.GONE);

        } else if (handler.activity.assistEditText != null && handler.activity.assistEditText.hasFocus()) {
            handler.activity.scrollToAssist();
        }
    }
}
