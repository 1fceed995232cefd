/*
 * Lets a checked radio button be unchecked by tapping it again, which clears the whole
 * MutilRadioGroup that holds it.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.weltetia.common.ui.JDDrawableRadioButton;

public class ToggleableRadioButton extends JDDrawableRadioButton {

    public ToggleableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        // A checked button checks whether its parent, or else its grandparent, is a
        // MutilRadioGroup and asks it to uncheck all; with neither it stays checked. An unchecked
        // button simply becomes checked.
        if (isChecked()) {
            ViewParent viewGroup = getParent();
            if (viewGroup != null) {
                if (viewGroup instanceof MutilRadioGroup) {
                    ((MutilRadioGroup) viewGroup).uncheckAll();
                } else if (viewGroup.getParent() != null) {
                    if (viewGroup.getParent() instanceof MutilRadioGroup) {
                        ((MutilRadioGroup) viewGroup.getParent()).uncheckAll();
                    }
                }
            }
        } else {
            setChecked(true);
        }
    }
}
