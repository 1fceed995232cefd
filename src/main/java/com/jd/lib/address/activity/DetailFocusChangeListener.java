/*
 * Switches the assist area between its focused and unfocused looks as the watched view gains or
 * loses focus: the hint text, the commit layout's visibility and the background drawable all
 * change together. When softInputShown is set, gaining focus posts a ScrollToDetailRunnable with a
 * delay argument of 100, while losing focus scrolls the scroll view back to the top at once.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.R;

final class DetailFocusChangeListener implements View.OnFocusChangeListener {

    final NewAddressBaseActivityNew activity;

    DetailFocusChangeListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The hint changes only when reminder exists and holds a non-empty message; otherwise
            // the previous hint stays, and the same rule applies to defaultMessage on focus loss.
            if (activity.reminder != null && !TextUtils.isEmpty(activity.reminder.focusMessage)) {
                activity.assistEditText.setHint(activity.reminder.focusMessage);
            }
            activity.setVisibilityLater(activity.assistCommitLayout, View.VISIBLE);
            activity.assistEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg2);
            // softInputShown is true while the keyboard is shown. The scroll is then deferred
            // through post.
            if (activity.softInputShown) {
                activity.post(new ScrollToDetailRunnable(this), 100);
            }
        } else {
            if (activity.reminder != null && !TextUtils.isEmpty(activity.reminder.defaultMessage)) {
                activity.assistEditText.setHint(activity.reminder.defaultMessage);
            }
            activity.setVisibilityLater(activity.assistCommitLayout, View.GONE);
            activity.assistEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg);
            if (activity.softInputShown) {
                activity.scrollView.scrollTo(0, 0);
            }
        }
    }
}
