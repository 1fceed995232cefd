/*
 * Lets radio buttons sit in nested layouts and still act as one group. Every RadioButton found
 * under a child passed to addView gets the shared checkedListener. When one becomes checked, the
 * listener walks the whole tree and unchecks every other RadioButton. findChecked walks the same
 * tree to answer getCheckedRadioButtonId.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that keeps at most one RadioButton checked among its descendants at any depth.
 */
public class MutilRadioGroup extends LinearLayout {

    /**
     * Set while uncheckOthers runs, so the check changes it causes are not handled as new
     * selections.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && !updating) {
                updating = true;
                uncheckOthers(MutilRadioGroup.this, buttonView);
                updating = false;
            }
        }
    };

    public MutilRadioGroup(Context context) {
        super(context);
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        watch(child);
    }

    private void watch(View view) {
        // setOnCheckedChangeListener replaces any listener the button already had, since a
        // CompoundButton holds only one.
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(checkedListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(View view, View keep) {
        if (view instanceof RadioButton) {
            if (view != keep) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keep);
            }
        }
    }

    /**
     * Id of the checked RadioButton, or View.NO_ID.
     */
    public int getCheckedRadioButtonId() {
        // With several checked buttons, the first one in depth-first child order is returned.
        RadioButton checked = findChecked(this);
        return checked == null ? View.NO_ID : checked.getId();
    }

    public int getCheckedId() {
        return getCheckedRadioButtonId();
    }

    private RadioButton findChecked(View view) {
        if (view instanceof RadioButton) {
            return ((RadioButton) view).isChecked() ? (RadioButton) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton checked = findChecked(group.getChildAt(i));
                if (checked != null) {
                    return checked;
                }
            }
        }
        return null;
    }

    public void uncheckAll() {
        // A null keep matches no button, so every RadioButton in the tree is unchecked.
        uncheckOthers(this, null);
    }
}
