/*
 * Handles an address check reply for an AddressRequest by passing the server's Flag and Message to
 * the callback and, when the check passes, asking the controller to reload addresses. The silent
 * field decides two things: whether the callback sees the result, and which reload call is made.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.listener.AddressSelectListener;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AddressCheckListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final boolean silent;
    final AddressSelectListener callback;
    final AddressInfo4 address;

    AddressCheckListener(AddressRequest controller, boolean silent, AddressSelectListener callback, AddressInfo4 address) {
        this.controller = controller;
        this.silent = silent;
        this.callback = callback;
        this.address = address;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {

    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JDJSONObject json = httpResponse.getFastJsonObject();
        if (json == null) return;

        boolean isOk = json.optBoolean("Flag");
        String message = json.optString("Message");

        // In silent mode the callback gets no result message; it only hears from the follow-up
        // query.
        if (!silent) {
            callback.onResult(message, isOk);
        }
        if (isOk) {
            // A visible check reloads through queryAddressByPinWithType with type 12, while a
            // silent one uses plain queryAddressByPin; a failed check reloads nothing.
            if (!silent) {
                controller.queryAddressByPinWithType(callback, address, 12);
            } else {
                controller.queryAddressByPin(callback, address);
            }
        }
    }
}
