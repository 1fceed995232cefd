/*
 * Presenter for the self-pickup map screen. It sends pickup-site and address-list requests through
 * SelfPickMapInteractor, receives their results as events, and hands the unpacked data to
 * SelfPickMapUI. getOrderStr is a standalone helper that packs the payment type, region ids,
 * address text, source and address id into a JSONObject under the key constants declared here.
 */
package com.jd.lib.address.presenter.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.NewCurrentOrderData;
import com.jd.lib.address.entity.SelfPickData;
import com.jd.lib.address.presenter.interactor.SelfPickMapInteractor;
import com.jd.lib.address.presenter.ui.SelfPickMapNullUI;
import com.jd.lib.address.presenter.ui.SelfPickMapUI;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;
import com.weltetia.sdk.oklog.OKLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelfPickMapPresenter extends BasePresenter<SelfPickMapUI> {

	/**
	 * Numeric source codes. getOrderStr stores whatever int it is given under SOURCE without
	 * checking it against these.
	 */
	public static final int SOURCE_SETTLEMENT = 0;
	public static final int SOURCE_EASY_BUY = 1;
	public static final String ORDER_STR = "OrderStr";
	public static final String ID_PAYMENT_TYPE = "IdPaymentType";
	public static final String ID_PROVINCE = "IdProvince";
	public static final String ID_CITY = "IdCity";
	public static final String ID_AREA = "IdArea";
	public static final String ID_TOWN = "IdTown";
	public static final String ADDRESS = "address";
	public static final String SOURCE = "source";
	public static final String ADDRESS_ID = "addressId";
	public static final String TRANSFERJSON = "transferJson";
	/**
	 * Protected, so subclasses share this single interactor built in the constructor.
	 */
	protected SelfPickMapInteractor mSelfPickMapInteractor;

	public SelfPickMapPresenter(CompactBaseActivity activity){
		this.mSelfPickMapInteractor = new SelfPickMapInteractor(activity);
	}

	@Override
	protected SelfPickMapUI createNullObject(){
		return new SelfPickMapNullUI();
	}

	protected void onSuspend(){

	}

	@Override
	protected void onAttach(SelfPickMapUI addressUI){

	}

	@Override
	protected void onDetach(SelfPickMapUI addressUI){

	}

	public void onEvent(BaseEvent event){

	}

	public void onEventMainThread(BaseEvent event){
		// Only these two event types are handled; every other type is ignored.
		if("getSelfPickSiteList_end".equals(event.getType())){
			Bundle bundle = event.getBundle();
			// A null bundle, or one without the SelfPickData entry, skips the UI call. The key is
			// the class's simple name, so renaming SelfPickData changes the key.
			if(bundle != null && bundle.containsKey(SelfPickData.class.getSimpleName())){
				SelfPickData data = bundle.getParcelable(SelfPickData.class.getSimpleName());
				getUI().refreshSinceSiteData(data);
			}
		}else if ("getAddressByPin_end".equals(event.getType())) {
            Bundle bundle = event.getBundle();
            // Presence is checked only for allAddressByPin. A missing addressGlobals entry reaches
            // showAddressList as null.
            if (bundle != null && bundle.containsKey("allAddressByPin")) {
                AllAddressByPin allAddressByPin = (AllAddressByPin) bundle.getSerializable("allAddressByPin");
                ArrayList arrayList = (ArrayList) bundle.getSerializable("addressGlobals");
                getUI().showAddressList(allAddressByPin, arrayList);
            }
        }
	}

	/**
	 * json格式数据获取自配送站列表
	 */
	public void getSelfPickData(JSONObject jsonObject, String source){
		mSelfPickMapInteractor.getSelfPickData(jsonObject, source);
	}

	/**
	 * 根据当前订单数据获取用户地址列表
	 */
	public void getAddressByPin(NewCurrentOrderData currentOrderData) {
        mSelfPickMapInteractor.getAddressByPin(currentOrderData);
    }


	/**
	 * Builds a new object on each call. For example, (4, 1, 72, 2799, 0, "Road 1",
	 * SOURCE_EASY_BUY, 10) yields {IdPaymentType:4, IdProvince:1, IdCity:72, IdArea:2799,
	 * IdTown:0, address:"Road 1", source:1, addressId:10}. A null address removes that key instead
	 * of storing a null.
	 */
	public JSONObject getOrderStr(int paymentTpye, int province, int city, int area, int town, String address, int source, int addressId){
		JSONObject transferJsonObject = new JSONObject();
		try{
			transferJsonObject.put(ID_PAYMENT_TYPE, paymentTpye);
			transferJsonObject.put(ID_PROVINCE, province);
			transferJsonObject.put(ID_CITY, city);
			transferJsonObject.put(ID_AREA, area);
			transferJsonObject.put(ID_TOWN, town);
			transferJsonObject.put(ADDRESS, address);
			transferJsonObject.put(SOURCE, source);
			transferJsonObject.put(ADDRESS_ID, addressId);
		}catch(Exception e){
			if(OKLog.D){
				e.printStackTrace();
			}
		}

		return transferJsonObject;
	}
}
