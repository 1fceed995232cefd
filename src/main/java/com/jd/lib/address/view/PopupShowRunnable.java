/*
 * Shows the one-time location guide popup under the locate entry, shifted 80 dp to the left and 65
 * dp up.
 */
package com.jd.lib.address.view;

import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.utils.DPIUtil;

final class PopupShowRunnable implements Runnable {
    final RegionInputView region;
    final BaseActivity activity;

    PopupShowRunnable(RegionInputView region, BaseActivity activity) {
        this.region = region;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Showing is skipped if the entry is missing, not yet attached to a window, or the
        // activity is finishing, because the popup needs a live anchor.
        if (this.region.locationEntry != null
                && this.region.locationEntry.getWindowToken() != null
                && !this.activity.isFinishing()) {
            this.region.popupWindow.showAsDropDown(this.region.locationEntry,
                    -DPIUtil.dip2px(80.0F), -DPIUtil.dip2px(65.0F));
        }

    }
}
