/*
 * Event type for the easy-buy address screen: it passes its name to the parent constructor. Its
 * constants are the names EditNewEasyBuyAddressInteractor posts after insert/update, delete, and
 * the go-order set and check calls.
 */
package com.jd.lib.address.presenter.event;

public class EditNewEasyBuyAddressEvent extends NewAddressBaseEvent {
	
	public EditNewEasyBuyAddressEvent(String eventName) {
		super(eventName);
	}
	
	public static final String SETTLMENT_EASY_BUY_ADDRESS_INSERT_UPDATE_FINISHED="easyBuyAddressInsertAndUpdate";
	public static final String SETTLMENT_EASY_BUY_ADDRESS_DEL_FINISHED="easyBuyAddressDel";
	public static final String SETTLMENT_EASY_BUY_SET_GO_ORDER_ERROR="easyBuySetGoOrderError";
	public static final String SETTLMENT_EASY_BUY_CHECK_GO_ORDER_ERROR="easyBuyCheckGoOrderError";
	public static final String SETTLMENT_EASY_BUY_CHECK_GO_ORDER_FINISH="easyBuyCheckGoOrderFinish";

}
