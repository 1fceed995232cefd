/*
 * Connects the self-pickup address edit screen to its interactor. The UI calls
 * httpUpdateSelfPickSite, which goes straight to the interactor built in the constructor. The
 * outcome comes back later as a BaseEvent, and onEventMainThread turns it into a UI callback,
 * matched only on the event's type string.
 */
package com.jd.lib.address.presenter.presenter;

import android.os.Bundle;

import com.jd.lib.address.presenter.interactor.EditOrderSelfAddressInteractor;
import com.jd.lib.address.presenter.ui.EditOrderSelfAddressNullUI;
import com.jd.lib.address.presenter.ui.IEditOrderSelfAddressUI;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.SelfUserAddress;

public class EditOrderSelfAddressPresenter extends BasePresenter<IEditOrderSelfAddressUI> {

    private EditOrderSelfAddressInteractor mEditOrderSelfAddressInteractor;

    public EditOrderSelfAddressPresenter(IMyActivity myActivity) {
        mEditOrderSelfAddressInteractor = new EditOrderSelfAddressInteractor(myActivity);
    }

    @Override
    protected IEditOrderSelfAddressUI createNullObject() {
        // Hands BasePresenter the no-op implementation of the UI interface through this hook.
        return new EditOrderSelfAddressNullUI();
    }

    public void onEvent(BaseEvent event) {
    }

    public void onEventMainThread(BaseEvent event) {
        // Event types other than the two below fall through the switch and are ignored.
        switch (event.getType()) {
            case "editSelfAddressFinish": {
                Bundle bundle = event.getBundle();
                // Missing keys fall back to Bundle defaults: false for flag, null for message.
                boolean isSucceed = bundle.getBoolean("flag");
                String message = bundle.getString("message");
                getUI().onRequestFinish(isSucceed, message);
            }
            break;
            case "editSelfAddressERROR":
                getUI().onRequestError();
                break;
        }
    }

    protected void onSuspend() {
    }

    @Override
    protected void onAttach(IEditOrderSelfAddressUI addressUI) {
    }

    @Override
    protected void onDetach(IEditOrderSelfAddressUI addressUI) {
    }

    public void httpUpdateSelfPickSite(SelfUserAddress selfUserAddress, String selfPickAddress) {
        mEditOrderSelfAddressInteractor.httpUpdateSelfPickSite(selfUserAddress, selfPickAddress);
    }
}
