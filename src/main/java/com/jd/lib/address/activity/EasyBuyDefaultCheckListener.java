/*
 * Logs each toggle of the new-address default switch as a click event whose parameter is "on" or
 * "off", tagged with the activity's class name and page id; no address state changes here.
 */
package com.jd.lib.address.activity;

import android.widget.CompoundButton;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class EasyBuyDefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditNewEasyBuyAddressActivity activity;

    EasyBuyDefaultCheckListener(EditNewEasyBuyAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the switch's new checked state.
        if (b) {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "NewReceiver_Default", activity.getClass()
                    .getName(), "on", activity.getPageId());
        } else {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "NewReceiver_Default", activity.getClass()
                    .getName(), "off", activity.getPageId());
        }
    }
}
