/*
 * Event class for the order-page address list. Its constants name each outcome
 * EditOrderAddressListInteractor posts: list loads, updates and deletes, status start/end/error,
 * default-address results, queue cancel, and self-pickup product results.
 */
package com.jd.lib.address.presenter.event;

import com.weltetia.cleanmvp.common.BaseEvent;

/**
 * 下单页地址列表
 *
 */
public class EditOrderAddressListEvent extends BaseEvent {
	
	public EditOrderAddressListEvent(String eventName) {
		super(eventName);
	}
	
	/**
	 * Posted for a finished delete that returns a DeleteAddress.
	 * SETTLMENT_EDIT_ADDRESS_LIST_DELETE_FINISHED is used only for list data with result code 10.
	 */
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_FINISHED="editAddressListFinish";
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_DELETE_FINISHED="editAddressListDeleteFinish";
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_QUEUE_CANCEL="editAddressListQueueCancel";
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_STATUS_START="editAddressListStatusStart";
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_STATUS_ERROR="editAddressListStatusError";
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_STATUS_END="editAddressListStatusEnd";
	public static final String SETTLMENT_EDIT_ADDRESS_DEFAULT="editDefaultAddress";
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_BY_PIN_FINISHED="editAddressListByPinFinish";
	public static final String SETTLMENT_EDIT_ADDRESS_LIST_UPDATE_FINISHED="editAddressListUpdateFinish";
	public static final String SETTLMENT_ADDRESS_LIST_SELF_PRODUCT_FINISH="addressListSelfProductFinish";
	public static final String SETTLMENT_ADDRESS_LIST_SELF_PRODUCT_ERROR="addressListSelfProductError";

}
