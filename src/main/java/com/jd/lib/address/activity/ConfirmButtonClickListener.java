/*
 * Saves or updates the address on a confirm tap, but only when the view model's input check
 * passes; otherwise nothing happens.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.viewmodel.AddressViewModel;

/**
 * 确定按钮(保存地址/更新地址)
 */
final class ConfirmButtonClickListener implements View.OnClickListener {

    final EditAddressActivity activity;

    ConfirmButtonClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (((AddressViewModel) activity.getViewModel())
                .verificationInputData()) {
            // The button is disabled before submitting and re-enabled 2000 ms later, so repeat
            // taps in that window can't submit twice.
            v.setEnabled(false);
            activity.post(new ConfirmReenableRunnable(this, v),2000);
            ((AddressViewModel) activity.getViewModel()).confirmButtonClick();
        }
    }
}
