/*
 * Parses an address search reply for an AddressRequest and hands the result to an
 * AddressSearchCallback. The "addressSearchList" object is mapped to AddressSearchAllData and
 * stamped with the key of the AddressSearch that started the request, so the receiver can match
 * results to its query. A network error delivers null to the callback. Parse failures are
 * swallowed and printed only when Log.D is set.
 */
package com.jd.lib.address.request;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AddressSearchListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final AddressSearch search;
    final NewAddressBaseActivityNew.AddressSearchCallback callback;

    AddressSearchListener(AddressRequest controller, AddressSearch search,
                                 NewAddressBaseActivityNew.AddressSearchCallback callback) {

        this.controller = controller;
        this.search = search;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        try {
            JDJSONObject jsonObject = httpResponse.getFastJsonObject();
            if (jsonObject == null) return;
            JDJSONObject child = jsonObject.optJSONObject("addressSearchList");
            // An absent or empty list object returns without calling the callback at all, unlike a
            // network error, which reports null.
            if (child == null || TextUtils.isEmpty(child.toString())) return;
            AddressSearchAllData data = JDJSON.parseObject(child.toString(), AddressSearchAllData.class);
            if (data != null && search != null) {
                // Copies the search key onto the result; if search is null, the data is passed on
                // with whatever key it was parsed with.
                data.key = search.key;
            }
            if (callback != null) {
                callback.onSearched(data);
            }
        } catch (Exception e) {
            // Any exception, including one from a null response or from the callback itself, ends
            // here without notifying the callback.
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(HttpError httpError) {
        if (callback != null) {
            callback.onSearched(null);
        }
    }
}
