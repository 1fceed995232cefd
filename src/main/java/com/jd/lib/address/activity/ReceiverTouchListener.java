/*
 * Touch hook on the receiver fields: when the mobile field is touched, a non-empty number that
 * fails checkPhone is cleared; a touch on the name field changes nothing.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.address.R;
import com.weltetia.jdsdk.utils.JdStringUtils;

final class ReceiverTouchListener implements View.OnTouchListener {
    final NewAddressBaseActivityNew activity;

    ReceiverTouchListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.order_receiver_name_content) {

        } else if (v.getId() == R.id.order_receiver_mobile_content) {
            if (!TextUtils.isEmpty(activity.receiverMobileView.getText())) {
                if (!JdStringUtils.checkPhone(activity.receiverMobileView.getText().toString())) {
                    activity.receiverMobileView.setText("");
                }
            }
        }
        // Returns false so the touch is not consumed and the field's normal touch handling still
        // runs.
        return false;
    }
}
