/*
 * Requests self-pickup data in two ways. getSelfPickSiteList builds an order-queue HTTP request
 * and adds it to the activity's async pool, and its listener posts the result. loadSelfPickData
 * pages the user's addresses through an AddressRequest, created lazily, with an
 * AllAddressCallback. The activity given to the constructor supplies both the pool and the
 * requester.
 */
package com.jd.lib.address.interactor;

import android.text.TextUtils;

import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.request.AddressRequest;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.OrderQueueHttpSetting;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelfPickInteractor extends BaseInteractor {
    private AddressRequest addressRequest;
    private BaseActivity activity;

    public SelfPickInteractor(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int what) {

    }

    /***
     * 自提网点
     * @param OrderStr
     * @param transferJson
     */
    public final void getSelfPickSiteList(JSONObject OrderStr, String transferJson) {
        OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
        httpSetting.setFunctionId("getSelfPickSiteList");
        httpSetting.putJsonParam("OrderStr", OrderStr);
        httpSetting.setUseFastJsonParser(true);
        // transferJson is optional and an empty or null string is skipped. A string that does not
        // parse as JSON is printed and dropped, and the request is still sent without it.
        if (!TextUtils.isEmpty(transferJson)) {
            try {
                httpSetting.putJsonParam("transferJson", new JSONObject(transferJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        httpSetting.setNotifyUser(false);
        httpSetting.setListener(new SelfPickSiteListListener(this));
        activity.getHttpGroupaAsynPool().add(httpSetting);
    }

    /***
     * @param info
     */
    public void loadSelfPickData(AddressInfo4 info) {
        // The requester is created on first use and reused for every later page request.
        if (addressRequest == null) {
            addressRequest = new AddressRequest(activity);
        }
        addressRequest.queryAddressByPinNextPage(new AllAddressCallback(this), info);
    }
}
