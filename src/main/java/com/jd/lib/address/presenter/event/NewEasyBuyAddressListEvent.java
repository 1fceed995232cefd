/*
 * Event for the easy-buy address list, naming its end, error, delete and update outcomes. The
 * second constructor also hands a JSON string to BaseEvent, so a payload can travel with the name
 * as well as any Bundle.
 */
package com.jd.lib.address.presenter.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public class NewEasyBuyAddressListEvent extends BaseEvent {
	
	public NewEasyBuyAddressListEvent(String eventName) {
		super(eventName);
	}
	
	public NewEasyBuyAddressListEvent(String eventName,String jsonData) {
		super(eventName,jsonData);
	}
	
	
	public static final String SETTLMENT_EASY_BUY_ADDRESS_LIST_END="easyBuyAddressListEnd";
	public static final String SETTLMENT_EASY_BUY_ADDRESS_LIST_ERR="easyBuyAddressListErr";
	public static final String SETTLMENT_EASY_BUY_DELETE_ADDRESS_LIST_END="easyBuyDeleteAddressListEnd";
	public static final String SETTLMENT_EASY_BUY_UPDATE_ADDRESS_LIST_END="easyBuyUpdateAddressListEnd";

}
