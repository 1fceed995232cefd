/*
 * Copies email, post code and telephone from each new model into the three edit fields of
 * AddressInputOtherView; a null model leaves them untouched. Because setText fires any TextWatcher
 * attached to a field, each update also runs those watchers.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.address.model.AddressInputOtherModel;

final class OtherModelObserver implements Observer<AddressInputOtherModel> {
    final AddressInputOtherView otherView;

    OtherModelObserver(AddressInputOtherView otherView) {
        this.otherView = otherView;
    }

    @Override
    public final void onChanged(@Nullable AddressInputOtherModel inputModel) {
        if (inputModel != null) {
            this.otherView.mEmailEditText.setText(inputModel.email);
            this.otherView.mPostCodeEditText.setText(inputModel.postCode);
            this.otherView.mTelephoneEditText.setText(inputModel.telephone);
        }
    }
}
