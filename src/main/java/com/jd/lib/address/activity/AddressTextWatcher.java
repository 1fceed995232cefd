package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refreshes the form state again after every edit; the before and after hooks do nothing on purpose.
 */
final class AddressTextWatcher implements TextWatcher {
    final NewAddressBaseActivityNew activity;

    AddressTextWatcher(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.onRefreshRequested();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
