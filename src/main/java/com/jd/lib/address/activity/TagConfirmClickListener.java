package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * Confirms a custom tag typed in tagCustomEditText, but only if the text passes the character
 * check.
 */
final class TagConfirmClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    TagConfirmClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Accepts one or more characters from U+4E00–U+9FA5, ASCII letters, digits or underscore.
        // Empty text fails.
        if (activity.tagCustomEditText.getText().toString().matches("^[\\u4e00-\\u9fa5_a-zA-Z0-9]+$")) {
            // A true tag makes FocusLostRunnable use the typed text instead of the radio label.
            activity.tagCustomEditOk.setTag(true);
            activity.finishCustomTagEdit(activity.tagCustomEditText.getText().toString(), true);
        } else {
            ToastUtils.showToastInCenter(activity, activity.getResources().getString(R.string.address_tag_input_tips));
        }
    }
}
