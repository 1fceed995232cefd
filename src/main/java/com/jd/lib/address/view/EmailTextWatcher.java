/*
 * Mirrors edits of the email field. Each change updates the field font through the owner view.
 * After each edit, the full text, an empty string included, is posted on the address event bus
 * under the modify-email key.
 */
package com.jd.lib.address.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.weltetia.sdk.aac.util.SyncEventBus;

final class EmailTextWatcher implements TextWatcher {
    final AddressInputOtherView otherView;

    EmailTextWatcher(AddressInputOtherView otherView) {
        this.otherView = otherView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        otherView.changeEditTextFont(otherView.mEmailEditText, s);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Sends the whole current text, not only the range that changed.
        String email = s.toString();
        SyncEventBus.getInstances(otherView.getManagerKey()).post("address", "AddressInputOtherViewModifyEmail", email);
    }
}
