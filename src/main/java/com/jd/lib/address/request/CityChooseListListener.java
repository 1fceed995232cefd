/*
 * Converts a region list reply into a RegionResult and posts it under the "cityChooseList" action
 * on the bus keyed by the controller's activityKey. Network errors, missing bodies and null parse
 * results all post the same cityChooseListError event. A null response posts nothing.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.entity.RegionResult;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class CityChooseListListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;

    CityChooseListListener(AddressRequest controller) {
        this.controller = controller;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        SyncEventBus.getInstances(controller.activityKey).postToMainThread(
                "cityChooseList", "cityChooseListError");
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse == null) return;

        // A missing body yields a null result.
        JDJSONObject json = httpResponse.getFastJsonObject();
        RegionResult result = json == null ? null : JDJSON.parseObject(json.toString(), RegionResult.class);
        // Keeping one error event for every failure lets a single subscriber handle them all,
        // whether the request failed on the network or the body could not be read.
        if (result != null) {
            SyncEventBus.getInstances(controller.activityKey).postToMainThread(
                    "cityChooseList", "cityChooseListSuccess", result);
        } else {
            SyncEventBus.getInstances(controller.activityKey).postToMainThread(
                    "cityChooseList", "cityChooseListError");
        }
    }
}
