/*
 * Implements the fuller OnAllListener for an EasyBuyAddressRequest delete call, ignoring the start
 * and progress callbacks and posting deleteEasyAddressError on failure. A JSON body is parsed
 * whole into EasyBuyDeleteAddress and posted as deleteEasyAddressSucess on the controller's
 * activityKey bus. A null response or body posts neither event.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class EasyAddressDeleteListener implements HttpGroup.OnAllListener {

    final EasyBuyAddressRequest controller;

    EasyAddressDeleteListener(EasyBuyAddressRequest controller){
        this.controller = controller;
    }

    @Override
    public void onProgress(int i, int i1) {

    }

    @Override
    public void onError(HttpError httpError) {
        SyncEventBus.getInstances(controller.activityKey).postToMainThread("address", "deleteEasyAddressError");
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse == null) return;
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (jsonObject == null) return;
        EasyBuyDeleteAddress address = JDJSON.parseObject(jsonObject.toString(), EasyBuyDeleteAddress.class);
        SyncEventBus.getInstances(controller.activityKey).postToMainThread("address", "deleteEasyAddressSucess", address);
    }

    @Override
    public void onStart() {

    }
}
