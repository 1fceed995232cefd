/*
 * Click handler for editing labels: it logs a page-specific click event, then opens custom tag
 * editing on the activity.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class EditLabelsClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    EditLabelsClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only scene 1 or 2 logs an event; tag input opens regardless.
        if (activity.scene == 1) {
            // pageType 1 picks the new-address event and page ids; any other value picks the edit
            // ids.
            if (activity.pageType == 1) {
                activity.onClickEventWithPageId("NeworderAddrNew_EditLables", "", "", "NeworderAddressNewAdd");
            } else {
                activity.onClickEventWithPageId("NeworderAddrEdit_EditLables", "", "", "NeworderAddressEdit");
            }
        } else if (activity.scene == 2) {
            // Scene 2 logs against the account address pages instead of the order pages.
            if (activity.pageType == 1) {
                activity.onClickEventWithPageId("NewReceiver_EditLables", "", "", "MyJDMyAccountMyAddressNewAdd");
            } else {
                activity.onClickEventWithPageId("EditAddress_EditLables", "", "", "MyJDMyAccountMyAddressEdit");
            }
        }

        activity.startCustomTagEdit();
    }

}
