/*
 * Reports the outcome of an intelligent text parse under the "AddressPasteViewActionName" action,
 * on the bus keyed by the controller's activityKey. Both success and network failure post a Bundle
 * holding IS_COMMIT_FROM_CLIP, so the receiver keeps the fromClipboard flag. Success adds the
 * parsed IntelligentAddressResponse, and failure adds the error message. A null response or body
 * posts nothing.
 */
package com.jd.lib.address.request;

import android.os.Bundle;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class IntelligentTextParseListener implements HttpGroup.OnCommonListener {
    final AddressRequest controller;
    final boolean fromClipboard;

    IntelligentTextParseListener(AddressRequest controller, boolean fromClipboard) {
        this.controller = controller;
        this.fromClipboard = fromClipboard;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        Bundle bundle = new Bundle();
        // A null error yields an empty ERROR_STRING, so the Bundle is still posted.
        bundle.putString("ERROR_STRING", httpError != null ? httpError.getMessage() : "");
        bundle.putBoolean("IS_COMMIT_FROM_CLIP", this.fromClipboard);
        SyncEventBus.getInstances(controller.activityKey).postToMainThread("AddressPasteViewActionName",
                "AddressPasteViewEventIntelligentTextParseError", bundle);
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse == null) return;
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (jsonObject == null) return;
        IntelligentAddressResponse response = JDJSON.parseObject(jsonObject.toString(), IntelligentAddressResponse.class);
        // When the body parses to null, the error event is posted with no Bundle, so a subscriber
        // cannot read IS_COMMIT_FROM_CLIP or ERROR_STRING in that case.
        if (response != null) {
            Bundle bundle = new Bundle();
            // putSerializable requires IntelligentAddressResponse to be Serializable for the
            // Bundle to carry it.
            bundle.putSerializable("INTELLIGENT_ADDRESS_RESPONSE", response);
            bundle.putBoolean("IS_COMMIT_FROM_CLIP", this.fromClipboard);
            SyncEventBus.getInstances(controller.activityKey).postToMainThread("AddressPasteViewActionName",
                    "AddressPasteViewEventIntelligentTextParseSuccess", bundle);
        } else {
            SyncEventBus.getInstances(controller.activityKey).postToMainThread("AddressPasteViewActionName",
                    "AddressPasteViewEventIntelligentTextParseError");
        }

    }
}
