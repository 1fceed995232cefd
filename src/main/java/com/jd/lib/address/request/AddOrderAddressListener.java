/*
 * Turns the reply to the addAddress call queued by OrderAddressQueue into an AddAddressAllInfo and
 * posts it on the bus keyed by the owner's activityKey. Errors are ignored, and a null response or
 * body ends the call silently, so subscribers only ever see the success event.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.settlement.AddAddressAllInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class AddOrderAddressListener implements HttpGroup.OnCommonListener {

    final OrderAddressQueue owner;

    AddOrderAddressListener(OrderAddressQueue owner) {
        this.owner = owner;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {

    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse == null) return;

        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (jsonObject == null) return;

        // The already parsed body is written back to a string so that the whole object maps onto
        // AddAddressAllInfo.
        AddAddressAllInfo info = JDJSON.parseObject(jsonObject.toString(), AddAddressAllInfo.class);
        SyncEventBus.getInstances(owner.activityKey).postToMainThread("address", "addOrderAddressSucess", info);
    }
}
