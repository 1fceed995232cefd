/*
 * On any touch of the phone field, empties it if its content fails JdStringUtils.checkPhone.
 */
package com.jd.lib.address.view;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.weltetia.jdsdk.utils.JdStringUtils;

/**
 * 触摸手机号输入框时，清除非法手机号内容
 */
final class PhoneTouchListener implements View.OnTouchListener {

    final PhoneEditHelper helper;

    PhoneTouchListener(PhoneEditHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (helper.textView != null) {
            String content = helper.textView.getText().toString();
            if (!TextUtils.isEmpty(content) && !JdStringUtils.checkPhone(content)) {
                helper.textView.setText("");
            }
        }
        // Returning false leaves the event unconsumed, so the field still handles the touch
        // normally.
        return false;
    }
}
