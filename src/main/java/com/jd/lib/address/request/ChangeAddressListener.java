/*
 * Handles the reply to an address-change request. It parses the JSON body into PassBean and takes
 * the floor list from resultInfo when that is present. It then reads the changeAddressMsg text and
 * passes floors, the stored address type and the message to ChangeHandlerCallback.dispatchChange.
 * The error and ready events do nothing.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.entity.PassBean;
import com.jd.lib.address.entity.PassFloorEntity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.List;

final class ChangeAddressListener implements HttpGroup.OnCommonListener {

    final AddressChangeHandler.ChangeHandlerCallback callback;
    final int addressType;

    ChangeAddressListener(final AddressChangeHandler.ChangeHandlerCallback callback, final int addressType) {
        this.callback = callback;
        this.addressType = addressType;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        final JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        // If the body is missing or fails to parse, the method returns here and dispatchChange is
        // never called.
        if (jsonObject == null) {
            return;
        }
        final PassBean bean = JDJSONObject.parseObject(jsonObject.toJSONString(), PassBean.class);

        if (bean == null) {
            return;
        }

        // floors stays null when resultInfo is missing, so dispatchChange gets null rather than an
        // empty list.
        List<PassFloorEntity> floors = null;
        if (bean != null && bean.resultInfo != null) {
            floors = bean.resultInfo.floors;
        }

        final String msg = jsonObject.optString("changeAddressMsg");
        boolean flag = "C-DM@60-CD@1.100000".equals(bean.resultCode);

        AddressChangeHandler.ChangeHandlerCallback.dispatchChange(callback, floors, addressType, msg);
   }

    @Override
    public void onError(HttpError httpError) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }
}
