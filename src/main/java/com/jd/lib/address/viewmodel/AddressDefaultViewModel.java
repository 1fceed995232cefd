package com.jd.lib.address.viewmodel;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.model.AddressDefaultModel;
import com.jd.lib.address.util.AddressMtaReporter;

/**
 * View model of the "set as default" row; the checked state itself travels as
 * "AddressDefaultViewEventChecked".
 */
public class AddressDefaultViewModel extends BaseAddressMvvmViewModel<AddressDefaultModel> {

    public AddressDefaultViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "addressDefaultViewModelAction";
    }

    /**
     * Reports the tap on the checkbox.
     */
    public void checkOnClick(boolean isChecked) {
        // The value is "1" for checked and "0" for unchecked, reported under the edit page's class
        // name.
        AddressMtaReporter.sendClick("NeworderAddr_SetDefault", isChecked ? "1" : "0", EditAddressActivity.class.getSimpleName());
    }
}
