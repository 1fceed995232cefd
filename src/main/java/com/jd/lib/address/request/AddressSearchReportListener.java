/*
 * Listener for the search-click report request. All three callbacks are empty, so the report's
 * outcome and any error never reach the caller.
 */
package com.jd.lib.address.request;

import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AddressSearchReportListener implements HttpGroup.OnCommonListener {
    final AddressSearchRequester owner;
    AddressSearchReportListener(AddressSearchRequester addressSearchRequester) {
        this.owner = addressSearchRequester;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {

    }

    @Override
    public void onEnd(HttpResponse httpResponse) {

    }
}
