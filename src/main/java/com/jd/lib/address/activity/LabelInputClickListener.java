/*
 * Click handler for the new-label input: it logs a click event chosen by scene and pageType, then
 * starts custom tag editing.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class LabelInputClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    LabelInputClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only scene 1 or 2 logs an event; tag input opens in every case.
        if (activity.scene == 1) {
            // pageType 1 selects the NewAdd page ids; any other value selects the Edit ids.
            if (activity.pageType == 1) {
                activity.onClickEventWithPageId("NeworderAddrNew_NewLablesInput", "", "", "NeworderAddressNewAdd");
            } else {
                activity.onClickEventWithPageId("NeworderAddrEdit_NewLablesInput", "", "", "NeworderAddressEdit");
            }
        } else if (activity.scene == 2) {
            // Scene 2 logs against the account address pages rather than the order pages.
            if (activity.pageType == 1) {
                activity.onClickEventWithPageId("NewReceiver_NewLablesInput", "", "", "MyJDMyAccountMyAddressNewAdd");
            } else {
                activity.onClickEventWithPageId("EditAddress_NewLablesInput", "", "", "MyJDMyAccountMyAddressEdit");
            }
        }

        activity.startCustomTagEdit();
    }

}
