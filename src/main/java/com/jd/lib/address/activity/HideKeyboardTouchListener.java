/*
 * Touch listener that hides the keyboard on every touch event and returns false, so the view still
 * handles the touch normally.
 */
package com.jd.lib.address.activity;

import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardTouchListener implements View.OnTouchListener {

    final LocationPickerActivity activity;

    HideKeyboardTouchListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }

}
