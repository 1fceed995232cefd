/*
 * Each tap flips the assist edit box by its current visibility, swaps the arrow image to match and
 * reports a paste click.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;

/**
 * Toggles the assist box and its arrow; collapsing also hides the keyboard.
 */
final class ExpandToggleListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    ExpandToggleListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only GONE counts as collapsed, so VISIBLE and INVISIBLE both take the collapse branch.
        if (activity.assistEditText.getVisibility() == View.GONE) {
            // Visibility goes through setVisibilityLater instead of being set directly, while the
            // arrow image changes at once.
            activity.setVisibilityLater(activity.assistEditText, View.VISIBLE);
            activity.assistExpandArrow.setImageResource(R.drawable.address_assist_expand_arrow_up);
        } else {
            activity.setVisibilityLater(activity.assistEditText, View.GONE);
            activity.assistExpandArrow.setImageResource(R.drawable.address_assist_expand_arrow_down);
            activity.hideSoftInput();
        }
        activity.reportPasteClick();
    }

}
