/*
 * Each change to the default-address toggle's checked state is posted as an
 * AddressDefaultViewEventChecked event with the boxed value on the event bus instance for the
 * view's manager key, so subscribers on that key receive the new state.
 */
package com.jd.lib.address.view;

import android.widget.CompoundButton;

import com.weltetia.sdk.aac.util.SyncEventBus;

final class DefaultCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AddressDefaultView view;

    DefaultCheckChangeListener(AddressDefaultView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SyncEventBus.getInstances(this.view.getManagerKey()).
                post("address", "AddressDefaultViewEventChecked", Boolean.valueOf(isChecked));
    }
}
