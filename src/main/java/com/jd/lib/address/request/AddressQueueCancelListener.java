/*
 * Reacts to the cancellation of a queued address request by calling onReset on the stored
 * callback. It does so only when AddressRequest.isCallbackValid accepts that callback.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.listener.AddressSelectListener;
import com.weltetia.common.utils.JDGetWayQueueTools;

final class AddressQueueCancelListener implements JDGetWayQueueTools.OnQueueCancelListener {

    final AddressRequest controller;
    final AddressSelectListener callback;

    AddressQueueCancelListener(AddressRequest controller, AddressSelectListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onReset();
        }
    }
}
