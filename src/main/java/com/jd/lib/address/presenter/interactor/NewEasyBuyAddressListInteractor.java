/*
 * Loads, edits and deletes the user's address list through the controller and reports results as
 * NewEasyBuyAddressListEvents. Fetching and editing both send their HTTP responses through
 * handlerGetAddressBypinData. That method parses the JSON body into the address list, tag list,
 * tag colour map and reminder object, copies scalar fields under matching keys, and posts one
 * event under the name its caller chose. Deletion uses its own callback and posts a success flag
 * with the result object.
 */
package com.jd.lib.address.presenter.interactor;

import android.os.Bundle;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.a.r;
import com.jd.lib.address.b.a;
import com.jd.lib.address.c.p;
import com.jd.lib.address.presenter.event.NewEasyBuyAddressListEvent;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AddressTagAttrColorMap;
import com.weltetia.sdk.lib.settlement.entity.settlement.AddressIntelligentReminder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 地址列表页交互类
 */
public class NewEasyBuyAddressListInteractor extends BaseInteractor {
	
	/**
	 * Created once from the activity in the constructor; the fetch, edit and delete calls all
	 * share it.
	 */
	private r mEasyBuyAddressController;

	public static final String SUCESS_KEY = "sucess";

	public static final String EASY_BUY_DELETE_ADDRESS_KEY = "easyBuyDeleteAddress";
	// 地址条数限制
	public static final String ADDRESS_LIMIT_KEY = "addressLimit";
	/**
	 * Like several keys below, this string is both the JSON field read from the response and the
	 * bundle key it is stored under, so renaming it changes both.
	 */
	public static final String IS_OPEN_LOCATE_KEY = "isOpenLocate";
	public static final String FLAG_KEY = "Flag";
	public static final String ADDRESS_LIST_KEY = "addressList";
	public static final String SUPPORTENCODE_KEY = "supportAllEncode";
	public static final String SUPPORTVOICE_KEY = "isSupportVoice";
	public static final String DEFAULT_ADDRESS_TITLE = "defaultAddressTitle";
	public static final String DEFAULT_ADDRESS_MESSAGE = "defaultAddressMsg";

	public static final String MESSAGE = "Message";
	

	public static final String ADDRESS_TAG_LIST = "addressTagList";
	public static final String ADDRESS_INTELLIGENT_REMINDER = "addressIntelligentReminder";
	public static final String IS_CLOSE_CLIPBOARD = "isCloseClipboard";
	public static final String ADDRESS_TAG_ATTR_COLOR_MAP = "addressTagAttrColorMap";
	public static final String ADDRESS_BOTTOM_TAG_MAP = "addressBottomTagMap";
	
	public NewEasyBuyAddressListInteractor(IMyActivity iMyActivity) {
		this.mEasyBuyAddressController = new r(iMyActivity);
	}
	
	@Override
	public void clearState(int eventId) {
	}
	
	@Override
	public void cancleIO() {
	}

