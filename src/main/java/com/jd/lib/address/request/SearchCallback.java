/*
 * Handles an address search response by taking its addressSearchList object and parsing it as
 * AddressSearchAllData. It stamps the result with the keyword of the search this callback was
 * built for, then passes it to an AddressSearchCallback, so each result carries the keyword of the
 * request that produced it. A failure calls onFinished(true, null), which has the same first
 * argument as success, so callers tell the two apart only by the null result.
 */
package com.jd.lib.address.request;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearch;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearchAllData;
import com.weltetia.sdk.oklog.OKLog;

final class SearchCallback implements HttpGroup.OnCommonListener  {
    /**
     * 当前请求的关键字
     */
    final AddressSearch search;
    final AddressRequest owner;

    final NewAddressBaseActivityNew.AddressSearchCallback listener;

    SearchCallback(AddressRequest owner, AddressSearch addressSearch, NewAddressBaseActivityNew.AddressSearchCallback listener) {
        this.owner = owner;
        this.search = addressSearch;
        this.listener = listener;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {


    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // Any exception here is swallowed, including a null response or one thrown by the
        // listener, and then no callback is made. Stack traces print only when OKLog.D is set.
        try {
            JDJSONObject jsonObject = httpResponse.getFastJsonObject();

            if (jsonObject != null) {
                jsonObject = jsonObject.optJSONObject("addressSearchList");

                // A missing or empty addressSearchList ends the call without notifying the
                // listener.
                if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {

                    AddressSearchAllData bean = JDJSON.parseObject(jsonObject.toString(),AddressSearchAllData.class);
                    // put the requested key back on the result
                    if (bean != null && this.search != null) {
                        bean.key = this.search.key;
                    }
                    if (listener != null) {
                        listener.onFinished(true, bean);
                    }
                }
            }
        } catch (Exception e) {
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(HttpError httpError) {
        if (listener != null) {
            listener.onFinished(true, null);
        }
    }

}
