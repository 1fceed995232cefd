/*
 * Restricts typing in a CustomerInfoView field to the characters in
 * CustomerInfoView.ALT_ACCEPTED_CHARS and reports a plain text input type to the keyboard.
 */
package com.jd.lib.address.view;

import android.text.InputType;
import android.text.method.NumberKeyListener;

final class AltCharsKeyListener extends NumberKeyListener {
    final CustomerInfoView owner;

    AltCharsKeyListener(CustomerInfoView owner) {
        this.owner = owner;
    }

    @Override
    protected char[] getAcceptedChars() {
        return CustomerInfoView.ALT_ACCEPTED_CHARS;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
