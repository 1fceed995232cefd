/*
 * Holds the model of the lower sections; a refresh event carrying an AddressOtherModel replaces
 * the LiveData value, and any other event type, or a null or differently typed event, is ignored.
 */
package com.jd.lib.address.viewmodel;

import com.jd.lib.address.model.AddressOtherModel;

/**
 * View model of the lower sections (paste, tag, default, easy-buy).
 */
public class AddressOtherViewModel extends BaseAddressMvvmViewModel<AddressOtherModel> {

    public AddressOtherViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "addressOtherViewModelAction";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        if ("addressOtherViewModelRefreshAction".equals(type) && event instanceof AddressOtherModel) {
            data.setValue((AddressOtherModel) event);
        }
    }
}
