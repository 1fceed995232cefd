/*
 * Reacts to address data updates. On each non-null value it builds the input and other-fields
 * sub-views on first use, attaching them to the owning detail view's root view. It then hands the
 * data to that view's view model through postEvent. Null updates are ignored.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.address.entity.AddressInitData;
import com.jd.lib.address.viewmodel.AddressDetailViewModel;

/**
 * 地址数据观察
 */
final class AddressDetailObserver implements Observer<AddressInitData> {
    final AddressDetailView view;

    AddressDetailObserver(AddressDetailView view) {
        this.view = view;
    }

    @Override
    public void onChanged(@Nullable AddressInitData event) {
        AddressInitData data = event;
        if (data != null) {
            // The null checks keep each sub-view single, so later updates reuse the views already
            // attached instead of adding duplicates.
            if (this.view.addressInputView == null) {
                this.view.addressInputView = new AddressInputView(this.view.context,
                        this.view.managerKey, this.view.lifecycleOwner);
                this.view.addressInputView.attachViewGroup(this.view.rootView, false);
            }

            if (this.view.addressOtherView == null) {
                this.view.addressOtherView = new AddressOtherView(this.view.context, this.view.managerKey,
                        this.view.lifecycleOwner);
                this.view.addressOtherView.attachViewGroup(this.view.rootView, false);
            }
            ((AddressDetailViewModel) this.view.getViewModel()).postEvent(data);
        }

    }
}
