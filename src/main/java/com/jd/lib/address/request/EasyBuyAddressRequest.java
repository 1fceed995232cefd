/*
 * Sends EasyBuy address writes in response to the AddressRequestBase hooks. A loaded address is
 * inserted, a changed address is updated, and an address error deletes the address by id.
 * setGoOrder and checkGoOrder write and read the jumpOrder flag. Each call builds an
 * OrderQueueHttpSetting, attaches a listener built with `this`, and adds it to the inherited
 * httpGroup.
 */
package com.jd.lib.address.request;

import com.weltetia.common.utils.OrderQueueHttpSetting;
import com.weltetia.corelib.utils.Log;

import com.jd.lib.address.entity.AddressInfo3;

import org.json.JSONException;
import org.json.JSONObject;

// EasyBuy业务的地址请求
public final class EasyBuyAddressRequest extends AddressRequestBase {

	public EasyBuyAddressRequest(String key) {
		// EasyBuyInsertListener later reads owner.activityKey to choose its SyncEventBus instance.
		super(key);
	}

	@Override
	public final void onAddressLoaded(AddressInfo3 data) {
		// Null data sends nothing. Otherwise the whole request body comes from
		// data.toJsonObject().
		if (data != null) {
			OrderQueueHttpSetting addressSetting = new OrderQueueHttpSetting();
			addressSetting.setJsonParams(data.toJsonObject());
			addressSetting.setFunctionId("easyBuyInsertAddress");
			addressSetting.setEffect(1);
			addressSetting.setUseFastJsonParser(true);
			addressSetting.setListener(new EasyBuyInsertListener(this));
			addressSetting.setNotifyUser(false);
			httpGroup.add(addressSetting);
		}
	}

	@Override
	public final void onAddressChanged(AddressInfo3 newAddress) {
		// A null newAddress sends nothing. The body comes entirely from toJsonObject().
		if (newAddress != null) {
			OrderQueueHttpSetting addressSetting = new OrderQueueHttpSetting();
			addressSetting.setJsonParams(newAddress.toJsonObject());
			addressSetting.setFunctionId("easyBuyUpdateAddress");
			addressSetting.setEffect(1);
			addressSetting.setUseFastJsonParser(true);
			addressSetting.setListener(new EasyAddressUpdateListener(this));
			addressSetting.setNotifyUser(false);
			httpGroup.add(addressSetting);
		}
	}

	@Override
	public final void onAddressError(String highAddressId) {
		// Deletes the address named by highAddressId. The id is wrapped in an "address" object
		// next to action "deleteAddress".
		EasyAddressDeleteListener listener = new EasyAddressDeleteListener(this);
		OrderQueueHttpSetting addressSetting = new OrderQueueHttpSetting();
		addressSetting.setFunctionId("easyBuyDeleteAddress");
		addressSetting.putJsonParam("action", "deleteAddress");
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", highAddressId);
		} catch (JSONException e) {
			if (Log.D) {
				e.printStackTrace();
			}
		}
		addressSetting.putJsonParam("address", obj);
		addressSetting.setUseFastJsonParser(true);
		addressSetting.setListener(listener);
		addressSetting.setNotifyUser(false);
		httpGroup.add(addressSetting);
	}

	/**
	 * 设置是否跳转下单页
	 *
	 * @param checkOrder true时jumpOrder传1，否则传0
	 */
	public final void setGoOrder(boolean checkOrder) {
		OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
		httpSetting.setFunctionId("easyBuy");
		httpSetting.putJsonParam("action", "setGoOrder");
		httpSetting.putJsonParam("jumpOrder", checkOrder ? 1 : 0);
		httpSetting.setEffect(1);
		httpSetting.setNotifyUser(true);
		httpSetting.setListener(new ActivityAddressGoOrderListener(this));
		httpGroup.add(httpSetting);
	}

	/**
	 * 获取jumpOrder的值
	 */
	public final void checkGoOrder() {
		// Only the action is sent. The value comes back through
		// ActivityAddressCheckGoOrderListener.
		OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
		httpSetting.setFunctionId("easyBuy");
		httpSetting.putJsonParam("action", "checkGoOrder");
		httpSetting.setEffect(1);
		httpSetting.setNotifyUser(true);
		httpSetting.setUseFastJsonParser(true);
		httpSetting.setListener(new ActivityAddressCheckGoOrderListener(this));
		httpGroup.add(httpSetting);
	}

}
