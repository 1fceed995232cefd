/*
 * Connects the easy-buy address edit screen to EditNewEasyBuyAddressInteractor. Public request
 * methods forward straight to the interactor. Results come back as events, which onEventMainThread
 * unpacks from their bundles and passes to the UI. The base presenter receives the same activity
 * and address, and its handler sees every event before the switch here.
 */
package com.jd.lib.address.presenter.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.EasyBuyInsert;
import com.jd.lib.address.presenter.interactor.EditNewEasyBuyAddressInteractor;
import com.jd.lib.address.presenter.ui.EditNewEasyBuyAddressNullUI;
import com.jd.lib.address.presenter.ui.IEditNewEasyBuyAddressUI;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;
import com.weltetia.sdk.lib.settlement.entity.settlement.EasyBuyAddAddressAllInfo;

public class EditNewEasyBuyAddressPresenter extends NewAddressBasePresenter<IEditNewEasyBuyAddressUI> {
	/**
	 * Built in the constructor from the same activity and address given to the base class.
	 */
	EditNewEasyBuyAddressInteractor editNewEasyBuyAddressInteractor;

	public EditNewEasyBuyAddressPresenter(IMyActivity iBaseActivity, JDAddress address) {
		super(iBaseActivity, address);
		editNewEasyBuyAddressInteractor = new EditNewEasyBuyAddressInteractor(iBaseActivity, address);
	}

	@Override
	protected IEditNewEasyBuyAddressUI createNullObject() {
		return new EditNewEasyBuyAddressNullUI();
	}
	@Override
	public void onEventMainThread(BaseEvent event) {
		super.onEventMainThread(event);
		switch (event.getType()) {
			case "easyBuyAddressInsertAndUpdate":
				Bundle updateBundle = event.getBundle();
				// The insert and delete result bundles both read their flag under the key
				// "sucess".
				EasyBuyAddAddressAllInfo addressAllInfo = (EasyBuyAddAddressAllInfo) updateBundle.getSerializable("easyBuyAddAddressAllInfo");
				boolean swwess = updateBundle.getBoolean("sucess");
				getUI().httpEasyBuyAddressInsertAndUpdateFinish(swwess,addressAllInfo);
				break;
			case "easyBuyAddressDel":
				Bundle delBundle = event.getBundle();
				EasyBuyDeleteAddress deleteAddress = (EasyBuyDeleteAddress) delBundle.getSerializable("easyBuyDeleteAddress");
				boolean delsuccess = delBundle.getBoolean("sucess");
				getUI().httpDelAddressFinish(delsuccess,deleteAddress);
				break;


			// The set error and the check error both hide the head view, just as a check that
			// returns isJumpOrder false does.
			case "easyBuySetGoOrderError":
				getUI().showHead(false);
				break;
			case "easyBuyCheckGoOrderError":
				getUI().showHead(false);
				break;
			case "easyBuyCheckGoOrderFinish":
				Bundle isOrder = event.getBundle();
				// getBoolean returns false when "isJumpOrder" is missing, so a bundle without it
				// also hides the head.
				boolean orderOperation = isOrder.getBoolean("isJumpOrder");
				getUI().showHead(orderOperation);
				break;
			// Any other event type is ignored here once the base class has seen it.
			default:
				break;
		}
	}
	public void httpEasyBuyAddressInsertAndUpdate(EasyBuyInsert easyBuyInsert) {
		editNewEasyBuyAddressInteractor.httpEasyBuyAddressInsertAndUpdate(easyBuyInsert);
	}

	public void httpDelAddress(NewEasyBuyAddress addressGlobal) {
		editNewEasyBuyAddressInteractor.httpDelAddress(addressGlobal);
	}

	public void requesSetGoOrder(boolean switchStatus) {
		editNewEasyBuyAddressInteractor.requesSetGoOrder(switchStatus);
	}

	public void requesCheckGoOrder() {
		editNewEasyBuyAddressInteractor.requesCheckGoOrder();
	}


	@Override
	protected void onAttach(IEditNewEasyBuyAddressUI ui) {

	}

	@Override
	protected void onDetach(IEditNewEasyBuyAddressUI ui) {

	}

}
