/*
 * Listens to a request from an EasyBuyAddressRequest and acts only on failure: onError posts a set
 * error event on the controller's activityKey bus. onReady and onEnd do nothing, so a successful
 * response produces no event at all.
 */
package com.jd.lib.address.request;

import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class ActivityAddressGoOrderListener implements HttpGroup.OnCommonListener {

    final EasyBuyAddressRequest controller;

    ActivityAddressGoOrderListener(EasyBuyAddressRequest controller){
        this.controller = controller;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        SyncEventBus.getInstances(controller.activityKey).postToMainThread("address", "activityAddressEventSetGoOrderError");
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {

    }
}
