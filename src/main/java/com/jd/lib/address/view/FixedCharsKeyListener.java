/*
 * Restricts key input in a CustomerInfoView field to CustomerInfoView.FIXED_ACCEPTED_CHARS and
 * reports a plain text input type to the keyboard.
 */
package com.jd.lib.address.view;

import android.text.InputType;
import android.text.method.NumberKeyListener;

final class FixedCharsKeyListener extends NumberKeyListener {
    final CustomerInfoView owner;

    FixedCharsKeyListener(CustomerInfoView owner) {
        this.owner = owner;
    }

    @Override
    protected char[] getAcceptedChars() {
        return CustomerInfoView.FIXED_ACCEPTED_CHARS;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
