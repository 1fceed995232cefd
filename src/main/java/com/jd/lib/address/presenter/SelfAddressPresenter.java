/*
 * Presenter that forwards self-address edits to a SelfAddressInteractor and reports their outcome
 * to a MessageView as a flag and a message. A finish event passes the bundle's flag and message
 * through, and an error event reports false with no message. onEvent, onSuspend, onAttach and
 * onDetach do nothing, and the base onEventMainThread is not called.
 */
package com.jd.lib.address.presenter;

import android.os.Bundle;

import com.jd.lib.address.interactor.SelfAddressInteractor;
import com.jd.lib.address.view2.MessageView;
import com.jd.lib.address.view2.NullMessageView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.frame.IMyActivity;

public final class SelfAddressPresenter extends BasePresenter<MessageView> {
    private SelfAddressInteractor interactor;

    @Override
    protected IBaseUI createNullObject() {
        return new NullMessageView();
    }

    @Override
    protected void onAttach(MessageView baseUI) {

    }

    @Override
    protected void onDetach(MessageView baseUI) {

    }

    public SelfAddressPresenter(IMyActivity iMyActivity) {
        interactor = new SelfAddressInteractor(iMyActivity);
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        switch (baseEvent.getType()) {
            case "editSelfAddressFinish":
                Bundle bundle = baseEvent.getBundle();
                // Absent keys give false and null, the same values the error case sends, so the
                // view cannot tell an empty finish bundle from an error.
                boolean flag = bundle.getBoolean("flag");
                String message = bundle.getString("message");
                getUI().onStringResult(flag, message);
                break;
            case "editSelfAddressERROR":
                // The error event carries no message; it is reported to the view as a failed result.
                getUI().onStringResult(false, null);
                break;
        }

    }

    @Override
    protected void onSuspend() {

    }

    /**
     * @param selfUserAddress
     * @param pinUserAddress
     */
    public void editSelfAddress(SelfUserAddress selfUserAddress, String pinUserAddress) {
        // Both arguments go to the interactor unchanged; the outcome reaches the view only through
        // the events handled in onEventMainThread.
        interactor.editSelfAddress(selfUserAddress, pinUserAddress);
    }
}
