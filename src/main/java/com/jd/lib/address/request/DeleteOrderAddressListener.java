/*
 * Handles the reply to the delAddress call queued by OrderAddressQueue. It parses the
 * "addressList" object into DeleteAddress and posts it as deleteOrderAddressSucess on the owner's
 * activityKey bus. Errors, and a missing response, body or list, post nothing, so subscribers
 * receive no failure event.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.settlement.DeleteAddress;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class DeleteOrderAddressListener implements HttpGroup.OnCommonListener {

    final OrderAddressQueue owner;

    DeleteOrderAddressListener(OrderAddressQueue owner) {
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
        JDJSONObject addressListJson = jsonObject.optJSONObject("addressList");
        if (addressListJson == null) return;
        DeleteAddress result = JDJSON.parseObject(addressListJson.toString(),DeleteAddress.class);
        SyncEventBus.getInstances(owner.activityKey).postToMainThread("address", "deleteOrderAddressSucess", result);
    }
}
