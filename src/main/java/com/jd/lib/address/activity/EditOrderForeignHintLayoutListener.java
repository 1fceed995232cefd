/*
 * Sets the foreign-address hint on the mobile number field after the order edit page's first
 * layout pass. It unregisters itself at once, so later layout passes do not apply the hint again.
 */
package com.jd.lib.address.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.jd.lib.address.R;
import com.jd.lib.address.util.AddressInputLimiter;

final class EditOrderForeignHintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditOrderAddressActivityNew activity;

    EditOrderForeignHintLayoutListener(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16; older versions offer only the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            activity.receiverMobileView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(this);
        } else {
            activity.receiverMobileView.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        }

        if (activity.receiverMobileView != null) {
            String hint = activity.getString(R.string.address_edit_phone_address_foreign_hint);
            AddressInputLimiter.applyHint(activity.receiverMobileView, hint);
        }
    }
}
