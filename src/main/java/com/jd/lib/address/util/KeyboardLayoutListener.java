/*
 * Compares the window's visible frame height on each global layout pass with the height stored in
 * the owner. It calls onKeyboardShown when the frame shrinks by more than the threshold, and
 * onKeyboardHidden when it grows by more.
 */
package com.jd.lib.address.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Detects keyboard show/hide by comparing window frame heights via global layout listener.
 */
final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final AddressCallbackHelper owner;
    final AddressCallbackHelper.AddressFocusCallback listener;

    KeyboardLayoutListener(AddressCallbackHelper owner, AddressCallbackHelper.AddressFocusCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        owner.decorView.getWindowVisibleDisplayFrame(rect);
        int newValue = rect.height();
        // The first pass only records a baseline.
        if (owner.lastHeight == 0) {
            owner.lastHeight = newValue;
        } else if (owner.lastHeight != newValue) {
            // For example, 1800 to 1100 is a 700 drop, more than 200, so the keyboard counts as
            // shown. Changes of 200 or less leave lastHeight untouched, so small drifts add up
            // until they pass the threshold.
            if ((owner.lastHeight - newValue)
                    > owner.keyboardThreshold) {
                if (listener != null) {
                    listener.onKeyboardShown();
                }
                owner.lastHeight = newValue;
            } else if ((newValue - owner.lastHeight)
                    > owner.keyboardThreshold) {
                if (listener != null) {
                    listener.onKeyboardHidden();
                }
                owner.lastHeight = newValue;
            }
        }
    }
}
