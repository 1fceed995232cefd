/*
 * Handles the confirmation dialog for clearing the location search history. The positive button
 * only closes the dialog and logs a "No" event. The negative button clears the history, refreshes
 * the search area, closes the dialog and logs a "Yes" event.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.R;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.CommonUtil;

final class ClearSearchHistoryClickListener implements View.OnClickListener {
    final LocationPickerActivity activity;
    final JDDialog dialog;

    ClearSearchHistoryClickListener(LocationPickerActivity locationPickerActivity, JDDialog jDDialog) {
        this.activity = locationPickerActivity;
        this.dialog = jDDialog;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() == R.id.jd_dialog_pos_button) {
            this.dialog.dismiss();
            this.activity.onClickEventWithPageId("AddrLocate_ClearSearchRecordPopup_No", "NeworderAddressLocate");
        } else if (view.getId() == R.id.jd_dialog_neg_button) {
            // Removes the persisted "addressHistoryList" entry first and then empties the
            // in-memory list if it exists, so the two stay in step. apply writes the change
            // asynchronously.
            CommonUtil.getJdSharedPreferences().edit().remove("addressHistoryList").apply();
            if (this.activity.addressHistory != null) {
                this.activity.addressHistory.clear();
            }
            // Switches the search area to state 2 once the list is empty.
            LocationPickerActivity.showSearchState(this.activity, 2);
            this.dialog.dismiss();
            this.activity.onClickEventWithPageId("AddrLocate_ClearSearchRecordPopup_Yes", "NeworderAddressLocate");
        }
    }
}
