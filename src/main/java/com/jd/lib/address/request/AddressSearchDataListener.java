/*
 * Parses the addressSearch response into AddressSearchAllData, tags it with the query's key and
 * passes it to the search callback. A transport error reports a null result instead.
 */
package com.jd.lib.address.request;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AddressSearchDataListener implements HttpGroup.OnCommonListener {
    final AddressSearch search;
    final AddressSearchRequester.AddressSearchCallback callback;
    final AddressSearchRequester owner;
    AddressSearchDataListener(AddressSearchRequester addressSearchRequester, AddressSearch search, AddressSearchRequester.AddressSearchCallback callback) {
        this.owner = addressSearchRequester;
        this.search = search;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        if (this.callback != null) {
            // A null result is how the callback learns the request failed outright.
            this.callback.onResult(null);
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        try {
            JDJSONObject jsonObject = httpResponse.getFastJsonObject();
            // If the body is missing or lacks addressSearchList, the callback is not called,
            // unlike the error path, which reports null.
            if (jsonObject != null) {
                JDJSONObject tables = jsonObject.optJSONObject("addressSearchList");
                if (tables != null && !TextUtils.isEmpty(tables.toString())) {
                    // The nested object is serialized back to text and parsed again to bind it to
                    // the AddressSearchAllData class.
                    AddressSearchAllData allData = JDJSON.parseObject(tables.toString(), AddressSearchAllData.class);
                    if (allData != null && this.search != null) {
                        // Copies the query's key onto the parsed data, so the result carries the
                        // key it was searched with.
                        allData.key = this.search.key;
                    }
                    if (this.callback != null) {
                        this.callback.onResult(allData);
                    }
                }
            }
        } catch (Exception ignored) {
            if (Log.D) {
                ignored.printStackTrace();
            }
        }
    }
}
