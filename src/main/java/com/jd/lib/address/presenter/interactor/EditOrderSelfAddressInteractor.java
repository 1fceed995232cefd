/*
 * Forwards a SelfUserAddress update and its dySource to the controller built from the activity,
 * then turns the listener's two callbacks into EditOrderSelfAddressEvents: one carrying the
 * message and success flag, or a bare error event.
 */
package com.jd.lib.address.presenter.interactor;

import android.os.Bundle;

import com.jd.lib.address.a.a;
import com.jd.lib.address.b.f;
import com.jd.lib.address.presenter.event.EditOrderSelfAddressEvent;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.SelfUserAddress;

public class EditOrderSelfAddressInteractor extends BaseInteractor {
	
	a mAddressController;
	
	public static final String MESSAGE_KEY = "message";
	public static final String FLAG_KEY = "flag";
	
	/**
	 * 编辑服务网点信息
	 */
	f editOrderSelfAddressListener = new f() {
		@Override
		public void onFinish(final boolean sucess, final String message) {
			// Both success and failure end here under one event name, so subscribers must read the
			// boolean under FLAG_KEY to tell them apart.
			EditOrderSelfAddressEvent event = new EditOrderSelfAddressEvent("editSelfAddressFinish");
			Bundle bundle = new Bundle();
			bundle.putString(MESSAGE_KEY, message);
			bundle.putBoolean(FLAG_KEY, sucess);
			event.setBundle(bundle);
			postEvent(event);
		}
		@Override
		public void onError() {
			// This event has no bundle, so subscribers must not read MESSAGE_KEY or FLAG_KEY from
			// it.
			EditOrderSelfAddressEvent event = new EditOrderSelfAddressEvent("editSelfAddressERROR");
			postEvent(event);
		}
	};
	
	public EditOrderSelfAddressInteractor(IMyActivity iMyActivity) {
		this.mAddressController = new a(iMyActivity);
	}
	
	@Override
	public void clearState(int eventId) {
	}
	
	@Override
	public void cancleIO() {
	}
	
	/**
	 * 发起更新服务网点信息请求
	 */
	public void httpUpdateSelfPickSite(SelfUserAddress userAddress, String dySource) {
		// Every call reuses the same listener field, so a posted event carries nothing that says
		// which call it answers.
		mAddressController.a(userAddress, dySource, editOrderSelfAddressListener);
	}
}
