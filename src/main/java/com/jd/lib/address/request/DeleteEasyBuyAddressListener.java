/*
 * Receives the result of the easy-buy address delete that EasyBuyRequester.deleteAddress starts.
 * On an error it shows a centred toast with the delete-failed string, taken from the requester's
 * activity. A response with a JSON body is parsed into EasyBuyDeleteAddress and passed to the
 * callback. The start and progress events are ignored.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.R;
import com.jd.lib.address.callback.DeleteAddressCallback;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;

/**
 * 删除简单下单地址Listener
 */
final class DeleteEasyBuyAddressListener implements HttpGroup.OnAllListener {

    /**
     * 简单下单的请求Handler
     */
    final EasyBuyRequester api;
    /**
     * 删除简单下单地址的回调
     */
    final DeleteAddressCallback callback;

    /**
     * 删除简单下单地址的Listener构造函数
     *
     * @param api
     * @param callback
     */
    DeleteEasyBuyAddressListener(EasyBuyRequester api, DeleteAddressCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(HttpError httpError) {
        // The toast reads api.activity, so the requester must still hold a usable activity when
        // the error arrives. The callback is not told about this failure.
        ToastUtils.showToastInCenter(api.activity.getThisActivity(), api.activity.getThisActivity().getResources().getString(R.string.edit_order_address_message_delete_failed));
    }

    @Override
    public void onProgress(int i, int i1) {

    }

    @Override

    public void onEnd(HttpResponse httpResponse) {
        // onFinished is only ever called with true, whatever the parsed body says. When the
        // response or its body is null, nothing is reported.
        if (httpResponse != null) {
            JDJSONObject object = httpResponse.getFastJsonObject();
            if (object != null) {
                EasyBuyDeleteAddress deleteAddress = JDJSON.parseObject(object.toString(), EasyBuyDeleteAddress.class);
                if (callback != null) {
                    callback.onFinished(true, deleteAddress);
                }
            }
        }
    }
}
