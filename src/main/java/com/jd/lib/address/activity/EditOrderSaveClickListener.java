package com.jd.lib.address.activity;

import android.view.View;

/**
 * Save handler: it validates, locks the button for two seconds, saves, and resets addressMode to 0
 * only when the main save button was tapped.
 */
final class EditOrderSaveClickListener implements View.OnClickListener {
    final EditOrderAddressActivityNew activity;

    EditOrderSaveClickListener(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkInput()) {
            view.setEnabled(false);
            activity.post(new EditOrderSaveEnableRunnable(this,view), 2000);
            activity.submitAddressByUser(0);
            if (view == activity.saveButton) {
                activity.addressMode = 0;
                activity.setGuideResId(activity.addressMode);
            }
        }
    }
}
