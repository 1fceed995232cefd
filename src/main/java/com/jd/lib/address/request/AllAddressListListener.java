/*
 * Listener for the request that loads all of a user's addresses. It reports progress stages to an
 * AddressSelectListener, then parses the body into AllAddressByPin. It decodes the text fields of
 * both the delivery addresses and the pickup addresses before handing the result back with
 * onAddressesLoaded.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.jd.lib.address.listener.AddressSelectListener;
import com.jd.lib.address.util.AddressTextUtils;

import java.util.ArrayList;
import java.util.List;

final class AllAddressListListener implements HttpGroup.OnCommonListener {
    final AddressSelectListener listener;
    final int type;
    final AddressRequest owner;
    AllAddressListListener(AddressRequest owner,AddressSelectListener listener, int type) {
        this.owner = owner;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams settingParams) {
        // The stage codes follow the callbacks: 1 on ready, 2 on end and 3 on error.
        if (AddressRequest.isCallbackValid(listener)) {
            listener.onSelect(1);
        }
    }

    @Override
    public void onError(HttpError error) {
        if (AddressRequest.isCallbackValid(listener)) {
            listener.onSelect(3);
        }
    }

    @Override
    public void onEnd(HttpResponse response) {
        // The end stage is reported before parsing, so the listener hears it even when the body is
        // empty or unparseable.
        if (AddressRequest.isCallbackValid(listener)) {
            listener.onSelect(2);
        }
        if (response != null && response.getFastJsonObject() != null) {
            // The parsed JSON is serialized back to a string and bound to AllAddressByPin in a
            // second parse.
            String result = response.getFastJsonObject().toString();
            AllAddressByPin allAddressByPin = JDJSON.parseObject(result, AllAddressByPin.class);
            if (allAddressByPin != null) {
                ArrayList<UserAddress> userAddressList = allAddressByPin.getAddressList();
                List<SelfUserAddress> pickAddressList = allAddressByPin.pickAddressList;
                // This flag from the response decides whether name, detail, where and email are
                // decoded. mobileReal is always decoded, because it is passed true.
                boolean supportAllEncode = allAddressByPin.supportAllEncode;
                if (userAddressList != null && userAddressList.size() > 0) {
                    // Null entries are skipped, and each field is replaced in place on the
                    // existing objects.
                    for (UserAddress userAddress : userAddressList) {
                        if (userAddress != null) {
                            userAddress.name = AddressTextUtils.decode(supportAllEncode, userAddress.name);
                            userAddress.addressDetail = AddressTextUtils.decode(supportAllEncode, userAddress.addressDetail);
                            userAddress.where = AddressTextUtils.decode(supportAllEncode, userAddress.where);
                            userAddress.email = AddressTextUtils.decode(supportAllEncode, userAddress.email);
                            userAddress.mobileReal = AddressTextUtils.decode(true, userAddress.mobileReal);
                        }
                    }
                }
                if (pickAddressList != null && pickAddressList.size() > 0) {
                    for (SelfUserAddress selfUserAddress : pickAddressList) {
                        if (selfUserAddress != null) {
                            selfUserAddress.name = AddressTextUtils.decode(supportAllEncode, selfUserAddress.name);
                            selfUserAddress.addressDetail = AddressTextUtils.decode(supportAllEncode, selfUserAddress.addressDetail);
                            selfUserAddress.where = AddressTextUtils.decode(supportAllEncode, selfUserAddress.where);
                            selfUserAddress.email = AddressTextUtils.decode(supportAllEncode, selfUserAddress.email);
                            selfUserAddress.mobileReal = AddressTextUtils.decode(true, selfUserAddress.mobileReal);
                        }
                    }
                }
                // The decoded lists are written back onto the result object before it is
                // delivered.
                allAddressByPin.setAddressList(userAddressList);
                allAddressByPin.pickAddressList = pickAddressList;
                // Delivery only checks for null, not isCallbackValid as the stage notifications
                // do, so a listener that fails that check still receives the addresses.
                if (listener != null) {
                    int i = type;
                    // Type 0 is reported as 11, and any other type passes through unchanged; for
                    // example, 0 gives 11 and 5 gives 5.
                    if (type == 0) {
                        i = 11;
                    }
                    listener.onAddressesLoaded(i, allAddressByPin);
                }
            }
        }
    }
}
