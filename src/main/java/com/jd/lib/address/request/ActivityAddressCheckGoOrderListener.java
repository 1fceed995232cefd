/*
 * Handles the reply to a check request from an EasyBuyAddressRequest and reports the outcome under
 * the "address" action, on the SyncEventBus instance keyed by the controller's activityKey. A
 * network error posts a check error event with no payload. A finished response posts a finish
 * event that carries a Boolean read from the "result" field.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class ActivityAddressCheckGoOrderListener implements HttpGroup.OnCommonListener {

    final EasyBuyAddressRequest controller;

    ActivityAddressCheckGoOrderListener(EasyBuyAddressRequest controller){
        this.controller = controller;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        SyncEventBus.getInstances(controller.activityKey).postToMainThread("address", "activityAddressEventCheckGoOrderError");
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // Starts as false, so a null response, a missing JSON body or a null result from
        // optBoolean still posts the finish event, carrying false.
        Boolean isResult = false;
        if (httpResponse != null && httpResponse.getFastJsonObject() != null) {
            JDJSONObject jsonObject = httpResponse.getFastJsonObject();
            Boolean result = jsonObject.optBoolean("result");
            if (result != null) {
                isResult = result;
            }
        }
        SyncEventBus.getInstances(controller.activityKey).postToMainThread("address", "activityAddressEventCheckGoOrderFinish", isResult);
    }
}
