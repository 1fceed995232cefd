/*
 * Adds no behavior of its own: each constructor passes straight to JDClearEditText, so
 * voiceEnabled starts false there and the voice icon appears only after setVoiceEnabled(true).
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The clear-button EditText of the mobile fields (no voice input).
 */
public class JDCustomClearEditText extends JDClearEditText {

    public JDCustomClearEditText(Context context) {
        super(context);
    }

    public JDCustomClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JDCustomClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
