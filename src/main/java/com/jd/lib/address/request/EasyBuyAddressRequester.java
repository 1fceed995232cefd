/*
 * Issues easy-buy address requests (save, fetch, delete, add, set and check go-order) on the
 * asynchronous pool of the activity passed to the constructor. Each method builds an
 * OrderQueueHttpSetting, attaches either the caller's listener or a wrapper listener from this
 * package, and queues the setting. The methods share only the HTTP group.
 */
package com.jd.lib.address.request;

import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.OrderQueueHttpSetting;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.jd.lib.address.entity.AddressInfo2;
import com.jd.lib.address.listener.AddAddressListener;
import com.jd.lib.address.listener.DeleteAddressListener;
import com.jd.lib.address.listener.LoadingListener;
import com.jd.lib.address.listener.RefreshListener;
import com.jd.lib.address.util.AddressFormatUtil;
import com.jd.lib.address.util.AddressTextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EasyBuyAddressRequester {
    IMyActivity activity;
    private HttpGroup httpGroup;

    public EasyBuyAddressRequester(IMyActivity activity) {
        this.activity = activity;
        // The activity must be non-null, because its pool is read immediately and reused by every
        // later request.
        this.httpGroup = this.activity.getHttpGroupaAsynPool();
    }

    public final void saveAddress(boolean supportEncode, NewEasyBuyAddress toSaveAddress, HttpGroup.HttpTaskListener listener) {
        // A null address sends nothing, and the listener is not called.
        if (toSaveAddress != null) {
            OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
            setting.setFunctionId("easyBuyUpdateAddress");
            JSONObject jsonParams = new JSONObject();
            try {
                // fullAddress is rebuilt from the formatted region prefix followed by the detail
                // line before the address is serialized.
                toSaveAddress.fullAddress = AddressFormatUtil.getFullAddress(toSaveAddress) + toSaveAddress.getAddressDetail();
                if(toSaveAddress.addressTagMap != null) {
                    // Only one tag identifier is kept: type 1 blanks the name and keeps the id,
                    // while type 2 zeroes the id and keeps the name.
                    if(toSaveAddress.addressTagMap.addressTagType == 1) {
                        toSaveAddress.addressTagMap.addressTagName = "";
                    } else if(toSaveAddress.addressTagMap.addressTagType == 2) {
                        toSaveAddress.addressTagMap.addressTagId = 0;
                    }
                }
                JSONObject jsonObject = AddressTextUtils.addressToJson(toSaveAddress, supportEncode);
                // Every address saved here is marked as the default.
                jsonObject.put("addressDefault", true);
                jsonParams.put("address", jsonObject);
                jsonParams.put("supportAllEncode", supportEncode);
            } catch (Exception ignored) {
                if (Log.D) {
                    ignored.printStackTrace();
                }
            }
            setting.setJsonParams(jsonParams);
            setting.setUseFastJsonParser(true);
            setting.setListener(listener);
            setting.setNotifyUser(false);
            httpGroup.add(setting);
        }
    }

    public final void fetchAddress(HttpGroup.HttpTaskListener listener) {
        // Fetch sends no parameters; the function id alone selects the operation.
        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("easyBuyGetAddress");
        setting.setListener(listener);
        setting.setNotifyUser(false);
        setting.setUseFastJsonParser(true);
        httpGroup.add(setting);
    }

    public final void deleteAddress(NewEasyBuyAddress address, DeleteAddressListener listener) {
        if (address != null) {
            // The fully qualified name is required because the parameter type
            // DeleteAddressListener from the listener package shadows this package's class of the
            // same name.
            HttpGroup.OnAllListener deleteAddressListener = new com.jd.lib.address.request.DeleteAddressListener(this, listener);
            OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
            httpSetting.setFunctionId("easyBuyDeleteAddress");
            httpSetting.putJsonParam("action", "deleteAddress");
            JSONObject json = new JSONObject();
            try {
                // Only the address id is sent for deletion; if putting it fails, the request still
                // goes out with an empty address object.
                json.put("id", address.getId());
            } catch (JSONException e) {
                if (Log.D) {
                    e.printStackTrace();
                }
            }

            httpSetting.putJsonParam("address", json);
            httpSetting.setUseFastJsonParser(true);
            httpSetting.setListener(deleteAddressListener);
            httpSetting.setNotifyUser(false);
            httpGroup.add(httpSetting);
        }
    }

    public final void addAddress(AddressInfo2 addressInfo, AddAddressListener listener) {
        if (addressInfo != null) {
            String key = addressInfo.getKey();
            // The address key travels with the listener so the response can be tied back to the
            // address it was added for.
            EasyBuyAddAddressListener addAddressListener = new EasyBuyAddAddressListener(this, key, listener);
            String functionId = addressInfo.getFunctionId();
            OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
            httpSetting.setJsonParams(addressInfo.getJsonParams());
            httpSetting.setFunctionId(functionId);
            httpSetting.setEffect(1);
            // Only the orderAddress function id gets error-dialog type 2; other function ids keep
            // the setting's default.
            if ("orderAddress".equals(functionId)) {
                httpSetting.setAlertErrorDialogType(2);
            }
            httpSetting.setUseFastJsonParser(true);
            httpSetting.setListener(addAddressListener);
            httpSetting.setNotifyUser(false);
            httpGroup.add(httpSetting);
        }
    }

    public final void setGoOrder(boolean confirmGoOrder, RefreshListener listener) {
        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("easyBuy");
        setting.putJsonParam("action", "setGoOrder");
        // The flag is sent as an integer: true becomes 1 and false becomes 0.
        setting.putJsonParam("jumpOrder", confirmGoOrder?1:0);
        setting.setEffect(1);
        // Unlike the address calls, both go-order requests enable user notification.
        setting.setNotifyUser(true);
        setting.setListener(new ErrorCallbackListener(this, listener));
        httpGroup.add(setting);
    }

    public final void checkGoOrder(LoadingListener listener) {
        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("easyBuy");
        setting.putJsonParam("action", "checkGoOrder");
        setting.setEffect(1);
        setting.setNotifyUser(true);
        setting.setUseFastJsonParser(true);
        setting.setListener(new BooleanResultListener(this,listener));
        httpGroup.add(setting);
    }
}
