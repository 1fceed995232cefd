/*
 * Handles the reply to an address operation request. onEnd parses the body into PassBean, takes
 * the first floor's info JSON, and reads operationSuccess and message from a fixed key inside it.
 * Unless silent is set, the caller gets onFinish(tips, isSuccess). On success, the address list is
 * then fetched again through controller.getAddressByPin, with type 12 when not silent. onError
 * reports an empty, failed result unless silent is set.
 */
package com.jd.lib.address.request;

import android.text.TextUtils;
import android.util.Log;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.callback.AddressStatusCallback;
import com.jd.lib.address.entity.NewCurrentOrderData;
import com.jd.lib.address.entity.PassBean;
import com.jd.lib.address.entity.PassFloorEntity;
import com.jd.lib.address.util.JsonParser;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class PassOperationListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    /**
     * When true, neither success nor failure reaches onFinish. Only the refresh after a successful
     * operation still runs.
     */
    final boolean silent;
    final AddressStatusCallback callback;
    final NewCurrentOrderData order;

    PassOperationListener(final AddressRequest controller, final boolean silent, final AddressStatusCallback callback, final NewCurrentOrderData order) {
        this.controller = controller;
        this.silent = silent;
        this.callback = callback;
        this.order = order;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        final JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (jsonObject == null) {
            return;
        }
        PassBean mPassBean = null;
        // A parse exception is logged and then treated like a null result, so the call ends with
        // no callback.
        try {
            mPassBean = JsonParser.parseObject(jsonObject.toJSONString(), PassBean.class);
        } catch (Exception e) {
            Log.i("parseError", e.toString());
        }

        if (mPassBean == null)
            return;

        // These defaults, an empty message and failure, are kept when the floor, its info or the
        // basic object is missing. A reply without that data is therefore reported as a failed
        // operation.
        String tips = "";
        boolean isSuccess = false;
        PassFloorEntity floorEntity = null;
        if (mPassBean.resultInfo != null && mPassBean.resultInfo.floors != null
                && !mPassBean.resultInfo.floors.isEmpty() && mPassBean.resultInfo.floors.size()>0) {
            // Only the first floor is read; any later floors are ignored.
            floorEntity = mPassBean.resultInfo.floors.get(0);
        }

        if (floorEntity != null && !TextUtils.isEmpty(floorEntity.info)) {
            final JDJSONObject infoObj = JsonParser.parseJsonObject(floorEntity.info);
            if (infoObj != null) {
                final String key = "C-D#addressOperation&basic";
                final JDJSONObject basicObj = infoObj.optJSONObject(key);
                if (basicObj != null) {
                    isSuccess = basicObj.optBoolean("operationSuccess");
                    tips = basicObj.optString("message");
                }
            }
        }

        if (!silent) {
            callback.onFinish(tips, isSuccess);
        }

        // The refresh starts after onFinish, so the caller gets the result message before the
        // reloaded list. Silent calls use the getAddressByPin overload that takes no type.
        if (isSuccess) {
            if(!silent) {
                controller.getAddressByPin(callback, order, 12); // 成功后更新地址
            } else {
                controller.getAddressByPin(callback, order);
            }
        }

    }

    @Override
    public void onError(HttpError httpError) {
        // The error reaches the caller as empty text with false, the same result as a reply that
        // has no operation data.
        if (!silent) {
            callback.onFinish("", false);
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }

}
