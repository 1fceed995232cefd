/*
 * Turns the reply to an address request into a success flag and a message for
 * AddressResultCallback. onEnd reads the Flag and Message fields of the JSON body, onError calls
 * the callback's onError, and the ready event is ignored.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.callback.AddressResultCallback;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class ResultCallbackListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final AddressResultCallback callback;

    ResultCallbackListener(final AddressRequest controller, final AddressResultCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onError(final HttpError httpError) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onEnd(final HttpResponse httpResponse) {
        // Nothing is reported when the response or the callback is null. The field names are
        // capitalised: for example, a body {"Flag":true,"Message":"ok"} gives onFinish(true,
        // "ok").
        if (httpResponse != null && callback != null) {
            final JDJSONObject jsonObject = httpResponse.getFastJsonObject();
            final String message = jsonObject.optString("Message");
            final boolean isSuccess = jsonObject.optBoolean("Flag");
            callback.onFinish(isSuccess, message);
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }
}
