/*
 * Event named for an order-address save or delete. EditOrderAddressInteractor posts these names
 * inside a NewAddressBaseEvent.
 */
package com.jd.lib.address.presenter.event;

public class EditOrderAddressEvent extends NewAddressBaseEvent {

	public EditOrderAddressEvent(String eventName) {
		super(eventName);
	}

	public static final String SETTLMENT_HTTP_SAVE_ADDRESS_FINISH = "httpSaveAddress";
	public static final String SETTLMENT_HTTP_DEL_ADDRESS_FINISH = "httpDelAddress";
}
