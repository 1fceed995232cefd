/*
 * Handles the reply to the updateAddress call queued by OrderAddressQueue. The whole JSON body is
 * parsed into UpdateAddressAllInfo and posted as updateOrderAddressSucess under the "address"
 * action on the owner's activityKey bus. Errors, null responses and missing bodies post nothing,
 * matching the add and delete listeners of the same queue.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.settlement.UpdateAddressAllInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class UpdateOrderAddressListener implements HttpGroup.OnCommonListener {

    final OrderAddressQueue owner;

    UpdateOrderAddressListener(OrderAddressQueue owner) {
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

        UpdateAddressAllInfo info = JDJSON.parseObject(jsonObject.toString(), UpdateAddressAllInfo.class);
        SyncEventBus.getInstances(owner.activityKey).postToMainThread("address", "updateOrderAddressSucess", info);
    }
}
