/*
 * Turns the outcome of an address request into a ResultListener call: a transport error becomes
 * onCancel, and a finished response becomes onFinished carrying the body's Flag and Message
 * fields.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.listener.ResultListener;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AddressResultListener implements HttpGroup.OnCommonListener {
    final ResultListener callback;
    final AddressRequest owner;
    AddressResultListener(AddressRequest owner,ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onError(HttpError httpError) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // A null response leads to no callback at all, whereas an error still reports onCancel.
        if (httpResponse != null) {
            if (callback != null) {
                JDJSONObject json = httpResponse.getFastJsonObject();
                // A missing JSON body gives an empty message and isSucceed false, so onFinished is
                // still called; optBoolean also gives false when Flag is absent.
                String msg = json != null ? json.optString("Message") : "";
                boolean isSucceed = json != null && json.optBoolean("Flag");
                callback.onFinished(isSucceed, msg);
            }
        }
    }
}
