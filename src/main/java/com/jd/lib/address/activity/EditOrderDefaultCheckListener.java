/*
 * Copies each change of the default checkbox into the activity's isDefaultAddress flag, whether
 * the change comes from a tap or from code.
 */
package com.jd.lib.address.activity;

import android.widget.CompoundButton;

final class EditOrderDefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final EditOrderAddressActivityNew activity;

    EditOrderDefaultCheckListener(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.isDefaultAddress = b;
    }
}
