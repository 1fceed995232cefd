// Stand-in for the host platform's radio button with drawables: a plain RadioButton.
package com.weltetia.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class JDDrawableRadioButton extends RadioButton {

    public JDDrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
