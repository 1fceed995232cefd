/*
 * Declares the callbacks of an order address list view: loading all addresses and deleting one,
 * each reported with an int beside the response; two address-operation dialogs; a blank view;
 * loading and unloading; a default-address result; self-product list success and failure; a finish
 * signal; and an int status. It extends IBaseUI directly, not INewAddressBaseUI, so none of the
 * region, search or text-parse callbacks belong to it.
 */
package com.jd.lib.address.presenter.ui;

import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;

import java.util.List;

public abstract interface IEditOrderAddressListUI extends IBaseUI {
	public abstract void deleteAddressFinish(int paramInt, DeleteAddress paramDeleteAddress);

	public abstract void getAllAddressFinish(int paramInt, AllAddressByPin paramAllAddressByPin);

	public abstract void showAddressOperateDialog(AddressGlobal paramAddressGlobal, boolean paramBoolean1, boolean paramBoolean2);

	public abstract void showAddressOperateDialogOnlyOneButton(AddressGlobal paramAddressGlobal, boolean paramBoolean);

	public abstract void showBlankView();

	public abstract void dealLoading();

	public abstract void dealUnLoading();

	public abstract void setDefaultAddressFinish(String paramString, boolean paramBoolean);

	public abstract void onSelfProductListFinish(List<SelfAddressProductInfo> paramList);

	public abstract void onSelfProductListError();

	public abstract void onFinish();

	public abstract void onStatus(int paramInt);
}
