/*
 * Back-button handler that logs one of four click events chosen by scene and pageType, then either
 * hides the soft keyboard or asks the activity to confirm the exit.
 */
package com.jd.lib.address.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BackClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    BackClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // scene 1 uses the order event ids; anything else uses the account ids.
        // pageType 1 means new, otherwise edit.
        if (activity.scene == 1) {
            if (activity.pageType == 1) {
                activity.onClickEventWithPageId("NeworderAddrNew_Back", "", "", "NeworderAddressNewAdd");
            } else {
                activity.onClickEventWithPageId("NeworderAddrEdit_Back", "", "", "NeworderAddressEdit");
            }
        } else if (activity.pageType == 1) {
            activity.onClickEventWithPageId("NewReceiver_Back", "", "", "MyJDMyAccountMyAddressNewAdd");
        } else {
            activity.onClickEventWithPageId("EditAddress_Back", "", "", "MyJDMyAccountMyAddressEdit");
        }
        // While the keyboard is shown, a tap only hides it and does not exit; a later tap with the
        // keyboard gone reaches confirmExit.
        if (activity.softInputShown) {
            // The decor view's window token is used, so the call does not depend on which view
            // currently has focus.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        } else {
            activity.confirmExit();
        }
    }

}
