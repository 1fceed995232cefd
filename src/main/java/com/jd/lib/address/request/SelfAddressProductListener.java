/*
 * Parses the "skuList" array of a reply into SelfAddressProductInfo items and hands them to a
 * ProductListListener. A network error calls onClear on the listener. A null response, a missing
 * body or a missing array calls neither method.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.jd.lib.address.listener.ProductListListener;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.List;

final class SelfAddressProductListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final ProductListListener callback;

    SelfAddressProductListener(AddressRequest controller, ProductListListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        if (callback != null) {
            callback.onClear();
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        if (httpResponse == null || httpResponse.getFastJsonObject() == null) return;
        // With a null callback nothing is parsed at all.
        if (callback != null) {
            JDJSONArray json = httpResponse.getFastJsonObject().optJSONArray("skuList");
            if (json == null) return;

            List<SelfAddressProductInfo> products = JDJSON.parseArray(json.toString(), SelfAddressProductInfo.class);
            callback.onProductsLoaded(products);
        }
    }
}
