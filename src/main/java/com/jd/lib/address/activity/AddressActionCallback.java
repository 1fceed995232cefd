/*
 * Handles address-holder events. A long press opens a two-button dialog, and
 * EasyBuyAddressDialogClickListener handles clicks on both of its buttons. An edit request opens
 * the activity's edit page for that address.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter.EasyBuyAddressHolder;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

final class AddressActionCallback implements EasyBuyAddressHolder.AddressListener {

	final NewEasyBuyAddressListActivityNew activity;
	AddressActionCallback(final NewEasyBuyAddressListActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAddressLongClick(NewEasyBuyAddress address) {
		boolean isDefault = address.isDefaultAddr();
		/** 获取弹出框，如果是默认地址左按钮为取消，否则为设置默认 */
		String left = activity.getString(com.weltetia.common.R.string.new_easy_buy_address_layout_text_defalut_set);
		String right = activity.getString(com.weltetia.common.R.string.edit_order_address_alert_delete);
		// A default address shows cancel on the left button instead of set-default, and the right
		// button reads delete in both cases.
		if (isDefault) {
			left = activity.getString(com.weltetia.common.R.string.cancel);
			right = activity.getString(com.weltetia.common.R.string.edit_order_address_alert_delete);
		}
		
		final JDDialog mDialog = JDDialogFactory.getInstance()
				.createJdDialogWithStyle2(activity, activity.getString(R.string.address_select_dialog_title), left, right);
		mDialog.setCanceledOnTouchOutside(true);
		// One listener serves both buttons and tells them apart by view id. It is given isDefault
		// so the positive button skips setting a default on an address that already is one.
		EasyBuyAddressDialogClickListener listener = new EasyBuyAddressDialogClickListener(activity, isDefault, address, mDialog);
		mDialog.setOnRightButtonClickListener(listener);
		mDialog.setOnLeftButtonClickListener(listener);
		mDialog.show();
	}

	@Override
	public void onAddressEdit(NewEasyBuyAddress address) {
		activity.openEditAddressPage(address);
	}
}
