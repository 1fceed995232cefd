/*
 * Reads the skuList array from a product-list response, maps each entry to SelfAddressProductInfo
 * and delivers the list to a SkuListCallback. A network failure becomes a bare onError call that
 * carries no error details.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.lib.address.callback.SkuListCallback;
import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.List;

final class ProductListCallback implements HttpGroup.OnCommonListener  {
    final AddressRequest owner;
    final SkuListCallback listener;

    ProductListCallback(AddressRequest owner, SkuListCallback callback) {
        this.owner = owner;
        this.listener = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // With no response or no callback there is nothing to report, so this returns without
        // notifying anyone.
        if (httpResponse == null || listener == null){
            return;
        }
        JDJSONArray array = httpResponse.getFastJsonObject().optJSONArray("skuList");
        // If the response has no skuList array, neither onFinish nor onError is called, so the
        // caller hears nothing.
        if (array != null){
            List<SelfAddressProductInfo> list = JDJSON.parseArray(array.toString(), SelfAddressProductInfo.class);
            listener.onFinish(list);
        }
    }

    @Override
    public void onError(HttpError httpError) {
        if (listener != null){
            listener.onError();
        }
    }
}
