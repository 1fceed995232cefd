/*
 * Handles the title's left button: after the view model is told of the tap, a tap while the
 * keyboard is up only hides the keyboard, and a tap while it is down asks to confirm exit.
 */
package com.jd.lib.address.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jd.lib.address.viewmodel.AddressViewModel;

/**
 * 地址设置标题左按钮
 */
final class LeftButtonClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    LeftButtonClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((AddressViewModel) activity.getViewModel()).leftButtonClick();
        if (((AddressViewModel) activity.getViewModel()).isKeyboardShow) {
            // The keyboard is hidden through the decor view's window token with no flags, and the
            // screen stays open.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } else {
            activity.confirmExit();
        }
    }
}
