/*
 * Extracts provinceInfo and changeAddressMsg from a finished response and passes them, with the
 * stored type, to ConsigneeSyncer.ProvinceChangeCallback.handleProvinceInfo.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class ProvinceInfoListener implements HttpGroup.OnCommonListener {
    final ConsigneeSyncer.ProvinceChangeCallback callback;
    final int type;
    ProvinceInfoListener(ConsigneeSyncer.ProvinceChangeCallback callback, int type) {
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
        // The response is used directly; only the parsed JSON body is checked for null.
        JDJSONObject json = httpResponse.getFastJsonObject();
        // When the body is missing, or the request fails, the handler is not invoked and the
        // callback is not told.
        if (json != null) {
            JDJSONObject jsonObject = json.optJSONObject("provinceInfo");
            String msg = json.optString("changeAddressMsg");
            // A null provinceInfo or empty msg is handed over unchanged, so the static handler
            // must cope with absent fields.
            ConsigneeSyncer.ProvinceChangeCallback.handleProvinceInfo(this.callback, jsonObject, type, msg);
        }
    }
}
