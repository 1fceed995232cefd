/*
 * Fulfils the listener contract for requests whose outcome is not acted on: every callback is
 * empty, so neither errors nor responses reach the controller, which is only held as a reference.
 */
package com.jd.lib.address.request;

import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class EmptyAddressListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;

    EmptyAddressListener(AddressRequest controller) {
        this.controller = controller;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

    @Override
    public void onError(HttpError httpError) {
        // noop
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // noop
    }
}
