/*
 * Implements the three network listener hooks for a click report request, and every hook body is
 * empty. Setup, response and failure therefore pass with no effect and nothing reaches the caller.
 */
package com.jd.lib.address.request;

import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class ClickReportCallback implements HttpGroup.OnCommonListener {
    final AddressRequest owner;

    ClickReportCallback(AddressRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
    }

    @Override
    public void onError(HttpError httpError) {
    }
}
