/*
 * Changes are written into the activity's shared address object in place. Choosing pickup only
 * sets the flag. Choosing delivery also clears the stored pickup id and name, so a later save
 * carries no leftover pickup point.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * Click handler for the payment and shipment radios. It logs a click, updates the flags and
 * address fields, then checks the input again (without toasts).
 */
final class EasyBuyRadioClickListener implements View.OnClickListener {
    final EditNewEasyBuyAddressActivity activity;

    EasyBuyRadioClickListener(EditNewEasyBuyAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        JDMtaUtils.onClick(activity.getBaseContext(), "Newreceive_Deliver", activity.getClass()
                .getName());

        // A view id that matches no branch leaves every flag and field unchanged.
        if (view.getId() == R.id.rb_addr_easybuy_payonline) {
            activity.isPayOnline = true;
            // The payment choice is mirrored into paymentId: 4 for online here, 1 for offline
            // below.
            activity.address.paymentId = 4;
        } else if (view.getId() == R.id.rb_addr_easybuy_payoffline) {
            activity.isPayOnline = false;
            activity.address.paymentId = 1;
        } else if (view.getId() == R.id.rb_addr_easybuy_shipment_pack) {
            activity.isSelfPickup = true;
        } else if (view.getId() == R.id.rb_addr_easybuy_shipment_jd) {
            activity.isSelfPickup = false;
            activity.address.pickId = 0;
            activity.address.pickName = "";
        }

        activity.checkInputValid(false);
    }
}
