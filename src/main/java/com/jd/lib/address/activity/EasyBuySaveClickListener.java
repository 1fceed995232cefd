package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;

/**
 * Save handler on the easy-buy page. It runs only when the input is valid, locks the button for
 * two seconds, copies the inputs into the address and saves it, then resets addressMode to 0.
 */
final class EasyBuySaveClickListener implements View.OnClickListener {
    final EditNewEasyBuyAddressActivity activity;

    EasyBuySaveClickListener(EditNewEasyBuyAddressActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkInputValid(true)) {
            view.setEnabled(false);
            activity.post(new EasyBuySaveEnableRunnable(this,view), 2000);

            // Go-order counts as enabled whenever the direct-order radio is not the checked one,
            // and that includes the case where nothing is checked.
            boolean isGoOrderEnabled = (activity.orderGroup.getCheckedRadioButtonId() != R.id.rb_addr_easybuy_order_direct);
            // The go-order choice is sent to the presenter only for an address flagged as
            // default-first.
            if (activity.address.getIsDefaultFirst()) {
                activity.getPresenter()
                        .toggleGoOrder(isGoOrderEnabled);
            }

            activity.fillAddressFromInput(); activity.saveAddress(0, true);
            activity.addressMode = 0;
            activity.setGuideResId(activity.addressMode);
        }
    }
}
