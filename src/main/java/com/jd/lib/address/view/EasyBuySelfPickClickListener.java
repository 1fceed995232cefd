/*
 * Handles a tap on the self-pickup address row. It reads the current easy-buy model and opens the
 * pickup address screen only when a province has been chosen; otherwise it shows a centered toast
 * asking for a region.
 */
package com.jd.lib.address.view;

import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.model.EasyBuySwitchModel;
import com.jd.lib.address.viewmodel.EasyBuySwitchViewModel;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * 点击自提地址
 * startSelfPickActivity
 */
final class EasyBuySelfPickClickListener implements View.OnClickListener {
    final EasyBuySwitchView view;

    EasyBuySelfPickClickListener(EasyBuySwitchView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // With no model or no value yet there is nothing to check, so the tap is ignored.
        if (null == ((EasyBuySwitchViewModel) view.getViewModel()).getmEasyBuySwitchModel() || null == ((EasyBuySwitchViewModel) view.getViewModel()).getmEasyBuySwitchModel().getValue() ) {
            return;
        }
        AddressData dataValues = ((EasyBuySwitchModel) ((EasyBuySwitchViewModel) view.getViewModel()).getmEasyBuySwitchModel().getValue()).addressData;
        if (null != dataValues) {
            // A provinceId of -1 or 0 counts as no province chosen. For example, provinceId 0 goes
            // to the toast branch, and a null addressData does nothing at all.
            if (dataValues.provinceId != -1 && 0 != dataValues.provinceId) {
                ((EasyBuySwitchViewModel) view.getViewModel()).startSelfPickActivity();
            } else {
                ToastUtils.showToastInCenter(view.context,view.context.getResources().getString(R.string.address_select_region_label));
            }
        }
    }
}
