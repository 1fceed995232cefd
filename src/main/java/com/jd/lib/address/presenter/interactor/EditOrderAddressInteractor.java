/*
 * Saves and deletes order addresses through consigneeAddressController, which this class inherits
 * from NewAddressBaseInteractor, and turns the callbacks into events. Save results arrive in
 * httpSaveAddressListener and delete results in orderAddressListListener. Both post a
 * NewAddressBaseEvent named with an EditOrderAddressEvent constant, with the result in a Bundle.
 */
package com.jd.lib.address.presenter.interactor;

import android.os.Bundle;

import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.b.e;
import com.jd.lib.address.presenter.event.EditOrderAddressEvent;
import com.jd.lib.address.presenter.event.NewAddressBaseEvent;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AddressAllInfo;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;

import org.json.JSONObject;

public class EditOrderAddressInteractor extends NewAddressBaseInteractor {

	public static final String SUCESS_KEY = "sucess";
	public static final String ALL_ADDRESS_INFO_KEY = "addressAllInfo";
	public static final String DELETE_ADDRESS_KEY = "deleteAddress";

	public EditOrderAddressInteractor(IMyActivity context, JDAddress jdAddress) {
		super(context, jdAddress);
	}


	/**
	 *删除地址
	 * @param addressGlobal
	 */
	public void httpDelAddress(AddressGlobal addressGlobal) {
		// The outcome arrives in orderAddressListListener, whose DeleteAddress callback is the
		// only one that posts an event.
		consigneeAddressController.a(addressGlobal, orderAddressListListener);
	}

	/**
	 * 添加地址
	 * @param addressId
	 * @param json
	 */
	public void httpSaveAddress(String addressId,JSONObject json){
		// addressId is passed as both the first and the third argument of the controller call.
		consigneeAddressController.a(addressId,json,addressId,httpSaveAddressListener);
	}

	/**
	 * Posts the success flag and the returned AddressAllInfo. The event object is a
	 * NewAddressBaseEvent, not an EditOrderAddressEvent, even though its name comes from
	 * EditOrderAddressEvent.
	 */
	private NewAddressBaseActivityNew.f httpSaveAddressListener = new NewAddressBaseActivityNew.f() {
		@Override
		public void onFinished(boolean isSucess, AddressAllInfo addressAllInfo) {
			NewAddressBaseEvent addressBaseEvent = new NewAddressBaseEvent(EditOrderAddressEvent.SETTLMENT_HTTP_SAVE_ADDRESS_FINISH);
			Bundle mySettlementBundle = new Bundle();
			mySettlementBundle.putBoolean(SUCESS_KEY, isSucess);
			mySettlementBundle.putSerializable(ALL_ADDRESS_INFO_KEY, addressAllInfo);
			addressBaseEvent.setBundle(mySettlementBundle);
			postEvent(addressBaseEvent);
		}
	};

	/**
	 *  http删除地址监听
	 */
	private e orderAddressListListener = new e() {

		// This callback, onStatus, onQueueCancel and the AllAddressByPin callback are all left
		// empty, so status changes, queue cancels and list data from the controller produce no
		// event here.
		@Override
		public void onFinish(String resultCode, boolean flag) {


		}

		@Override
		public void onStatus(int status) {

		}

		@Override
		public void onFinish(int resultCode, DeleteAddress deleteAddress) {
			// The int resultCode is not put in the Bundle. There is no null check, so a null
			// deleteAddress is still posted under DELETE_ADDRESS_KEY.
			NewAddressBaseEvent addressBaseEvent = new NewAddressBaseEvent(EditOrderAddressEvent.SETTLMENT_HTTP_DEL_ADDRESS_FINISH);
			Bundle mySettlementBundle = new Bundle();
			mySettlementBundle.putSerializable(DELETE_ADDRESS_KEY, deleteAddress);
			addressBaseEvent.setBundle(mySettlementBundle);
			postEvent(addressBaseEvent);
		}


		@Override
		public void onQueueCancel() {
		}


		@Override
		public void onFinish(int resultCode, AllAddressByPin pinData) {

		}
	};
}