	/**
	 * 获取地址列表从服务器
	 */
	public void easyBuyGetAddressList() {
		// Only a fetch failure gets its own event; a successful response goes through the shared
		// parser as easyBuyAddressListEnd.
		mEasyBuyAddressController.a(new HttpGroup.OnCommonListener() {
			@Override
			public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
			}
			
			@Override
			public void onError(HttpError error) {
				NewEasyBuyAddressListEvent anEvent = new NewEasyBuyAddressListEvent("easyBuyAddressListErr");
				postEvent(anEvent);
			}
			
			@Override
			public void onEnd(HttpResponse httpResponse) {
				handlerGetAddressBypinData(httpResponse, "easyBuyAddressListEnd");
			}
		});
	}

	/**
	 * 根据httpResponse回调解析地址列表数据
	 */
	final void handlerGetAddressBypinData(HttpResponse httpResponse, String eventName) {
		// A null response, or a null JSON body below, posts no event at all, so subscribers get
		// neither an end event nor an error event.
		if (httpResponse == null) {
			return;
		}
		JDJSONObject response = httpResponse.getFastJsonObject();
		if (response != null) {
			// The list stays null when addressList is absent and is put into the bundle as null,
			// whereas the tag list below defaults to an empty list.
			ArrayList<NewEasyBuyAddress> addressList = null;
			JDJSONArray jsonArray = response.optJSONArray("addressList");
			if (jsonArray != null) {
				addressList = (ArrayList<NewEasyBuyAddress>) JDJSON.parseArray(jsonArray
						.toString(), NewEasyBuyAddress.class);
			}
			// optBoolean gives false for a missing field, so the decoding step is skipped unless
			// the server sets it.
			boolean supportEncode = response.optBoolean("supportAllEncode");

			//处理收货人详细地址和region解密
			if (supportEncode && addressList != null) {
				// The returned list is cast back to ArrayList and replaces the parsed one, so the
				// helper must return an ArrayList or this throws ClassCastException.
				addressList = (ArrayList<NewEasyBuyAddress>) p.handleNewEasyAddressListDes(supportEncode, addressList);
			}
			
			ArrayList<AddressTagInfo> addressTagList = new ArrayList<AddressTagInfo>();
			jsonArray = response.optJSONArray(ADDRESS_TAG_LIST);
			if (jsonArray != null) {
				addressTagList = (ArrayList<AddressTagInfo>) JDJSON.parseArray(jsonArray
						.toString(), AddressTagInfo.class);
			}
			
			// region 以下为地址模糊匹配智能填写部分
			
			AddressIntelligentReminder addressIntelligentReminder = null;
			// The reminder stays null when the field is absent.
			JDJSONObject addressIntelligentReminderObject = response.optJSONObject(ADDRESS_INTELLIGENT_REMINDER);
			if (addressIntelligentReminderObject != null) {
				addressIntelligentReminder = JDJSON.parseObject(addressIntelligentReminderObject
						.toString(), AddressIntelligentReminder.class);
			}
			
			boolean isCloseClipboard = response.optBoolean(IS_CLOSE_CLIPBOARD);
			
			// endregion 以上为地址模糊匹配智能填写部分
			// 地址tag色
			HashMap<String, AddressTagAttrColorMap> addressTagAttrColorMap = new HashMap<String,
					AddressTagAttrColorMap>();
			JDJSONObject map = response.optJSONObject("addressTagAttrColorMap");
			if (map != null) {
				// The TypeReference keeps the generic value type, so each entry is parsed as
				// AddressTagAttrColorMap; a missing field leaves the empty map created above.
				addressTagAttrColorMap = JDJSON.parseObject(map.toString(), new TypeReference<HashMap<String,
						AddressTagAttrColorMap>>(){}, new Feature[]{});
			}

			Bundle mBundle = new Bundle();
			// Through the opt getters a missing addressLimit becomes 0, which cannot be told apart
			// from an explicit limit of 0.
			mBundle.putInt(NewEasyBuyAddressListInteractor.ADDRESS_LIMIT_KEY, response.optInt(NewEasyBuyAddressListInteractor.ADDRESS_LIMIT_KEY));
			mBundle.putBoolean(NewEasyBuyAddressListInteractor.IS_OPEN_LOCATE_KEY, response.optBoolean(NewEasyBuyAddressListInteractor.IS_OPEN_LOCATE_KEY));
			mBundle.putBoolean(NewEasyBuyAddressListInteractor.FLAG_KEY, response.optBoolean(NewEasyBuyAddressListInteractor.FLAG_KEY));
			mBundle.putSerializable(NewEasyBuyAddressListInteractor.ADDRESS_LIST_KEY, addressList);
			mBundle.putSerializable(ADDRESS_TAG_LIST, addressTagList);
			mBundle.putSerializable(ADDRESS_TAG_ATTR_COLOR_MAP, addressTagAttrColorMap);
			mBundle.putBoolean(NewEasyBuyAddressListInteractor.SUPPORTENCODE_KEY, supportEncode);
			mBundle.putString(NewEasyBuyAddressListInteractor.MESSAGE, response.optString(NewEasyBuyAddressListInteractor.MESSAGE));
			mBundle.putString(NewEasyBuyAddressListInteractor.DEFAULT_ADDRESS_TITLE, response.optString
					(NewEasyBuyAddressListInteractor.DEFAULT_ADDRESS_TITLE)
			);
			mBundle.putString(NewEasyBuyAddressListInteractor.DEFAULT_ADDRESS_MESSAGE, response.optString
					(NewEasyBuyAddressListInteractor.DEFAULT_ADDRESS_MESSAGE)
			);
			//region 请求地址模糊匹配智能填写
			mBundle.putSerializable(ADDRESS_INTELLIGENT_REMINDER, addressIntelligentReminder);
			mBundle.putBoolean(IS_CLOSE_CLIPBOARD, isCloseClipboard);
			//endregion 请求地址模糊匹配智能填写
			NewEasyBuyAddressListEvent anEvent = new NewEasyBuyAddressListEvent(eventName);
			anEvent.setBundle(mBundle);
			postEvent(anEvent);
		}
	}


	/**
	 * 编辑地址
	 */
	public void updateAddressList(boolean isAdd, NewEasyBuyAddress mEasyBuyAddress) {
		// onError is empty, so a failed edit posts no event, while a successful one posts the
		// reparsed full list as easyBuyUpdateAddressListEnd.
		mEasyBuyAddressController.a(isAdd, mEasyBuyAddress, new HttpGroup.OnAllListener() {

			@Override
			public void onProgress(int downloadedSize, int totalSize) {
			}
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onError(HttpError error) {
			}
			
			@Override
			public void onEnd(HttpResponse httpResponse) {
				handlerGetAddressBypinData(httpResponse, "easyBuyUpdateAddressListEnd");
			}
			
		});
	}

	/**
	 * 删除地址
	 *
	 * @param mEasyBuyAddress
	 *            当前地址
	 */
	public void deleteAddress(NewEasyBuyAddress mEasyBuyAddress) {
		// Success and failure share one event name; SUCESS_KEY tells them apart, and the
		// EasyBuyDeleteAddress is put in the bundle either way.
		mEasyBuyAddressController.a(mEasyBuyAddress, new a() {
			@Override
			public void onFinished(boolean sucess, EasyBuyDeleteAddress easyBuyDeleteAddress) {
				Bundle mBundle = new Bundle();
				mBundle.putBoolean(NewEasyBuyAddressListInteractor.SUCESS_KEY, sucess);
				mBundle.putSerializable(NewEasyBuyAddressListInteractor.EASY_BUY_DELETE_ADDRESS_KEY,
						easyBuyDeleteAddress);
				NewEasyBuyAddressListEvent anEvent = new NewEasyBuyAddressListEvent("easyBuyDeleteAddressListEnd");
				anEvent.setBundle(mBundle);
				postEvent(anEvent);		
			}
		});
	}
}
