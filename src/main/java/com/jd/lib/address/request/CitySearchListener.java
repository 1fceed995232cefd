/*
 * Handles a city search reply by parsing the "areaInfos" array into RegionItem objects and posting
 * them under the "citySearch" action of the activityKey bus. Three outcomes are told apart:
 * citySearchSuccess with the list, citySearchNone when the array is missing or empty, and
 * citySearchError for network failures or a body without JSON. A null response posts nothing.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.entity.RegionItem;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

import java.util.List;

final class CitySearchListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;

    CitySearchListener(AddressRequest controller) {
        this.controller = controller;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        SyncEventBus.getInstances(controller.activityKey).postToMainThread(
                "citySearch", "citySearchError");
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse == null) return;
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        // A response without a JSON body is reported as an error.
        if (jsonObject == null) {
            SyncEventBus.getInstances(controller.activityKey).postToMainThread(
                    "citySearch", "citySearchError");
            return;
        }
        JDJSONArray areaInfos = jsonObject.optJSONArray("areaInfos");
        // An empty array counts as no match rather than as an error; for example, an areaInfos of
        // size 0 posts citySearchNone, not citySearchError.
        if (areaInfos != null && areaInfos.size() > 0) {
            List<RegionItem> cityInfos = JDJSON.parseArray(areaInfos.toString(), RegionItem.class);
            SyncEventBus.getInstances(controller.activityKey).postToMainThread(
                    "citySearch", "citySearchSuccess", cityInfos);
        } else {
            SyncEventBus.getInstances(controller.activityKey).postToMainThread(
                    "citySearch", "citySearchNone");
        }
    }
}
