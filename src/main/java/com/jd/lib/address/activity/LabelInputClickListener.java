package com.jd.lib.address.activity;

import android.view.View;

/**
 * Logs the label-input click and opens tag input.
 */
final class LabelInputClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    LabelInputClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only addressFrom 1 or 2 logs an event; tag input opens in every case.
        if (activity.addressFrom == 1) {
            if (activity.addressOption == 1) {
                activity.onClickEventWithPageId("NeworderAddrNew_NewLablesInput", "", "", "NeworderAddressNewAdd");
            } else {
                activity.onClickEventWithPageId("NeworderAddrEdit_NewLablesInput", "", "", "NeworderAddressEdit");
            }
        } else if (activity.addressFrom == 2) {
            if (activity.addressOption == 1) {
                activity.onClickEventWithPageId("NewReceiver_NewLablesInput", "", "", "MyJDMyAccountMyAddressNewAdd");
            } else {
                activity.onClickEventWithPageId("EditAddress_NewLablesInput", "", "", "MyJDMyAccountMyAddressEdit");
            }
        }

        activity.openTagInput();
    }

}
