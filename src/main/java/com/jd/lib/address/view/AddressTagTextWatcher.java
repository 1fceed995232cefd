/*
 * Keeps the custom-tag confirm button in AddressTagView enabled only while the custom tag field
 * has text, and runs the input length check on each non-empty change.
 */
package com.jd.lib.address.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jd.lib.address.util.AddressInputLimiter;

/**
 * 标签页自定义标签设置文字监听
 */
final class AddressTagTextWatcher implements TextWatcher {
    final AddressTagView tagView;

    AddressTagTextWatcher(AddressTagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field disables confirm, so an empty custom tag cannot be submitted.
        if (TextUtils.isEmpty(s)) {
            tagView.mCustomEditOkTextView.setEnabled(false);
        } else {
            tagView.mCustomEditOkTextView.setEnabled(true);
            // Applied only to non-empty text; type 3 is the tag check (more than 5 characters).
            AddressInputLimiter.checkInputLength(tagView.context, tagView.mCustomEditText, s, 3);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
