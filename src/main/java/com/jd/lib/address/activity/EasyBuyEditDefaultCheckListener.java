/*
 * Logs each toggle of the edit-address default switch as a click event whose parameter is "on" or
 * "off", tagged with the activity's class name and page id; no address state changes here.
 */
package com.jd.lib.address.activity;

import android.widget.CompoundButton;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class EasyBuyEditDefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditNewEasyBuyAddressActivity activity;

    EasyBuyEditDefaultCheckListener(EditNewEasyBuyAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is true when the switch has just become checked.
        if (b) {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "EditAddress_Default", activity.getClass()
                    .getName(), "on", activity.getPageId());
        } else {
            JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "EditAddress_Default", activity.getClass()
                    .getName(), "off", activity.getPageId());
        }
    }
}
