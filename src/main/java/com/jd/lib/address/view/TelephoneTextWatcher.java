/*
 * Mirrors edits of the telephone field. Each change updates the field font through the owner view.
 * After each edit, the full text, an empty string included, is posted on the address event bus
 * under the modify-telephone key.
 */
package com.jd.lib.address.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.weltetia.sdk.aac.util.SyncEventBus;

final class TelephoneTextWatcher implements TextWatcher {
    final AddressInputOtherView otherView;

    TelephoneTextWatcher(AddressInputOtherView otherView) {
        this.otherView = otherView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        otherView.changeEditTextFont(otherView.mTelephoneEditText, s);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Sends the whole current text, not only the range that changed.
        String telephone = s.toString();
        SyncEventBus.getInstances(otherView.getManagerKey()).post("address", "AddressInputOtherViewModifyTelephone", telephone);
    }
}
