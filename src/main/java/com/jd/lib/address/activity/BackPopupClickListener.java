/*
 * Handles the two buttons of the leave-page confirmation dialog. Each tap reports a click event
 * whose id and page depend on scene and addressMode. The positive button then only closes the
 * dialog. The negative button also sets result -1000 and finishes the activity.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.R;
import com.weltetia.common.ui.JDDialog;

final class BackPopupClickListener implements View.OnClickListener {
    final NewAddressBaseActivityNew activity;
    final JDDialog dialog;

    BackPopupClickListener(NewAddressBaseActivityNew activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The positive button reports the "No" events: the user stays on the page, so nothing but
        // the dialog is closed.
        if (v.getId() == R.id.jd_dialog_pos_button) {
            // Scene 1 uses the order-address ids and any other scene uses the account-address ids;
            // within each, addressMode 1 picks the new-address event and any other mode picks the
            // edit event.
            if (activity.scene == 1) {
                if (activity.addressMode == 1) {
                    activity.onClickEventWithPageId("NeworderAddrNew_BackPopup_No", "", "", "NeworderAddressNewAdd");
                } else {
                    activity.onClickEventWithPageId("NeworderAddrEdit_BackPopup_No", "", "", "NeworderAddressEdit");
                }
            } else {
                if (activity.addressMode == 1) {
                    activity.onClickEventWithPageId("NewReceiver_BackPopup_No", "", "", "MyJDMyAccountMyAddressNewAdd");
                } else {
                    activity.onClickEventWithPageId("EditAddress_BackPopup_No", "", "", "MyJDMyAccountMyAddressEdit");
                }
            }
            dialog.dismiss();
        } else if (v.getId() == R.id.jd_dialog_neg_button) {
            // The negative button reports the "Yes" events, because the user chose to leave
            // without saving.
            if (activity.scene == 1) {
                if (activity.addressMode == 1) {
                    activity.onClickEventWithPageId("NeworderAddrNew_BackPopup_Yes", "", "", "NeworderAddressNewAdd");
                } else {
                    activity.onClickEventWithPageId("NeworderAddrEdit_BackPopup_Yes", "", "", "NeworderAddressEdit");
                }
            } else {
                if (activity.addressMode == 1) {
                    activity.onClickEventWithPageId("NewReceiver_BackPopup_Yes", "", "", "MyJDMyAccountMyAddressNewAdd");
                } else {
                    activity.onClickEventWithPageId("EditAddress_BackPopup_Yes", "", "", "MyJDMyAccountMyAddressEdit");
                }
            }
            // The result is set before finish(), so it is in place when the activity closes; the
            // dialog is dismissed first so it is not left attached to a finishing window.
            activity.setJDResult(-1000);
            dialog.dismiss();
            activity.finish();
        }
    }
}
