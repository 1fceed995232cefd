/*
 * Toggles the paste-assist text box open or shut when its arrow is tapped, swaps the arrow image
 * to match, and reports the tap in both directions.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;

final class AssistExpandClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    AssistExpandClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed, so a box that is INVISIBLE is treated as open and gets
        // collapsed.
        if (activity.assistEditText.getVisibility() == View.GONE) {
            activity.setVisibilityLater(activity.assistEditText, View.VISIBLE);
            activity.assistExpandArrow.setImageResource(R.drawable.address_assist_expand_arrow_up);
        } else {
            activity.setVisibilityLater(activity.assistEditText, View.GONE);
            activity.assistExpandArrow.setImageResource(R.drawable.address_assist_expand_arrow_down);
            // The keyboard is hidden only on collapse.
            activity.hideSoftInput();
        }
        activity.reportPasteClick();
    }
}
