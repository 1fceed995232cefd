/*
 * Keeps the model of the email, post code and telephone block; a refresh event carrying an
 * AddressInputOtherModel, such as the one AddressInputViewModel.postEvent builds, replaces the
 * LiveData value.
 */
package com.jd.lib.address.viewmodel;

import com.jd.lib.address.model.AddressInputOtherModel;

/**
 * View model of the email / post code / telephone block.
 */
public class AddressInputOtherViewModel extends BaseAddressMvvmViewModel<AddressInputOtherModel> {

    public AddressInputOtherViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "addressInputOtherViewModelAction";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        // Other event types, and a null or differently typed event, leave the value unchanged.
        if ("addressInputOtherViewModelRefreshAction".equals(type) && event instanceof AddressInputOtherModel) {
            data.setValue((AddressInputOtherModel) event);
        }
    }
}
