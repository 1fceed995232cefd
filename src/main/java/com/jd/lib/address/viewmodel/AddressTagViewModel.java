/*
 * Mirrors the keyboard state from the page's show and hide events, the same ones
 * AddressPasteViewModel follows, so the tag row can query it. It also sends the click reports for
 * adding and editing a custom tag.
 */
package com.jd.lib.address.viewmodel;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.model.AddressTagModel;
import com.jd.lib.address.util.AddressMtaReporter;

/**
 * View model of the tag row: the keyboard state and the custom-tag reports.
 */
public class AddressTagViewModel extends BaseAddressMvvmViewModel<AddressTagModel> {

    /**
     * False until the first show-keyboard event; events of other types leave it as it is.
     */
    private boolean keyboardShowing;

    public AddressTagViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "AddressTagViewModelActionName";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        if ("ActivityAddressEventShowKeyboard".equals(type)) {
            keyboardShowing = true;
        } else if ("ActivityAddressEventHideKeyboard".equals(type)) {
            keyboardShowing = false;
        }
    }

    public boolean getKeyboardShowing() {
        return keyboardShowing;
    }

    public void sendAddCustomTagMTA() {
        // Both reports use the edit page's simple class name as the page and an empty parameter.
        AddressMtaReporter.sendClick("NeworderAddr_AddCustomTag", "", EditAddressActivity.class.getSimpleName());
    }

    public void sendEditCustomTagMTA() {
        AddressMtaReporter.sendClick("NeworderAddr_EditCustomTag", "", EditAddressActivity.class.getSimpleName());
    }
}
