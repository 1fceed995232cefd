/*
 * Tracks an address delete request for an AddressRequest by reporting each stage to the callback
 * through onSelect codes, then delivering the parsed DeleteAddress. The codes are 1 when the
 * request is ready, 3 on error and 2 when it ends. Each code is sent only if
 * AddressRequest.isCallbackValid passes.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.listener.AddressSelectListener;
import com.weltetia.common.entity.settlement.DeleteAddress;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class DeleteAddressQueueListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final AddressSelectListener callback;

    DeleteAddressQueueListener(AddressRequest controller, AddressSelectListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onSelect(1);
        }
    }

    @Override
    public void onError(HttpError httpError) {
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onSelect(3);
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // The end code is sent before any parsing, so the callback learns that the request
        // finished even when the body is missing and no onDelete follows.
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onSelect(2);
        }

        if (httpResponse == null) return;
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (jsonObject == null) return;
        JDJSONObject addressListJson = jsonObject.optJSONObject("addressList");
        if (addressListJson == null) return;
        // Only the "addressList" object is parsed; an absent response, body or list skips onDelete
        // entirely.
        DeleteAddress result = JDJSON.parseObject(addressListJson.toString(), DeleteAddress.class);
        callback.onDelete(result);
    }
}
