/*
 * Passes the end of an address-info request to AddressRequest.handleAddressInfo, along with the
 * key and callback captured at construction. The error and ready events do nothing, so when the
 * request fails this listener gives the callback no result.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AddressRefreshListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final String key;
    final NewAddressBaseActivityNew.AddressInfoCallback listener;

    AddressRefreshListener(final AddressRequest controller, final String key, final NewAddressBaseActivityNew.AddressInfoCallback listener) {
        this.controller = controller;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onEnd(final HttpResponse httpResponse) {
        AddressRequest.handleAddressInfo(httpResponse, key, listener);
    }

    @Override
    public void onError(HttpError httpError) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }
}
