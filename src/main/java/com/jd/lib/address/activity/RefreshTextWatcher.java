/*
 * Calls onRefreshRequested on the activity after every text change in the watched field. The
 * before and during callbacks are empty, so the activity reacts only once each edit is complete.
 */
package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class RefreshTextWatcher implements TextWatcher {

    final NewAddressBaseActivityNew activity;

    RefreshTextWatcher(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onRefreshRequested();
    }
}
