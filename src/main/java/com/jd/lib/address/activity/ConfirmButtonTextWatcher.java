/*
 * Enables the custom-tag OK button only while the custom tag field holds text, and passes each
 * non-empty value to AddressMessageUtil.showInputTip with the argument 3.
 */
package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jd.lib.address.util.AddressMessageUtil;

final class ConfirmButtonTextWatcher implements TextWatcher {

    final NewAddressBaseActivityNew activity;

    ConfirmButtonTextWatcher(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty treats null and an empty value alike, so clearing the field disables
        // the button; all the work is in onTextChanged, because the other two callbacks do
        // nothing.
        if (!TextUtils.isEmpty(s)) {
            activity.customTagEditOk.setEnabled(true);
            AddressMessageUtil.showInputTip(activity, activity.customTagEditText, s, 3);
        } else {
            activity.customTagEditOk.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
