/*
 * Confirms a custom tag only when its whole text matches the pattern. A match sets the OK button's
 * tag to true and finishes editing with the text; otherwise a tips toast is shown.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;
import com.weltetia.sdk.jdtoast.ToastUtils;

final class TagSubmitClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    TagSubmitClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String reg = "^[\\u4e00-\\u9fa5_a-zA-Z0-9]+$";
        if (activity.tagCustomEditText.getText().toString().matches(reg)) {
            activity.tagCustomEditOk.setTag(true);
            activity.finishCustomTagEdit(activity.tagCustomEditText.getText().toString(), true);
        } else {
            ToastUtils.showToastInCenter(activity, activity.getResources().getString(R.string.address_tag_input_tips));
        }
    }

}
