/*
 * Forwards a gateway queue cancellation to AddressStatusCallback.onQueueCancel, but only when
 * AddressRequest.isCallbackValid accepts the callback.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.callback.AddressStatusCallback;
import com.weltetia.common.utils.JDGetWayQueueTools;

final class QueueCancelListener implements JDGetWayQueueTools.OnQueueCancelListener {

    final AddressRequest controller;
    final AddressStatusCallback callback;

    QueueCancelListener(final AddressRequest controller, final AddressStatusCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onQueueCancel();
        }
    }
}
