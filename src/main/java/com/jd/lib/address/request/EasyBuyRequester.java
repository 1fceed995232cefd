/*
 * Builds and queues the easy-buy requests: updating, fetching and deleting the saved address,
 * inserting an order, and setting or checking the go-order switch. Each method fills an
 * OrderQueueHttpSetting with a function id and JSON parameters, attaches a listener, and adds the
 * setting to the async HttpGroup. That HttpGroup is taken from the activity when the requester is
 * built. Results come back through the caller's listener or one of this package's listener
 * classes, which read the activity back from this requester.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.entity.EasyBuyInsert;
import com.jd.lib.address.callback.CheckOrderCallback;
import com.jd.lib.address.callback.DeleteAddressCallback;
import com.jd.lib.address.callback.GoOrderCallback;
import com.jd.lib.address.callback.InsertOrderCallback;
import com.jd.lib.address.util.AddressEncryptUtil;
import com.jd.lib.address.util.AddressFormatter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;
import com.weltetia.sdk.lib.settlement.httpsetting.OrderQueueHttpSetting;
import com.weltetia.sdk.oklog.OKLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简单下单的订单请求
 */
public final class EasyBuyRequester {

    /**
     * Activity上下文
     */
    IMyActivity activity;
    /**
     * 请求队列
     */
    private HttpGroup httpGroup;

    /**
     * 简单下单请求构造函数
     *
     * @param activity
     */
    public EasyBuyRequester(IMyActivity activity) {
        this.activity = activity;
        // activity must be non-null here. Its async pool is fetched once, and every request from
        // this instance is queued on it.
        httpGroup = this.activity.getHttpGroupaAsynPool();
    }

