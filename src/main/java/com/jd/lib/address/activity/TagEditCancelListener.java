package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;

/**
 * Cancel closes the tag input if it is showing, otherwise collapses the custom-tag edit area.
 */
final class TagEditCancelListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    TagEditCancelListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.tagInputLayout != null && activity.tagInputLayout.getVisibility() == View.VISIBLE) {
            activity.closeTagInput();
            // Resubmits the current custom tag text with false, after the input has closed.
            activity.onSetCustomUserTagsAll(activity.customTagCheck.getText().toString(), false);
        } else if (activity.tagLayout != null && activity.customTagEditArea != null) {
            if (activity.tagLayout.getVisibility() == View.VISIBLE) {
                activity.customTagEditArea.setVisibility(View.GONE);
                // customTagLayout is not null-checked here, unlike the checks above.
                activity.customTagLayout.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
            }
        }
    }

}
