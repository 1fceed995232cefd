/*
 * Parses the whole JSON body of an EasyBuyAddressRequest update call into EasyBuyAddAddressAllInfo
 * and posts it as updateEasyAddressSucess under the "address" action of the activityKey bus.
 * Failures and empty responses are not reported, so the success event is the only one this
 * listener sends.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class EasyAddressUpdateListener implements HttpGroup.OnCommonListener {

    final EasyBuyAddressRequest controller;

    EasyAddressUpdateListener(EasyBuyAddressRequest controller){
        this.controller = controller;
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
        EasyBuyAddAddressAllInfo info = JDJSON.parseObject(jsonObject.toString(), EasyBuyAddAddressAllInfo.class);
        SyncEventBus.getInstances(controller.activityKey).postToMainThread("address", "updateEasyAddressSucess", info);
    }
}
