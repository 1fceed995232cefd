/*
 * Text watcher that enables the assist commit button only while the text is non-empty.
 */
package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SubmitButtonWatcher implements TextWatcher {

    final NewAddressBaseActivityNew activity;

    SubmitButtonWatcher(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unlike SearchClickListener, the text is not trimmed here, so text made only of spaces
        // enables the button.
        if (TextUtils.isEmpty(s.toString())) {
            activity.assistCommitButton.setEnabled(false);
        } else {
            activity.assistCommitButton.setEnabled(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

}
