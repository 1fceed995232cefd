/*
 * Fetches self-pickup site data and the user's saved addresses for a map screen, and reports each
 * result by posting a SelfPickEvent instead of returning it. getSelfPickData builds a request and
 * queues it on the activity's asynchronous HTTP pool. Its listener parses the reply into
 * SelfPickData and posts "getSelfPickSiteList_end". getAddressByPin hands an observer to the
 * lazily created addressController and turns its address-list callback into a
 * "getAddressByPin_end" event. Both paths use the activity given to the constructor, so that
 * activity must stay usable while requests are in flight.
 */
package com.jd.lib.address.presenter.interactor;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.a.a;
import com.jd.lib.address.b.e;
import com.jd.lib.address.entity.NewCurrentOrderData;
import com.jd.lib.address.entity.SelfPickData;
import com.jd.lib.address.presenter.event.SelfPickEvent;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;
import com.weltetia.sdk.lib.settlement.httpsetting.OrderQueueHttpSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class SelfPickMapInteractor extends BaseInteractor {
    /**
     * Used both to reach the HTTP pool and to build addressController.
     */
    private CompactBaseActivity mBaseActivity;
    public static final String FUNCTION_ID = "getSelfPickSiteList";
    /**
     * Created on the first getAddressByPin call and reused on every later call.
     */
    private a addressController;

    public SelfPickMapInteractor(CompactBaseActivity activity) {
        mBaseActivity = activity;
    }

    public void getSelfPickData(JSONObject orderStr, String transferJsonStr) {
        OrderQueueHttpSetting //
                httpSetting = new OrderQueueHttpSetting();
        httpSetting.setFunctionId("sznp_getSelfPickSiteList");
        httpSetting.putJsonParam("OrderStr", orderStr);

        // 是否 FastJson 解析
        httpSetting.setUseFastJsonParser(true);

        // A null or empty transferJsonStr adds no transferJson parameter. Text that fails to parse
        // as JSON is printed, and the request still goes out without that parameter.
        if (!TextUtils.isEmpty(transferJsonStr)) {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(transferJsonStr);
                httpSetting.putJsonParam("transferJson", jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 是否自动提示错误
        httpSetting.setNotifyUser(false);
        httpSetting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onError(HttpError httpError) {

            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onEnd(HttpResponse httpResponse) {
                // The fast JSON object is read here because setUseFastJsonParser(true) was set on
                // the request above.
                JDJSONObject obj = httpResponse.getFastJsonObject();
                SelfPickEvent event;
                // An event is posted only when the code is 0, the body is present and SelfPickData
                // parses to a non-null value. Any other outcome posts nothing, so listeners get no
                // end event for that call.
                if (httpResponse.getCode() == 0 && obj != null) {
                    SelfPickData data = JDJSON.parseObject(obj.toString(), SelfPickData.class);
                    if (data != null) {
                        event = new SelfPickEvent("getSelfPickSiteList_end");
                        Bundle bundle = new Bundle();
                        // Listeners read the data under the key "SelfPickData", which is the
                        // simple class name.
                        bundle.putParcelable(SelfPickData.class.getSimpleName(), data);
                        event.setBundle(bundle);
                        postEvent(event);
                    }
                }
            }
        });
        mBaseActivity.getHttpGroupaAsynPool().add(httpSetting);
    }

    public static final String ADDRESS_GLOBALS = "addressGlobals";
    public static final String PICK_SITES = "pickSites";
    public static final String ALL_ADDRESS_BY_PIN_KEY = "allAddressByPin";

    public void getAddressByPin(NewCurrentOrderData data) {
        if (addressController == null) {
            addressController = new a(mBaseActivity);
        }
        // Only the AllAddressByPin callback posts an event; the other callbacks have empty bodies.
        e observer = new e() {
            @Override
            public void onFinish(int resultCode, AllAddressByPin allAddressByPin) {
                SelfPickEvent event = new SelfPickEvent("getAddressByPin_end");
                Bundle bundle = new Bundle();
                ArrayList<AddressGlobal> tempList = (ArrayList<AddressGlobal>) allAddressByPin.getAddressList();
                // Copying into a fresh list means ADDRESS_GLOBALS always holds a non-null list,
                // which is empty when the reply had no addresses.
                ArrayList<AddressGlobal> addressGlobals = new ArrayList<>();
                if (tempList != null && !tempList.isEmpty()) {
                    addressGlobals.addAll(tempList);
                }
                // The whole reply is also stored under ALL_ADDRESS_BY_PIN_KEY, next to the copied
                // list.
                bundle.putSerializable(ALL_ADDRESS_BY_PIN_KEY, allAddressByPin);
                bundle.putSerializable(ADDRESS_GLOBALS, addressGlobals);
                event.setBundle(bundle);
                postEvent(event);
            }

            @Override
            public void onFinish(int resultCode, DeleteAddress delAddress) {

            }

            @Override
            public void onFinish(String value, boolean flag) {

            }

            @Override
            public void onQueueCancel() {

            }

            @Override
            public void onStatus(int statusCode) {

            }
        };
        addressController.b(observer, data);
    }

    public void clearState(int reason) {

    }

    public void cancleIO() {

    }
}
