/*
 * Fills the edit screen's confirm button text and title from each new AddressModel, and does
 * nothing when the model is null.
 */
package com.jd.lib.address.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.address.R;
import com.jd.lib.address.model.AddressModel;

final class AddressModelObserver implements Observer<AddressModel> {
    final EditAddressActivity activity;

    AddressModelObserver(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable AddressModel addressModel) {
        if (addressModel != null) {
            // A model with isShowDelete turns the title's first right text into the delete label,
            // and its taps go through the delayed-reenable listener; a later model without the
            // flag does not clear it.
            if (addressModel.isShowDelete){
                activity.titleView.setRightTv1TextResource(R.string.delete);
                // 设置删除地址按钮点击事件
                activity.titleView.setRightTv1ClickListener(new EditAddressDelayClickListener(this));
            }
            activity.confirmButton.setText(addressModel.confirmContent);
            activity.titleView.setTitleText(addressModel.title);
        }
    }
}
