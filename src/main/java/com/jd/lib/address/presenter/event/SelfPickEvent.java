/*
 * Event for the self-pickup site list and the address-by-pin lookup, naming ready, end and error
 * stages. It can be built without a name, with a name, or with a name plus a JSON string.
 */
package com.jd.lib.address.presenter.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public class SelfPickEvent extends BaseEvent{
	
	
	public SelfPickEvent(){
		super();
	}
	
	public SelfPickEvent(String eventName) {
		super(eventName);
	}
	
	public SelfPickEvent(String eventName, String jsonData) {
		super(eventName, jsonData);
	}
	
	
	public static final String SELFPICKSITE_READY="getSelfPickSiteList_ready";
	public static final String SELFPICKSITE_END="getSelfPickSiteList_end";
	public static final String SELFPICKSITE_ERROR="getSelfPickSiteList_error";
	public static final String ADDRESSBYPIN_END="getAddressByPin_end";
}
