/*
 * Applies the outcome of an address save on the UI thread once posted. On failure it shows a
 * location dialog or an error toast and stays on the page. On success it shows any message and
 * stores extra user info. It then sets result code 1000 when isEditOrEmptyAddress holds, or -1000
 * otherwise, and finishes.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;

import com.jd.lib.address.R;
import com.weltetia.common.entity.settlement.AddressAllInfo;

final class EditOrderSaveResultRunnable implements Runnable {
    final EditOrderAddressActivityNew activity;
    final boolean success;
    final String message;
    final AddressAllInfo info;

    EditOrderSaveResultRunnable(EditOrderAddressActivityNew activity, boolean success, String message, AddressAllInfo info){
        this.activity=activity;
        this.success=success;
        this.message=message;
        this.info=info;
    }

    @Override
    public void run() {
        // A failed save stays on the page, and an empty message falls back to the default text.
        if (!success) {
            // A region with an address detail shows the server message from info.
            if (info.getRealRegion() != null && !TextUtils.isEmpty(info.getRealRegion().getAddressDetail())) {
                // On failure, info must be non-null, because it is read before the message is
                // checked.
                activity.showLocationDialog(info.getMessage());
            } else {
                if (TextUtils.isEmpty(message)) {
                    String defMessage = activity.getResources()
                            .getString(R.string.fill_order_save_address_fail);
                    activity.showErrorToast(defMessage);
                } else {
                    activity.showErrorToast(message);
                }
            }
        } else {
            if (!TextUtils.isEmpty(message)) {
                activity.showNormalToast(message);
            }
            activity.saveUserInfoExtra();
            if (activity.isEditOrEmptyAddress()) {
                activity.setJDResult(1000);
            } else {
                activity.setJDResult(-1000);
            }

            // finish runs only on success and after the result code is set, so the calling page
            // receives that code.
            activity.finish();
        }
    }
}
