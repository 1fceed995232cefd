/*
 * Forwards a finished address request to AddressRequest.handleAddressResult, along with the key
 * and activity callback it was built with, and does nothing on the ready or error notifications.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class ActivityAddressListener implements HttpGroup.OnCommonListener {
    final NewAddressBaseActivityNew.ActivityAddressCallback callback;
    final String key;
    final AddressRequest owner;
    ActivityAddressListener(AddressRequest owner,String key, NewAddressBaseActivityNew.ActivityAddressCallback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams settingParams) {
    }

    @Override
    public void onError(HttpError error) {
    }

    @Override
    public void onEnd(HttpResponse response) {
        AddressRequest.handleAddressResult(response, this.key, this.callback);
    }
}
