/*
 * Listener for the setGoOrder request. Only a network error reaches the caller, through
 * GoOrderCallback.onError when a callback was given. The end and ready events are empty, so a
 * request that finishes normally produces no callback.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.callback.GoOrderCallback;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class EasyBuyGoOrderListener implements HttpGroup.OnCommonListener {

    final EasyBuyRequester api;
    final GoOrderCallback callback;

    EasyBuyGoOrderListener(EasyBuyRequester api, final GoOrderCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onError(HttpError httpError) {
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

}
