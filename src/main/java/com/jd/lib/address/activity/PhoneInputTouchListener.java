/*
 * Clears the phone field of the pickup-address editor when that field is touched while holding
 * text that fails the phone check.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.address.R;
import com.weltetia.jdsdk.utils.JdStringUtils;

final class PhoneInputTouchListener implements View.OnTouchListener {
    final EditOrderSelfAddressActivity activity;

    PhoneInputTouchListener(EditOrderSelfAddressActivity editOrderSelfAddressActivity) {
        this.activity = editOrderSelfAddressActivity;
    }

    @Override
    // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only touches on the phone field act. An empty field is left alone, and a non-empty
        // number that fails checkPhone is wiped.
        if (view.getId() != R.id.editOrderSelfAddressNameContent && view.getId() == R.id.editOrderSelfAddressPhoneContent && !TextUtils.isEmpty(this.activity.phoneEditText.getText().toString()) && !JdStringUtils.checkPhone(this.activity.phoneEditText.getText().toString())) {
            this.activity.phoneEditText.setText("");
        }
        // Returning false lets the touch still reach the field, so focus and cursor handling keep
        // working.
        return false;
    }
}
