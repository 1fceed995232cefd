/*
 * Event class carrying one of two names for a finished or failed self-address edit; the name goes
 * straight to BaseEvent.
 */
package com.jd.lib.address.presenter.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public class EditOrderSelfAddressEvent extends BaseEvent {

	public EditOrderSelfAddressEvent(String eventName) {
		super(eventName);
	}

	public static final String SETTLMENT_EDIT_SELF_ADDRESS_FINISHED = "editSelfAddressFinish";
	public static final String SETTLMENT_EDIT_SELF_ADDRESS_ERROR = "editSelfAddressERROR";

}
