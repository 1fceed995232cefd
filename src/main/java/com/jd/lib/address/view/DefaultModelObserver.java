/*
 * LiveData observer that copies a default-address model's checked state, title and tips into the
 * three AddressDefaultView widgets.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.address.model.AddressDefaultModel;

/**
 * 默认地址数据观察者
 */
final class DefaultModelObserver implements Observer<AddressDefaultModel> {

    final AddressDefaultView view;

    DefaultModelObserver(AddressDefaultView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable AddressDefaultModel model) {
        // A null emission leaves the widgets showing their previous values.
        if (model != null) {
            view.defaultCheckBox.setChecked(model.isChecked);
            view.defaultTitle.setText(model.title);
            view.defaultTips.setText(model.tips);
        }
    }
}
