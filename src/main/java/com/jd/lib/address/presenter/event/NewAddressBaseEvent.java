/*
 * Base event for the new-address flow, holding names for address search, tag search, consignee
 * sync, text parsing and coordinate-to-region results. EditNewEasyBuyAddressEvent and
 * EditOrderAddressEvent extend it and inherit these names. EditOrderAddressInteractor creates this
 * class directly for its save and delete results.
 */
package com.jd.lib.address.presenter.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public class NewAddressBaseEvent extends BaseEvent{
	

	public NewAddressBaseEvent(String eventName) {
		super(eventName);
	}
	public static final String SETTLMENT_GET_ADDRESS_SEARCH_FINISHED="getAddressSearchFinish";
	public static final String SETTLMENT_GET_ADDRESS_TAG_SEARCH_FINISHED="getAddressSearchTagFinish";
	public static final String SETTLMENT_SYNC_CONSIGNEE_ADDRESS_FINISH="syncConsigneeAddressFinish";
	public static final String SETTLMENT_GET_INTELLIGENT_TEXT_PARSE_FINISHED="getIntelligentTextParseFinish";
	public static final String SETTLMENT_GET_INTELLIGENT_TEXT_PARSE_ERROR="getIntelligentTextParseError";
	public static final String SETTLMENT_COORDINATE_TO_REGION_FINISHED="coordinateToRegionFinish";
	public static final String SETTLMENT_COORDINATE_TO_REGION_ERROR="coordinateToRegionError";
}
