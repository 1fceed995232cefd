/*
 * Extracts provinceInfo and changeAddressMsg from a finished response and passes them, with the
 * stored type, to AddressServiceModel.AddressTask.handleProvinceInfo.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class ProvinceChangeListener implements HttpGroup.OnCommonListener {
    final AddressServiceModel.AddressTask callback;
    final int type;
     ProvinceChangeListener(AddressServiceModel.AddressTask callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams settingParams) {
    }

    @Override
    public void onError(HttpError error) {
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // The response itself is not null-checked; only the JSON body is.
        JDJSONObject json = httpResponse.getFastJsonObject();
        // Without a JSON body the handler is not called, and errors are ignored too, so the
        // callback then receives nothing.
        if (json != null) {
            JDJSONObject jsonObject = json.optJSONObject("provinceInfo");
            String msg = json.optString("changeAddressMsg");
            // provinceInfo may be null and msg may be empty when those fields are absent; both are
            // passed on as they are.
            AddressServiceModel.AddressTask.handleProvinceInfo(this.callback, jsonObject, type, msg);
        }
    }
}
