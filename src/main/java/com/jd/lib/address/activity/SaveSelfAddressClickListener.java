/*
 * Saves the edited pickup address. The typed name is copied onto selfAddress, the name and phone
 * are validated, and a valid entry is sent to the presenter together with the activity's
 * transferJson.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.presenter.SelfAddressPresenter;
import com.weltetia.common.entity.DesCommonUtils;

final class SaveSelfAddressClickListener implements View.OnClickListener {
    final EditOrderSelfAddressActivity activity;

    SaveSelfAddressClickListener(EditOrderSelfAddressActivity editOrderSelfAddressActivity) {
        this.activity = editOrderSelfAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        // The name is written before validation, so it stays on selfAddress even when the check
        // fails.
        this.activity.selfAddress.name = this.activity.nameEditText.getText().toString();
        String phone = this.activity.phoneEditText.getText().toString();
        if (EditOrderSelfAddressActivity.isInputValid(this.activity, this.activity.selfAddress.name, phone)) {
            // a masked number ("*") is the stored one and is sent unchanged
            if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
                try {
                    // Encrypts the typed number through the shared DES utility before storing it
                    // as mobile. If encryption throws, the trace is printed, mobile keeps its
                    // earlier value and the save still goes ahead.
                    this.activity.selfAddress.mobile = DesCommonUtils.encryptThreeDESECB(phone, DesCommonUtils.key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((SelfAddressPresenter) this.activity.getPresenter()).editSelfAddress(this.activity.selfAddress, this.activity.transferJson);
        }
    }
}
