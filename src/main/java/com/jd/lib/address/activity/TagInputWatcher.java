/*
 * Watches custom tag input: non-empty text enables the OK button and is passed to
 * AddressInputLimiter with the value 3, while empty text disables OK.
 */
package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jd.lib.address.util.AddressInputLimiter;

final class TagInputWatcher implements TextWatcher {

    final NewAddressBaseActivityNew activity;

    TagInputWatcher(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
            activity.tagCustomEditOk.setEnabled(true);
            AddressInputLimiter.checkInputLength(activity, activity.tagCustomEditText, s, 3);
        } else {
            activity.tagCustomEditOk.setEnabled(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

}
