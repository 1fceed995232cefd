/*
 * On each click, passes the toggle's current checked state to the view model's checkOnClick.
 * Clicks on views that are not CompoundButtons are ignored, so the cast below cannot fail.
 */
package com.jd.lib.address.view;

import android.view.View;
import android.widget.CompoundButton;

import com.jd.lib.address.viewmodel.AddressDefaultViewModel;

/**
 * 默认地址点击监听
 */
final class DefaultCheckClickListener implements View.OnClickListener {
    final AddressDefaultView view;

    DefaultCheckClickListener(AddressDefaultView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CompoundButton) {
            ((AddressDefaultViewModel) view.getViewModel()).checkOnClick(((CompoundButton) v).isChecked());
        }

    }
}
