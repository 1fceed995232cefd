package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.R;

/**
 * Switches the assist field between its focused and unfocused look.
 */
final class DetailFocusChangeListener implements View.OnFocusChangeListener {

    final NewAddressBaseActivityNew activity;

    DetailFocusChangeListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The hint changes only when the reminder has a non-empty focus message. Otherwise the
            // current hint stays.
            if (activity.addressReminder != null && !TextUtils.isEmpty(activity.addressReminder.focusMessage)) {
                activity.addressAssistEditText.setHint(activity.addressReminder.focusMessage);
            }
            activity.setViewVisibility(activity.addressAssistCommitLayout, View.VISIBLE);
            activity.addressAssistEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg2);
            // forceHideKeyboard is true while the keyboard is shown. The detail update is then
            // deferred through post.
            if (activity.forceHideKeyboard) {
                activity.post(new ScrollToDetailRunnable(this), 100);
            }
        } else {
            // The default hint is restored only when the reminder supplies one.
            if (activity.addressReminder != null && !TextUtils.isEmpty(activity.addressReminder.defaultMessage)) {
                activity.addressAssistEditText.setHint(activity.addressReminder.defaultMessage);
            }
            activity.setViewVisibility(activity.addressAssistCommitLayout, View.GONE);
            activity.addressAssistEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg);
            // Scrolls back to the top on blur, but only while the keyboard is shown.
            if (activity.forceHideKeyboard) {
                activity.addressScrollView.scrollTo(0, 0);
            }
        }
    }
}
