/*
 * On each input entity change, makes sure the base input view exists, shows or hides the extra
 * input view by input type, and then hands the entity to the view model. The base view is created
 * and attached once. The other view is created the first time type 2 or 3 arrives. Types 0 and 1
 * hide it, and any other type leaves its visibility unchanged. The entity is forwarded on every
 * change, whatever its type.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.util.AddressTextUtils;
import com.jd.lib.address.viewmodel.AddressInputViewModel;

final class AddressInputObserver implements Observer<AddressInputEntity> {
    final AddressInputView inputView;

    AddressInputObserver(AddressInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onChanged(@Nullable AddressInputEntity entity) {
        if(this.inputView.mAddressInputBaseView == null) {
            this.inputView.mAddressInputBaseView = new AddressInputBaseView(this.inputView.context, this.inputView.managerKey, this.inputView.lifecycleOwner);
            this.inputView.mAddressInputBaseView.attachViewGroup(this.inputView.rootView, false);
        }
        int type = AddressTextUtils.getInputType(entity);
        if(type == 2 || type == 3) {
            if(this.inputView.mAddressInputOtherView == null) {
                this.inputView.mAddressInputOtherView = new AddressInputOtherView(this.inputView.context, this.inputView.managerKey, this.inputView.lifecycleOwner);
                this.inputView.mAddressInputOtherView.attachViewGroup(this.inputView.rootView, false);
            }
            // A view hidden by an earlier type 0 or 1 is made visible again rather than recreated.
            if (this.inputView.mAddressInputOtherView.rootView.getVisibility() == View.GONE) {
                this.inputView.mAddressInputOtherView.rootView.setVisibility(View.VISIBLE);
            }
        } else if(type == 0 || type == 1) {
            if (this.inputView.mAddressInputOtherView != null) {
                this.inputView.mAddressInputOtherView.rootView.setVisibility(View.GONE);
            }
        }
        ((AddressInputViewModel)this.inputView.getViewModel()).postEvent(entity);
    }
}
