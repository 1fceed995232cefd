/*
 * Shows the guide popup under a view once that view is attached to a window, shifted 80dp left and
 * 65dp up.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.sdk.utils.DPIUtil;

final class PopupAttachListener implements View.OnAttachStateChangeListener {
    final NewAddressBaseActivityNew activity;

    PopupAttachListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        if (v.getWindowToken() != null) {
            if (!activity.isFinishing()) {
                activity.guidePopup.showAsDropDown(v, -DPIUtil.dip2px(80), -DPIUtil.dip2px(65));
                // The listener is removed only after a successful show; with no window token, or
                // while the activity is finishing, it stays registered.
                v.removeOnAttachStateChangeListener(this);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