    /**
     * 提交地址
     *
     * @param supportAllEncode
     * @param newEasyBuyAddress
     * @param listener
     */
    public void updateAddress(boolean supportAllEncode, NewEasyBuyAddress newEasyBuyAddress,
                              final HttpGroup.HttpTaskListener listener) {
        // A null address is dropped, with no request and no callback.
        if (newEasyBuyAddress == null) {
            return;
        }
        final OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
        /* 简单下单functionId */
        httpSetting.setFunctionId("sznp_easyBuyUpdateAddress");
        final JSONObject address_json = new JSONObject();
        try {
            // fullAddress is rebuilt from the region text plus the detail before encoding. It is
            // written into the caller's object, so the caller sees the change.
            newEasyBuyAddress.fullAddress = AddressFormatter.getRegionText(newEasyBuyAddress) + newEasyBuyAddress.getAddressDetail();
            // 按标签类型清空另一种标签字段
            if(newEasyBuyAddress.addressTagMap != null){
                if(newEasyBuyAddress.addressTagMap.addressTagType == 1){
                    newEasyBuyAddress.addressTagMap.addressTagName = "";
                }else if(newEasyBuyAddress.addressTagMap.addressTagType == 2){
                    newEasyBuyAddress.addressTagMap.addressTagId = 0;
                }
            }
            address_json.put("address", AddressEncryptUtil.toAddressJSON(newEasyBuyAddress, supportAllEncode));
            address_json.put("supportAllEncode", supportAllEncode);
        } catch (Exception e) {
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
        httpSetting.setJsonParams(address_json);
        httpSetting.putApolloInfo();
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setListener(listener);
        httpSetting.setNotifyUser(false);
        this.httpGroup.add(httpSetting);
    }

    /**
     * 获取地址
     *
     * @param listener
     */
    public void getAddress(
            final HttpGroup.HttpTaskListener listener) {
        // No JSON parameters are set for this request, only the function id.
        final OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
        /* 简单下单functionId */
        httpSetting.setFunctionId("sznp_easyBuyGetAddress");
        httpSetting.setListener(listener);
        httpSetting.setNotifyUser(false);
        httpSetting.setUseFastJsonParser(true);
        this.httpGroup.add(httpSetting);
    }

    /**
     * 删除地址
     *
     * @param newEasyBuyAddress
     * @param callback
     */
    public void deleteAddress(NewEasyBuyAddress newEasyBuyAddress, final DeleteAddressCallback callback) {
        if (newEasyBuyAddress == null) {
            return;
        }

        // The listener is built here rather than passed in, so the failure toast and the parsing
        // of the reply happen in DeleteEasyBuyAddressListener.
        DeleteEasyBuyAddressListener mDelListener = new DeleteEasyBuyAddressListener(this, callback);
        final OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
        httpSetting.setFunctionId("sznp_easyBuyDeleteAddress");
        httpSetting.putJsonParam("action", "deleteAddress");
        final JSONObject address = new JSONObject();
        try {
            // Only the address id is sent. If a JSONException occurs, the address object stays
            // empty but the request is still queued.
            address.put("id", newEasyBuyAddress.getId());
        } catch (JSONException e) {
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
        httpSetting.putJsonParam("address", address);

        httpSetting.setUseFastJsonParser(true);
        httpSetting.setListener(mDelListener);
        httpSetting.setNotifyUser(false);
        this.httpGroup.add(httpSetting);
    }

    /**
     * 提交订单
     *
     * @param mAddress
     * @param callback
     */
    public void insertOrder(EasyBuyInsert mAddress, final InsertOrderCallback callback) {
        if (mAddress == null)
            return;
        // The function id and parameters come from the EasyBuyInsert. The action is read first and
        // passed, with the callback, to EasyBuyInsertListener.
        final String action = mAddress.getAction();//先获取action
        final String funcId = mAddress.getFuncID();
        final OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
        httpSetting.setJsonParams(mAddress.getParam());
        httpSetting.putApolloInfo();
        httpSetting.setFunctionId(funcId);
        httpSetting.setEffect(1);
        // Only the sznp_orderAddress function gets alert dialog type 2. Other function ids keep
        // the setting's default.
        if ("sznp_orderAddress".equals(funcId)) {
            httpSetting.setAlertErrorDialogType(2);
        }

        httpSetting.setUseFastJsonParser(true);
        httpSetting.setListener(new EasyBuyInsertListener(this, action, callback));
        httpSetting.setNotifyUser(false);
        this.httpGroup.add(httpSetting);
    }

    /**
     * 提交跳转下单设置
     *
     * @param jumpOrder
     * @param callback
     */
    public void setGoOrder(
            boolean jumpOrder, final GoOrderCallback callback) {
        final OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
        httpSetting.setFunctionId("sznp_easyBuy");
        httpSetting.putJsonParam("action", "setGoOrder");
        // The boolean is sent as a number; for example, true becomes jumpOrder=1 and false becomes
        // jumpOrder=0.
        httpSetting.putJsonParam("jumpOrder", jumpOrder ? 1 : 0);// 下单
        httpSetting.setEffect(1);
        // Both go-order requests set notifyUser to true, unlike the address calls. setGoOrder also
        // leaves the fast JSON parser off.
        httpSetting.setNotifyUser(true);

        httpSetting.setListener(new EasyBuyGoOrderListener(this, callback));
        this.httpGroup.add(httpSetting);
    }

    /**
     * 检查状态
     *
     * @param callback
     */
    public void checkGoOrder(final CheckOrderCallback callback) {
        final OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
        httpSetting.setFunctionId("sznp_easyBuy");
        // This shares the function id sznp_easyBuy with setGoOrder; only the action parameter
        // tells the two apart.
        httpSetting.putJsonParam("action", "checkGoOrder");
        httpSetting.setEffect(1);
        httpSetting.setNotifyUser(true);
        httpSetting.setUseFastJsonParser(true);

        httpSetting.setListener(new CheckGoOrderListener(this, callback));
        this.httpGroup.add(httpSetting);
    }

}
