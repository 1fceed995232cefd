/*
 * Switches the assist edit box between a focused and an unfocused look: the hint comes from the
 * activity's reminder, and the commit layout's visibility and the box background change with
 * focus.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.R;

final class AssistFocusChangeListener implements View.OnFocusChangeListener {

    final NewAddressBaseActivityNew activity;

    AssistFocusChangeListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (null != activity.reminder && !TextUtils.isEmpty(activity.reminder.focusMessage)) {
                activity.assistEditText.setHint(activity.reminder.focusMessage);
            }
            activity.setVisibilityLater(activity.assistCommitLayout, View.VISIBLE);
            activity.assistEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg2);
            // With the keyboard up, the scroll to the assist box is posted 100 ms later through
            // ScrollToTopRunnable rather than run at once.
            if (activity.softInputShown) {
                activity.post(new ScrollToTopRunnable(this), 100);
            }
        } else {
            // Each hint change is skipped when reminder or its message is missing, which leaves
            // the previous hint in place.
            if (null != activity.reminder && !TextUtils.isEmpty(activity.reminder.defaultMessage)) {
                activity.assistEditText.setHint(activity.reminder.defaultMessage);
            }
            activity.setVisibilityLater(activity.assistCommitLayout, View.GONE);
            activity.assistEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg);
            // Losing focus while the keyboard is shown resets the scroll view to the top.
            if (activity.softInputShown) {
                activity.scrollView.scrollTo(0, 0);
            }
        }
    }

}
