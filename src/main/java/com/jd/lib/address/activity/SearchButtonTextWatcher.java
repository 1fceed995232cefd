/*
 * Enables assistCommitButton only while the watched field contains text; the other two TextWatcher
 * callbacks do nothing.
 */
package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SearchButtonTextWatcher implements TextWatcher {

    final NewAddressBaseActivityNew activity;

    SearchButtonTextWatcher(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is trimmed, so whitespace-only text still enables the button.
        if (TextUtils.isEmpty(s.toString())) {
            activity.assistCommitButton.setEnabled(false);
        } else {
            activity.assistCommitButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
