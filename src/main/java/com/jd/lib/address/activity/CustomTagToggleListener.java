/*
 * Click handler that keeps the custom tag divider and the edit background in step with the custom
 * radio button's checked state.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;

final class CustomTagToggleListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    CustomTagToggleListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // All three views must exist; if any of them is null, the click changes nothing.
        if (null != activity.tagCustomRadioButton && null != activity.tagCustomDivider && null != activity.tagCustomEdit) {
            // Checked shows the divider with the second background; unchecked hides the divider
            // and restores the first background.
            if (activity.tagCustomRadioButton.isChecked()) {
                activity.tagCustomDivider.setVisibility(View.VISIBLE);
                activity.tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg_2);
            } else {
                activity.tagCustomDivider.setVisibility(View.GONE);
                activity.tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
            }
        }
    }

}
