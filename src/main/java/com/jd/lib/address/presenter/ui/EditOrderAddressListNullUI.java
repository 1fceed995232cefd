/*
 * Implements IEditOrderAddressListUI with empty bodies, so every list, dialog, loading and
 * self-product callback is accepted and discarded. No fields are kept, so calls can arrive in any
 * order and repeat without effect; isRetain alone returns a value, always false.
 */
package com.jd.lib.address.presenter.ui;

import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;

import java.util.List;

public class EditOrderAddressListNullUI implements IEditOrderAddressListUI {
	/**
	 * Constant false, with no state behind it.
	 */
	public boolean isRetain() {
		return false;
	}

	@Override
	public void showAddressOperateDialogOnlyOneButton(AddressGlobal paramAddressGlobal, boolean paramBoolean) {

	}

	public void showToast(String paramString) {

	}

	@Override
	public void showAddressOperateDialog(AddressGlobal paramAddressGlobal, boolean paramBoolean1, boolean paramBoolean2) {

	}

	public void showProgress() {

	}

	public void hideProgress() {

	}

	@Override
	public void deleteAddressFinish(int paramInt, DeleteAddress paramDeleteAddress) {

	}

	@Override
	public void getAllAddressFinish(int paramInt, AllAddressByPin paramAllAddressByPin) {

	}

	@Override
	public void showBlankView() {

	}

	@Override
	public void dealLoading() {

	}

	@Override
	public void dealUnLoading() {

	}

	@Override
	public void setDefaultAddressFinish(String paramString, boolean paramBoolean) {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSelfProductListError() {

	}

	/**
	 * The list is never read, so an empty or null list is treated the same as a full one.
	 */
	@Override
	public void onSelfProductListFinish(List<SelfAddressProductInfo> paramList) {

	}

	@Override
	public void onStatus(int paramInt) {

	}
}
