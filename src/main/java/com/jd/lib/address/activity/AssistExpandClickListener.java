package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;

/**
 * Toggles the assist field and its arrow icon.
 */
final class AssistExpandClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    AssistExpandClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as collapsed. An INVISIBLE field is treated as expanded and gets
        // collapsed.
        if (activity.addressAssistEditText.getVisibility() == View.GONE) {
            activity.setViewVisibility(activity.addressAssistEditText, View.VISIBLE);
            activity.addressAssistExpandArrow.setImageResource(R.drawable.address_assist_expand_arrow_up);
        } else {
            activity.setViewVisibility(activity.addressAssistEditText, View.GONE);
            activity.addressAssistExpandArrow.setImageResource(R.drawable.address_assist_expand_arrow_down);
            // collapseAssist runs only on collapse.
            activity.collapseAssist();
        }
        // Runs after either direction of the toggle.
        activity.onAssistExpandToggled();
    }
}
