/*
 * Delivers the result of an intelligent address parse to an IntelligentCallback by parsing the
 * whole reply body into IntelligentAddressResponse. The fromClipboard flag given at construction
 * is handed back with every result, so the receiver sees the same value it supplied with the
 * request. Network errors go to onError.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/**
 * 智能地址请求监听
 */
final class IntelligentAddressListener implements HttpGroup.OnCommonListener {
    final AddressRequest controller;
    final NewAddressBaseActivityNew.IntelligentCallback callback;
    final boolean fromClipboard;

    IntelligentAddressListener(AddressRequest controller, NewAddressBaseActivityNew.IntelligentCallback callback, boolean fromClipboard) {
        this.controller = controller;
        this.callback = callback;
        this.fromClipboard = fromClipboard;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override

    public void onError(HttpError httpError) {
        // Reports failure; a null response or body in onEnd calls neither onError nor onIntelligentParsed.
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse == null) return;
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (jsonObject == null) return;
        // Whatever parseObject returns is passed to onIntelligentParsed without a null check,
        // together with fromClipboard.
        IntelligentAddressResponse response = JDJSON.parseObject(jsonObject.toString(), IntelligentAddressResponse.class);
        if (this.callback != null) {
            this.callback.onIntelligentParsed(response, this.fromClipboard);
        }
    }
}
