/*
 * Watches the activity's decor view for layout changes and reports keyboard show and hide to an
 * AddressFocusCallback. KeyboardLayoutListener reads and updates decorView, lastHeight and
 * keyboardThreshold on this helper.
 */
package com.jd.lib.address.util;

import android.app.Activity;
import android.view.View;

/**
 * Keyboard visibility detector via global layout listener.
 */
public final class AddressCallbackHelper {

    /**
     * Change in visible frame height, in pixels, that must be exceeded to count as the keyboard
     * opening or closing.
     */
    int keyboardThreshold = 200;
    int lastHeight;

    View decorView;

    public AddressCallbackHelper(Activity activity, AddressFocusCallback listener) {
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            decorView = activity.getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, listener));
        }
    }

    public interface AddressFocusCallback {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
