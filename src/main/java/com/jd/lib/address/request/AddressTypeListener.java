/*
 * Reads the "addressType" integer from a reply and passes it to the AddressTagListener callback.
 * Network errors and missing bodies produce no callback at all. Exceptions from reading the
 * response or from the callback are caught and printed only when Log.D is set.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AddressTypeListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final NewAddressBaseActivityNew.AddressTagListener callback;

    AddressTypeListener(AddressRequest controller, NewAddressBaseActivityNew.AddressTagListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        try {
            JDJSONObject jsonObject = httpResponse.getFastJsonObject();
            if (jsonObject == null) return;
            // optInt falls back to its default when the field is absent, so a body without
            // addressType still reaches onTagLoaded.
            int tag = jsonObject.optInt("addressType");
            callback.onTagLoaded(tag);
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(HttpError httpError) {
        // noop
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }
}
