/*
 * Key listener that hides the keyboard on Enter and consumes that key; any other key is passed on
 * by returning false.
 */
package com.jd.lib.address.activity;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyListener implements View.OnKeyListener {

    final LocationPickerActivity activity;

    EnterKeyListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_ENTER == keyCode) {
            activity.hideKeyboard();
            return true;
        }
        return false;
    }

}
