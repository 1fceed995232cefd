/*
 * Parses the add-address response into EasyBuyAddAddressAllInfo and passes it to the caller's
 * AddAddressListener. Errors are ignored.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.lib.address.listener.AddAddressListener;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class EasyBuyAddAddressListener implements HttpGroup.OnCommonListener {

    final EasyBuyAddressRequester owner;
    final String tag;
    final AddAddressListener callback;

    EasyBuyAddAddressListener(EasyBuyAddressRequester owner, String tag, AddAddressListener callback) {
        this.owner = owner;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onEnd(HttpResponse jsonObject) {
        // A missing response, callback or body returns early, so the caller hears nothing.
        if (jsonObject == null || callback == null || jsonObject.getFastJsonObject() == null) {
            return;
        }
        if (jsonObject != null) {
            EasyBuyAddAddressAllInfo lists = JDJSON.parseObject(jsonObject.getFastJsonObject().toString(),EasyBuyAddAddressAllInfo.class);
            // A null parse result is not forwarded.
            if (lists != null){
                callback.onAddAddress(lists);
            }
        }
    }

    @Override
    public void onError(HttpError httpError) {

    }
}
