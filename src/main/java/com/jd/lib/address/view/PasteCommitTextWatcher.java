/*
 * Enables the paste page's commit button while the pasted text field has content and disables it
 * when the field is cleared, reacting on every text change.
 */
package com.jd.lib.address.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 粘贴页 - 根据输入内容更新确认按钮状态的监听
 */
final class PasteCommitTextWatcher implements TextWatcher {
    final AddressPasteView pasteView;

    PasteCommitTextWatcher(AddressPasteView pasteView) {
        this.pasteView = pasteView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty means zero length, so whitespace-only text still enables the button.
        if (TextUtils.isEmpty(s.toString())) {
            pasteView.mCommitButton.setEnabled(false);
        } else {
            pasteView.mCommitButton.setEnabled(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
