/*
 * Builds and queues the address network requests: search, tag search, update, delete, paged list
 * lookup, coordinate to region, self-pick-site update, product lookup, text parsing, click
 * reporting and region queries. The constructor picks one HttpGroup. Each request method then
 * fills an OrderQueueHttpSetting with a function id and JSON params, attaches a listener object
 * built with `this`, and adds the setting to that shared group. Results come back asynchronously
 * through those listeners. The two static helpers parse a response body into an entity and hand it
 * to a callback.
 */
package com.jd.lib.address.request;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.LocationPickerActivity;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.listener.AddressSelectListener;
import com.jd.lib.address.listener.ProductListListener;
import com.jd.lib.address.listener.ResultListener;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AddAddressAllInfo;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.entity.settlement.ToAddressBody;
import com.weltetia.common.entity.settlement.UpdateAddressAllInfo;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.AddressUtil;
import com.weltetia.common.utils.OrderQueueHttpSetting;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.JdStringUtils;
import com.weltetia.sdk.aac.util.LifecycleUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressRequest {
	private static final String CLASS_TAG = AddressRequest.class.getSimpleName();
	/**
	 * Every request method adds its setting to this group, so it is chosen once in the constructor
	 * and shared by all calls on the instance.
	 */
	protected HttpGroup httpGroup;
	/**
	 * Holds an empty string when the instance is built from an IMyActivity.
	 */
	String activityKey;

	/**
	 * 解析经纬度转地址的结果并回调
	 */
	static void handleCoordinateToRegion(HttpResponse response, LocationPickerActivity.RegionResultCallback callback) {
		// The response, its parsed body and the callback must all be present, or nothing happens.
		// The body is turned back into text and re-parsed as CoordinateToRegion.
		if (response != null && response.getFastJsonObject() != null && callback != null) {
			CoordinateToRegion region = JDJSON.parseObject(response.getFastJsonObject().toString(),
					CoordinateToRegion.class);
			if (region != null) {
				callback.onRegionResult(region);
			}
		}
	}

	/**
	 * 按functionId解析新增或更新地址的结果并回调
	 */
	static void handleAddressResult(HttpResponse response, String functionId,
									NewAddressBaseActivityNew.ActivityAddressCallback callback) {
		// If the body is null, toString throws and the catch below swallows it, so the callback is
		// not called. The same holds for a functionId other than the two handled here.
		if (response != null && callback != null) {
			JDJSONObject fastJsonObject = response.getFastJsonObject();
			try {
				if ("addAddress".equals(functionId)) {
					AddAddressAllInfo info = JDJSON.parseObject(fastJsonObject.toString(),
							AddAddressAllInfo.class);
					if (info != null) {
						callback.onAddressInfoLoaded(info);
					}
				} else if ("updateAddress".equals(functionId)) {
					UpdateAddressAllInfo info = JDJSON.parseObject(fastJsonObject.toString(),
							UpdateAddressAllInfo.class);
					if (info != null) {
						callback.onAddressInfoLoaded(info);
					}
				}
			} catch (Exception e) {
				if (Log.D) {
					e.printStackTrace();
				}
			}
		}
	}

	static boolean isCallbackValid(AddressSelectListener callback) {
		return callback != null;
	}

	/**
	 * 构造函数
	 *
	 * @param iMyActivity
	 */
	public AddressRequest(IMyActivity iMyActivity) {
		// Delegates with an empty activityKey, so the key only matters if iMyActivity is null.
		this(iMyActivity, "");
	}

	/**
	 * Picks the HttpGroup in this order: the given activity's pool, then the activity registered
	 * under activityKey in LifecycleUtil, then a pool from a new HttpGroupUtil.
	 */
	private AddressRequest(IMyActivity iMyActivity, String activityKey) {
		if (iMyActivity != null) {
			httpGroup = iMyActivity.getHttpGroupaAsynPool();
		} else {
			BaseActivity activity = LifecycleUtil.getInstance().getActivity(activityKey);
			if (activity != null) {
				httpGroup = activity.getHttpGroupaAsynPool();
			} else {
				HttpGroupUtil httpGroupUtil = new HttpGroupUtil();
				httpGroup = httpGroupUtil.getHttpGroupaAsynPool();
			}
		}
		this.activityKey = activityKey;
	}

	public AddressRequest(String activityKey) {
		// With a null IMyActivity, the group comes from the key lookup or the HttpGroupUtil
		// fallback.
		this(null,activityKey);
	}

	/**
	 * 搜索地址
	 *
	 * @param addressSearch
	 */
	public final void searchAddress(AddressSearch addressSearch,
									NewAddressBaseActivityNew.AddressSearchCallback callback) {
		AddressSearchListener mlistener = new AddressSearchListener(this,addressSearch,callback);
		HttpSetting httpSetting = new OrderQueueHttpSetting();
		httpSetting.setFunctionId("addressSearch");
		// addressSearch must not be null, because its fields are read directly here.
		httpSetting.putJsonParam("key", addressSearch.key);
		httpSetting.putJsonParam("provinceId", addressSearch.provinceId);
		httpSetting.putJsonParam("cityId", addressSearch.cityId);
		httpSetting.putJsonParam("areaId", addressSearch.areaId);
		httpSetting.putJsonParam("region", addressSearch.region);
		httpSetting.putJsonParam("latitude", addressSearch.latitude);
		httpSetting.putJsonParam("longitude", addressSearch.longitude);
		// Fast JSON parsing is turned on so that listeners and the static helpers above can read
		// the response through getFastJsonObject.
		httpSetting.setUseFastJsonParser(true);
		httpSetting.setListener(mlistener);
		httpGroup.add(httpSetting);
	}

	/**
	 * 搜索地址标签
	 *
	 * @param addressTag
	 */
	public final void searchAddressTag(String addressTag,
									   NewAddressBaseActivityNew.AddressTagListener callback) {
		AddressTypeListener listener = new AddressTypeListener(this,callback);
		OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
		httpSetting.setFunctionId("addressTagSearch");
		httpSetting.putJsonParam("key", addressTag);
		httpSetting.setUseFastJsonParser(true);
		httpSetting.setListener(listener);
		httpGroup.add(httpSetting);
	}

	/**
	 * 更新收货地址
	 *
	 * @param address 地址
	 * @param callback
	 */
	public final void updateAddress(final UserAddress address,
									AddressInfo4 addressInfo,
									boolean isEdit,
									final boolean isInternational,
									final AddressSelectListener callback) {
		// A null address sends no request, and the callback is never called.
		if (address == null) {
			return;
		}
		final AddressCheckListener listener = new AddressCheckListener(this,isEdit,callback,addressInfo);
		OrderQueueHttpSetting p = new OrderQueueHttpSetting();
		p.setFunctionId("updateAddress");
		JSONObject obj = new JSONObject();
		try {
			// The one isInternational flag is both sent as supportAllEncode and used by encodeText
			// for Name, Where, addressDetail and Email.
			obj.put("supportAllEncode",isInternational);
			obj.put("Name", AddressTextUtils.encodeText(isInternational,address.getName()));
			// Region ids are sent only when positive. An id of 0 or below leaves its key out of
			// the request entirely.
			if (address.getIdProvince() > 0){
				obj.put("IdProvince", address.getIdProvince());
			}
			if (address.getIdCity() > 0){
				obj.put("IdCity", address.getIdCity());
			}
			if (address.getIdArea() > 0){
				obj.put("IdArea", address.getIdArea());
			}
			if (address.getIdTown() > 0){
				obj.put("IdTown", address.getIdTown());
			}
			// Where and addressDetail are always present, sent as an empty string when null or
			// empty.
			if (!TextUtils.isEmpty(address.getWhere())){
				obj.put("Where", AddressTextUtils.encodeText(isInternational,address.getWhere()));
			}else{
				obj.put("Where", "");
			}
			if (!TextUtils.isEmpty(address.getAddressDetail())) {
				obj.put("addressDetail", AddressTextUtils.encodeText(isInternational,address.getAddressDetail()));
			}else{
				obj.put("addressDetail", "");
			}
			// Mobile is always encoded with true, whatever isInternational is. It comes from
			// mobileReal through getPhoneNumber.
			obj.put("Mobile",AddressTextUtils.encodeText(true,JdStringUtils.getPhoneNumber(address.mobileReal)));
			// JSONObject内部对number类型可以直接put
			obj.put("Id", address.id);
			obj.put("TypeId", address.getTypeId());
			// Tag type 1 sends the tag id and source, and type 2 sends the source and the
			// user-defined name. Any other type, or a null map, sends no tag fields.
			if (address.addressTagMap != null) {
				if (address.addressTagMap.addressTagType == 1) {
					obj.put("retTag", address.addressTagMap.addressTagId);
					obj.put("tagSource", address.addressTagMap.addressTagType);
				}else if (address.addressTagMap.addressTagType == 2) {
					obj.put("tagSource", address.addressTagMap.addressTagType);
					obj.put("userDefinedTag", address.addressTagMap.addressTagName);

				}
			}
			// A new address, where isEdit is false, is sent as the default address.
			if (!isEdit){
				obj.put("addressDefault",true);
			}
			if (!TextUtils.isEmpty(address.identityCard)){
				obj.put("identityCard", address.identityCard);
			}
			// Phone goes through AddressUtil.encodeValue instead of a plain put.
			AddressUtil.encodeValue(obj,"Phone",address.phone);
			obj.put("postCode", address.postCode);
			obj.put("areaCode", address.areaCode);
			obj.put("Email", AddressTextUtils.encodeText(isInternational,address.email));
		} catch (Exception e) {
			if (Log.D) {
				e.printStackTrace();
			}
		}
		p.setJsonParams(obj);
		p.setUseFastJsonParser(true);
		p.setListener(listener);
		p.setNotifyUser(false);
		httpGroup.add(p);
	}

	/**
	 * 删除地址
	 *
	 * @param address  地址
	 * @param callback
	 */
	public final void deleteAddress(UserAddress address,
									AddressSelectListener callback) {
		if (address == null) {
			return;
		}
		DeleteAddressQueueListener listener = new DeleteAddressQueueListener(this,callback);
		OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
		httpSetting.setFunctionId("delAddress");
		// The id is sent as a string, built by concatenating it with an empty string.
		httpSetting.putJsonParam("addressId", "" + address.id);
		httpSetting.setEffect(1);
		httpSetting.setUseFastJsonParser(true);
		httpSetting.setListener(listener);
		httpSetting.setNotifyUser(false);
		httpGroup.add(httpSetting);
	}

	/**
	 * 通过pin获取地址列表
	 *
	 * @param addressSelectListener 回调函数
	 * @param addressInfo4          地址信息
	 */
	public final void queryAddressByPin(AddressSelectListener addressSelectListener, AddressInfo4 addressInfo4) {
		// Same as the typed query, with systemLocation fixed to 0.
		queryAddressByPinWithType(addressSelectListener, addressInfo4, 0);
	}

	public final void queryAddressByPinWithType(AddressSelectListener addressSelectListener, AddressInfo4 addressInfo4,
												int systemLocation) {
		// Always the first page: pageId 0.
		requestAddressByPin(addressSelectListener, addressInfo4, systemLocation, 0);
	}

	/**
	 * 获取更多的地址
	 *
	 * @param addressSelectListener 回调函数
	 * @param addressInfo4          地址信息
	 */
	public final void queryAddressByPinNextPage(AddressSelectListener addressSelectListener, AddressInfo4 addressInfo4) {
		// Always asks for pageId 1 instead of counting pages, with systemLocation fixed to 0.
		requestAddressByPin(addressSelectListener, addressInfo4, 0, 1);
	}

	private void requestAddressByPin(AddressSelectListener addressSelectListener, AddressInfo4 addressInfo4,
									 int systemLocation, int pageId) {
		OrderQueueHttpSetting p = new OrderQueueHttpSetting();
		p.setFunctionId("getAddressByPin");
		p.putJsonParam("isNeedPickAddressList", true);
		p.putJsonParam("pageId", pageId);
		// A null addressInfo4 sends only the pick-list flag and the page id.
		if (addressInfo4 != null) {
			p.putJsonParam("address", addressInfo4.where);
			// pickAddressSkus must be JSON array text. Malformed text prints a trace and leaves
			// the field out, and the request is still sent.
			if (!TextUtils.isEmpty(addressInfo4.pickAddressSkus)) {
				JSONArray skuIds = null;
				try {
					skuIds = new JSONArray(addressInfo4.pickAddressSkus);
					p.putJsonParam("pickAddressSkus", skuIds);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			p.setTransferJson(addressInfo4.transferJson);
			p.setAddTransferJson(addressInfo4.addTransferJson);
		}
		p.setEffect(1);
		// The same addressSelectListener is told about both a queue cancel and the result.
		p.setOnQueueCancelListener(new AddressQueueCancelListener(this,addressSelectListener));
		p.setUseFastJsonParser(true);
		p.setListener(new AllAddressListListener(this,addressSelectListener,systemLocation));
		p.setNotifyUser(false);
		httpGroup.add(p);
	}

	/**
	 * @param functionId 根据functionId向对应的服务发送请求
	 */
	public final void sendRequest(String functionId, JSONObject p, final String letters,
								  final NewAddressBaseActivityNew.ActivityAddressCallback callback) {
		// With debug logging on, p must not be null, because p.toString() is called here.
		if (Log.D) {
			Log.d("Temp", "funcID" + functionId);
			Log.d("Temp", "param" + p.toString());
		}
		OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
		httpSetting.setFunctionId(functionId);
		httpSetting.setEffect(1);
		// Only orderAddress gets error dialog type 2. Other function ids keep the default.
		if ("orderAddress".equals(functionId)) {
			httpSetting.setAlertErrorDialogType(2);
		}
		httpSetting.setJsonParams(p);
		httpSetting.setUseFastJsonParser(true);
		httpSetting.setListener(new ActivityAddressListener(this,letters,callback));
		httpSetting.setNotifyUser(false);
		httpGroup.add(httpSetting);
	}

	/**
	 * 通过经纬度获取地址
	 *
	 * @param callback
	 */
	public final void coordinateToRegion(LocationPickerActivity.RegionResultCallback callback,
										 ToAddressBody addressBody) {
		OrderQueueHttpSetting httpSetting = new OrderQueueHttpSetting();
		httpSetting.setFunctionId("coordinateToRegion");
		httpSetting.setEffect(1);
		httpSetting.setNotifyUser(false);

		// A null addressBody still sends the request, with no location params.
		if (addressBody != null) {
			httpSetting.putJsonParam("longitude",
					addressBody.longitude);
			httpSetting.putJsonParam("latitude",
					addressBody.latitude);
			httpSetting.putJsonParam("coord_type",
					addressBody.coord_type);
			httpSetting.putJsonParam("shortAddress",
					addressBody.shortAddress);
			// shortTitle is sent under the key "title".
			httpSetting.putJsonParam("title",
					addressBody.shortTitle);
			httpSetting.putJsonParam("provinceName",
					addressBody.provinceName);
			httpSetting.putJsonParam("cityName",
					addressBody.cityName);
			httpSetting.putJsonParam("areaName",
					addressBody.areaName);
			httpSetting.putJsonParam("isGangAoTai",
					addressBody.isGangAoTai);
			httpSetting.putJsonParam("isForeignOverSea",
					addressBody.isForeignOverSea);
		}

		httpSetting.setUseFastJsonParser(true);
		httpSetting.setListener(new LocationPickerListener(this,callback));
		httpGroup.add(httpSetting);
	}

	/**
	 * 更新自提点信息
	 *
	 * @param callback
	 */
	public final void updateSelfPickSite(SelfUserAddress address,String transferJson, final ResultListener callback) {
		// A null address sends no request.
		if (address == null) {
			return;
		}
		final AddressResultListener listener = new AddressResultListener(this,callback);
		OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
		JSONObject object = new JSONObject();
		try {
			// pickId is sent as a string. The three fields are nested under OrderStr, not placed
			// at the top level.
			object.put("Id","" + address.pickId);
			object.put("Name", address.name);
			object.put("Mobile",address.mobile);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		setting.setFunctionId("updateSelfPickSite");
		setting.putJsonParam("OrderStr",object);
		try {
			// A null or malformed transferJson throws, which is caught, so
			// transferJson is simply left out.
			setting.putJsonParam("transferJson",new JSONObject(transferJson));
		} catch (JSONException | NullPointerException e) {
			e.printStackTrace();
		}
		setting.setEffect(1);
		setting.setUseFastJsonParser(true);
		setting.setListener(listener);
		setting.setNotifyUser(false);
		httpGroup.add(setting);
	}

	/**
	 * 通过ids获取商品信息
	 *
	 * @param skuIds
	 * @param transferJson
	 * @param callback
	 */
	public final void getVoListByParam(List<Long> skuIds,String transferJson, ProductListListener callback) {
		final SelfAddressProductListener listener = new SelfAddressProductListener(this,callback);
		OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
		setting.setFunctionId("getVoListByParam");
		setting.putJsonParam("skuIds",new JSONArray(skuIds));
		try {
			// As in updateSelfPickSite, a null or malformed transferJson is left out and the
			// request still goes out.
			setting.putJsonParam("transferJson",new JSONObject(transferJson));
		} catch (JSONException | NullPointerException e) {
			e.printStackTrace();
		}
		setting.setEffect(1);
		setting.setUseFastJsonParser(true);
		setting.setListener(listener);
		setting.setNotifyUser(false);
		httpGroup.add(setting);
	}

	/**
	 * 文本智能解析
	 *
	 */
	public final void intelligentTextParse(String clipboardContent,boolean isZeroCopy,
										   NewAddressBaseActivityNew.IntelligentCallback intelligentCallback){
		// The clipboard text is always encoded with true. isZeroCopy both picks the effect below
		// (0 when true, 1 otherwise) and is passed to the listener.
		IntelligentAddressListener listener = new IntelligentAddressListener(this,intelligentCallback,isZeroCopy);
		OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
		setting.setFunctionId("intelligentTextParse");
		JSONObject object = new JSONObject();
		try {
			object.put("tipContent", AddressTextUtils.encodeText(true,clipboardContent));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setting.putJsonParam("OrderStr",object);
		setting.putJsonParam("supportAllEncode", true);
		if (isZeroCopy){
			setting.setEffect(0);
		}else {
			setting.setEffect(1);
		}
		setting.setUseFastJsonParser(true);
		setting.setListener(listener);
		setting.setNotifyUser(false);
		httpGroup.add(setting);
	}

	/**
	 * Sends the same request as intelligentTextParse but takes no caller callback. The result is
	 * handled entirely inside IntelligentTextParseListener.
	 */
	public final void intelligentTextParseSimple(String clipboardContent,boolean isZeroCopy){
		IntelligentTextParseListener listener = new IntelligentTextParseListener(this,isZeroCopy);
		OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
		setting.setFunctionId("intelligentTextParse");
		JSONObject object = new JSONObject();
		try {
			object.put("tipContent", AddressTextUtils.encodeText(true,clipboardContent));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setting.putJsonParam("OrderStr",object);
		setting.putJsonParam("supportAllEncode", true);
		if (isZeroCopy){
			setting.setEffect(0);
		}else {
			setting.setEffect(1);
		}
		setting.setUseFastJsonParser(true);
		setting.setListener(listener);
		setting.setNotifyUser(false);
		httpGroup.add(setting);
	}

	/**
	 * 搜索地址——点击上报
	 *
	 */
	public final void reportSearchClick(String requestId,String dataId,int idx){
		// A report with no caller callback. EmptyAddressListener receives the response.
		EmptyAddressListener emptyAddressListener = new EmptyAddressListener(this);
		OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
		setting.setFunctionId("addressSearchClickReport");
		setting.putJsonParam("requestId",requestId);
		setting.putJsonParam("dataId",dataId);
		setting.putJsonParam("idx",idx);
		setting.setEffect(1);
		setting.setUseFastJsonParser(true);
		setting.setListener(emptyAddressListener);
		setting.setNotifyUser(false);
		httpGroup.add(setting);
	}

	public final void searchRegionInfo(String keyWord){
		// The caller supplies no callback. CitySearchListener alone handles the result.
		CitySearchListener listener = new CitySearchListener(this);
		OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
		setting.setFunctionId("searchRegionInfo");
		setting.setEffect(1);
		setting.putJsonParam("keyword",keyWord);
		setting.setUseFastJsonParser(true);
		setting.setListener(listener);
		setting.setNotifyUser(false);
		httpGroup.add(setting);
	}

	public final void getRegionInfo(double latitude,double longitude){
		// The result goes only to CityChooseListListener. The caller gets no callback.
		CityChooseListListener listener = new CityChooseListListener(this);
		OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
		setting.setFunctionId("getRegionInfo");
		setting.putJsonParam("latitude",latitude);
		setting.putJsonParam("longitude",longitude);
		setting.setEffect(1);
		setting.setUseFastJsonParser(true);
		setting.setListener(listener);
		setting.setNotifyUser(false);
		httpGroup.add(setting);
	}
}
