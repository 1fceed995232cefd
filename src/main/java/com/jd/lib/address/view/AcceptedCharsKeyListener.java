/*
 * Key listener that lets through only the characters in AddressConstants.ACCEPTED_CHARS;
 * DetailAddressEditHelper installs a fresh one in onReset.
 */
package com.jd.lib.address.view;

import android.text.method.NumberKeyListener;

import com.jd.lib.address.constant.AddressConstants;

/**
 * 仅允许输入指定字符的按键监听
 */
final class AcceptedCharsKeyListener extends NumberKeyListener {

    final DetailAddressEditHelper editHelper;

    AcceptedCharsKeyListener(DetailAddressEditHelper editHelper) {
        this.editHelper = editHelper;
    }

    @Override
    protected final char[] getAcceptedChars() {
        return AddressConstants.ACCEPTED_CHARS;
    }

    @Override
    public final int getInputType() {
        // 1 is Android's InputType.TYPE_CLASS_TEXT, so a plain text keyboard is requested.
        return 1;
    }
}
