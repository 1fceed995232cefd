/*
 * Tracks a request for the full address list and reports its progress to the status callback.
 * onReady, onEnd and onError send status 1, 2 and 3, and only when AddressRequest.isCallbackValid
 * accepts the callback. onEnd also parses the JSON body into AllAddressByPin and runs both the
 * address list and pickAddressList through AddressEncryptUtil. It stores the decoded lists back
 * into that object and hands it to onFinish.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.callback.AddressStatusCallback;
import com.jd.lib.address.util.AddressEncryptUtil;
import com.jd.lib.address.util.JsonParser;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;

import java.util.ArrayList;
import java.util.List;

final class AllAddressListener implements HttpGroup.OnCommonListener {

    final AddressRequest controller;
    final AddressStatusCallback callback;
    /**
     * This type is echoed back in onFinish, except that 0 is reported as 11.
     */
    final int addressType;

    AllAddressListener(final AddressRequest controller, final AddressStatusCallback callback, final int addressType) {
        this.controller = controller;
        this.callback = callback;
        this.addressType = addressType;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onStatus(1);
        }
    }

    @Override
    public void onError(final HttpError httpError) {
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onStatus(3);
        }
    }

    @Override
    public void onEnd(final HttpResponse httpResponse) {
        if (AddressRequest.isCallbackValid(callback)) {
            callback.onStatus(2);
        }
        // Status 2 is sent before these checks. If the response, the body or the parse result is
        // null, the call ends with no onFinish.
        if (httpResponse == null) {
            return;
        }
        final JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (jsonObject == null) {
            return;
        }
        final AllAddressByPin allAddressByPin = JsonParser.parseAllAddressByPin(jsonObject.toJSONString());
        if (allAddressByPin == null) {
            return;
        }
        // This is set before decoding, so both AddressEncryptUtil calls below are told the whole
        // list is encoded, whatever value was parsed.
        allAddressByPin.supportAllEncode = true;

        ArrayList addressList = allAddressByPin.getAddressList();
        List pickAddressList = allAddressByPin.pickAddressList;

        List handleList = AddressEncryptUtil.handleAddressListDes(allAddressByPin.supportAllEncode, addressList);
        // The decoded list replaces the original only when it is a non-null ArrayList, since
        // addressList is typed as ArrayList. Otherwise the list as parsed is kept.
        if(handleList != null && handleList instanceof ArrayList){
            addressList = (ArrayList) handleList;
        }
        List pickAddressInfos = AddressEncryptUtil.handleSelfAddressListDes(allAddressByPin.supportAllEncode, pickAddressList);

        allAddressByPin.setAddressList(addressList);
        // The pick list result is assigned as returned, with no null or type check.
        allAddressByPin.pickAddressList = pickAddressInfos;

        // Only a null check guards onFinish here, not isCallbackValid. For example, addressType 0
        // gives onFinish(11, ...) and addressType 12 gives onFinish(12, ...).
        if (callback != null) {
            // 类型为0时按11回调
            int addressTypeTemp = addressType;
            if(addressType == 0) {
                addressTypeTemp = 11;
            }
            callback.onFinish(addressTypeTemp, allAddressByPin);
        }
    }

}
