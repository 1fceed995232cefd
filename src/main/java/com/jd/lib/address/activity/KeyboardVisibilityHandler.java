/*
 * Passes keyboard show and hide events to the activity: each one sets forceHideKeyboard and posts
 * a runnable that rearranges views, HideUnfocusedViewsRunnable on show and RestoreViewsRunnable on
 * hide. On hide, hideKeyboard is called right away, before the posted restore runs.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.util.keyboard.KeyboardVisibilityListener;

final class KeyboardVisibilityHandler implements KeyboardVisibilityListener {

    final NewAddressBaseActivityNew activity;

    KeyboardVisibilityHandler(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        activity.forceHideKeyboard = true;
        activity.post(new HideUnfocusedViewsRunnable(this));
    }

    @Override
    public void onKeyboardHidden() {
        activity.forceHideKeyboard = false;
        activity.post(new RestoreViewsRunnable(this));
        activity.hideKeyboard();
    }
}
