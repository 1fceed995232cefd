/*
 * Limits key input to the characters in AddressConstants.ONLY_EN_CHARS with a plain text input
 * type. AddressFieldConfigurator installs it in onReset.
 */
package com.jd.lib.address.view;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.jd.lib.address.constant.AddressConstants;

/**
 * 字母输入
 */
final class CharsKeyListener extends NumberKeyListener {
    final AddressFieldConfigurator owner;

    CharsKeyListener(AddressFieldConfigurator owner) {
        this.owner = owner;
    }

    @Override
    protected char[] getAcceptedChars() {
        return AddressConstants.ONLY_EN_CHARS;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
