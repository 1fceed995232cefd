/*
 * Runs after the keyboard hides and undoes the layout changes made for each field. The save bar is
 * always shown again. After that, only the first matching case runs, checked in this order: the
 * detail field, the custom tag field, the assist field, and otherwise the common-user section.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class FocusLostRunnable implements Runnable {
    final AddressFocusListener handler;

    FocusLostRunnable(AddressFocusListener handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // This runs before any focus check, so the save bar comes back whichever field was active.
        handler.activity.saveLayout.setVisibility(View.VISIBLE);
        if (handler.activity.detailEditText != null && handler.activity.detailEditText.hasFocus()) {
            if (handler.activity.autoCompleteList != null) {
                handler.activity.autoCompleteList.setVisibility(View.GONE);
                handler.activity.autoCompleteBackground.setVisibility(View.GONE);
            }
            if (handler.activity.commonAddrUserLayout != null) {
                handler.activity.commonAddrUserLayout.setVisibility(View.VISIBLE);
            }
            handler.activity.detailEditText.clearFocus();
            handler.activity.searchByAddressText();
        } else if (handler.activity.tagCustomEditText != null && handler.activity.tagCustomEditText.hasFocus()) {
            // Shows the five views that FocusGainedRunnable hid when the tag field gained focus.
            handler.activity.setVisibilityLater(handler.activity.commonAddrUserOther, View.VISIBLE);
            handler.activity.setVisibilityLater(handler.activity.commonAddrUserLayout, View.VISIBLE);
            handler.activity.setVisibilityLater(handler.activity.addressRegion, View.VISIBLE);
            handler.activity.setVisibilityLater(handler.activity.commonAddrUserLine, View.VISIBLE);
            handler.activity.setVisibilityLater(handler.activity.regionLayout, View.VISIBLE);
            // The OK button's tag works as a flag: only a Boolean true commits the typed text with
            // true; a null, non-Boolean or false tag falls back to the radio button's current text
            // with false.
            if (handler.activity.tagCustomEditOk.getTag() != null && handler.activity.tagCustomEditOk.getTag() instanceof Boolean && (boolean) handler.activity.tagCustomEditOk.getTag()) {
                handler.activity.finishCustomTagEdit(handler.activity.tagCustomEditText.getText().toString(), true);
            } else {
                handler.activity.finishCustomTagEdit(handler.activity.tagCustomRadioButton.getText().toString(), false);
            }
        } else if (handler.activity.assistEditText != null && handler.activity.assistEditText.hasFocus()) {
            // Clearing focus and then scrolling to the top undoes the scroll that scrollToAssist
            // made.
            handler.activity.assistEditText.clearFocus();
            ((NewAddressBaseActivityNew) handler.activity).scrollView.scrollTo(0, 0);
        } else if (handler.activity.commonAddrUserLayout != null) {
            handler.activity.setVisibilityLater(handler.activity.commonAddrUserLayout, View.VISIBLE);
        }
    }
}
