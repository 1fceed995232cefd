/*
 * Cancel handler for custom tag editing: with the edit layout visible, it hides the keyboard and
 * ends editing with the radio button's current text and false as the second argument.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;

final class TagEditCancelListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    TagEditCancelListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.tagCustomEditLayout != null && activity.tagCustomEditLayout.getVisibility() == View.VISIBLE) {
            activity.hideSoftInput();
            activity.finishCustomTagEdit(activity.tagCustomRadioButton.getText().toString(), false);
        } else if (activity.addressRegion != null && activity.tagCustomDivider != null) {
            if (activity.addressRegion.getVisibility() == View.VISIBLE) {
                activity.tagCustomDivider.setVisibility(View.GONE);
                // tagCustomEdit is not null-checked here, unlike the checks above.
                activity.tagCustomEdit.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
            }
        }
    }

}
