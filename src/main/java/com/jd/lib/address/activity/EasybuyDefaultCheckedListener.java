/*
 * Responds to the easy-buy default checkbox: it rechecks the form input, reports the new state as
 * "on" or "off", copies it into the address, and shows the go-order row only while the box is
 * checked.
 */
package com.jd.lib.address.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class EasybuyDefaultCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final EditNewEasyBuyAddressActivity activity;

    EasybuyDefaultCheckedListener(EditNewEasyBuyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The input check runs first, with false, before any state here changes.
        activity.checkInputValid(false);
        String buttonId;
        // Page type 1 reports under the new receive id; every other page type uses the edit address
        // id.
        if (activity.pageType == 1) {
            buttonId = "Newreceive_EasybuyDefault";
        } else {
            buttonId = "EditAddress_EasybuyDefault";
        }
        JDMtaUtils.sendCommonData(activity.getBaseContext(), buttonId, isChecked ? "on" : "off",
                "", activity, "", activity.getClass(), "");
        // isDefaultFirst mirrors the checkbox: true when checked, false when not.
        activity.address.isDefaultFirst = isChecked;
        // Unchecked uses GONE, so the go-order row takes no layout space while it is hidden.
        if(isChecked){
            activity.goOrderLayout.setVisibility(View.VISIBLE);
        }else{
            activity.goOrderLayout.setVisibility(View.GONE);
        }
    }
}
