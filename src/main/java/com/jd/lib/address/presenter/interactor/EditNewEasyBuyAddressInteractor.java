/*
 * Turns easy-buy address requests into events. Each public method forwards its argument to an
 * overload of the r controller built in the constructor, together with one of four listener
 * fields. When a listener is called back, it builds an EditNewEasyBuyAddressEvent named for the
 * outcome. Where there is a result, it packs it into a Bundle under the keys below, then hands the
 * event to postEvent. The listeners are field initialisers, so they already exist when the
 * constructor body creates the controller that receives them.
 */
package com.jd.lib.address.presenter.interactor;

import android.os.Bundle;

import com.jd.lib.address.a.r;
import com.jd.lib.address.b.a;
import com.jd.lib.address.b.b;
import com.jd.lib.address.b.c;
import com.jd.lib.address.b.d;
import com.jd.lib.address.entity.EasyBuyInsert;
import com.jd.lib.address.presenter.event.EditNewEasyBuyAddressEvent;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;
import com.weltetia.sdk.lib.settlement.entity.settlement.EasyBuyAddAddressAllInfo;

public class EditNewEasyBuyAddressInteractor extends NewAddressBaseInteractor {
	
	/**
	 * Bundle keys that receivers of these events must read. SUCESS_KEY holds the boolean outcome
	 * of both insert/update and delete.
	 */
	public static final String SUCESS_KEY = "sucess";
	public static final String EASY_BUY_ADD_ADDRESS_ALL_INFO_KEY = "easyBuyAddAddressAllInfo";
	public static final String EASY_BUY_DELETE_ADDRESS = "easyBuyDeleteAddress";
	public static final String IS_JUMP_ORDER_KEY = "isJumpOrder";


	/**
	 * Created once per interactor from the activity context; every request method in this class
	 * goes through it.
	 */
	r ebAddressController;
	public EditNewEasyBuyAddressInteractor(IMyActivity context,
			JDAddress jdAddress) {
		super(context, jdAddress);
		ebAddressController = new r(context);
	}

	public void httpEasyBuyAddressInsertAndUpdate(EasyBuyInsert easyBuyInsert) {
		ebAddressController.a(easyBuyInsert, addressInsertLisener);
	}

	public void httpDelAddress(NewEasyBuyAddress address) {
		ebAddressController.a(address, addressDeleteLisener);
	}

	/**
	 * The listener for this call posts only from onError, so in this class only a failure produces
	 * an event here.
	 */
	public void requesSetGoOrder(boolean isJumpOrder) {
		ebAddressController.a(isJumpOrder, easyBuySetGoOrderLisener);
	}

	public void requesCheckGoOrder() {
		ebAddressController.a(easyBuyCheckGoOrderLisener);
	}

	
	/**
	 * The flag and the info object go into the Bundle as given; a null allinfo is stored as null
	 * under EASY_BUY_ADD_ADDRESS_ALL_INFO_KEY.
	 */
	private b addressInsertLisener = new b() {
		@Override
		public void onFinished(boolean sucess, EasyBuyAddAddressAllInfo allinfo) {
			EditNewEasyBuyAddressEvent easyBuyAddressEvent = new EditNewEasyBuyAddressEvent(EditNewEasyBuyAddressEvent.SETTLMENT_EASY_BUY_ADDRESS_INSERT_UPDATE_FINISHED);
			Bundle mySettlementBundle = new Bundle();
			mySettlementBundle.putBoolean(SUCESS_KEY, sucess);
			mySettlementBundle.putSerializable(EASY_BUY_ADD_ADDRESS_ALL_INFO_KEY, allinfo);
			easyBuyAddressEvent.setBundle(mySettlementBundle);
			postEvent(easyBuyAddressEvent);
		}

	};

	/**
	 * Mirrors the insert listener: the success flag goes under SUCESS_KEY and the delete result
	 * under EASY_BUY_DELETE_ADDRESS, with null stored as given.
	 */
	private a addressDeleteLisener = new a() {
		@Override
		public void onFinished(boolean sucess, EasyBuyDeleteAddress easyBuyDeleteAddress) {
			EditNewEasyBuyAddressEvent easyBuyAddressEvent = new EditNewEasyBuyAddressEvent(EditNewEasyBuyAddressEvent.SETTLMENT_EASY_BUY_ADDRESS_DEL_FINISHED);
			Bundle mySettlementBundle = new Bundle();
			mySettlementBundle.putBoolean(SUCESS_KEY, sucess);
			mySettlementBundle.putSerializable(EASY_BUY_DELETE_ADDRESS, easyBuyDeleteAddress);
			easyBuyAddressEvent.setBundle(mySettlementBundle);
			postEvent(easyBuyAddressEvent);
		}
	};


	private d easyBuySetGoOrderLisener = new d() {

		@Override
		public void onError() {
			EditNewEasyBuyAddressEvent easyBuyAddressEvent = new EditNewEasyBuyAddressEvent(EditNewEasyBuyAddressEvent.SETTLMENT_EASY_BUY_SET_GO_ORDER_ERROR);
			postEvent(easyBuyAddressEvent);
		}

	};

	/**
	 * Success posts the check result as a boolean under IS_JUMP_ORDER_KEY. Failure posts a
	 * separate error name with no Bundle, so receivers must branch on the event name before
	 * reading the Bundle.
	 */
	private c easyBuyCheckGoOrderLisener = new c() {

		@Override
		public void onFinish(boolean isJumpOrder) {
			EditNewEasyBuyAddressEvent easyBuyAddressEvent = new EditNewEasyBuyAddressEvent(EditNewEasyBuyAddressEvent.SETTLMENT_EASY_BUY_CHECK_GO_ORDER_FINISH);
			Bundle mySettlementBundle = new Bundle();
			mySettlementBundle.putBoolean(IS_JUMP_ORDER_KEY, isJumpOrder);
			easyBuyAddressEvent.setBundle(mySettlementBundle);
			postEvent(easyBuyAddressEvent);
		}

		@Override
		public void onError() {
			EditNewEasyBuyAddressEvent easyBuyAddressEvent = new EditNewEasyBuyAddressEvent(EditNewEasyBuyAddressEvent.SETTLMENT_EASY_BUY_CHECK_GO_ORDER_ERROR);
			postEvent(easyBuyAddressEvent);
		}

	};


}
