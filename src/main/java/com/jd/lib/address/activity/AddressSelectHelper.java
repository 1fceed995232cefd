/*
 * Connects JDAddressSelectView to SelfPickMapActivity. Loading a region always returns the
 * activity's preloaded addressList. Picking a region closes the bottom dialog, stores the address
 * on the activity and marks it changed. It then submits the province, city, area and town ids to
 * SelfPickPresenter with the activity's transfer JSON. Both third-address callbacks return false.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.entity.AddressBaseMode;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.ui.JDAddressSelectView;
import com.jd.lib.address.presenter.SelfPickPresenter;

import org.json.JSONObject;

// 地址选中回调函数
final class AddressSelectHelper implements JDAddressSelectView.AddressHelper {

	final SelfPickMapActivity activity;
	AddressSelectHelper(final SelfPickMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onThirdAddressSelected(int type, AddressBaseMode globalAddress) {
		return false;
	}

	@Override
	public void onAddressSelected(int type, AddressGlobal address) {
		// 更新省市区，重新获取自提点
		if (address != null) {
			// Only a non-null selection gets here. The dialog is dismissed before the new address
			// is stored and submitted.
			if (activity.bottomDialog != null && activity.bottomDialog.isShowing()) {
				activity.bottomDialog.dismiss();
			}
			activity.globalAddress = address;
			SelfPickMapActivity.markAddressChanged(activity);
			
			JSONObject params = SelfPickPresenter.buildAddressParams(activity.paymentType, address.getIdProvince(),
					address.getIdCity(), address.getIdArea(), address.getIdTown(), address.getWhere(), activity.source);
			((SelfPickPresenter) activity.getPresenter()).submitAddress(params, activity.transferData.transferJson);
		}
	}

	@Override
	public void loadAddress(int type, String parentId, AddressGlobal address,
			JDAddressSelectView.OnAddressLoadCompletedListener completedListener) {
		if (completedListener != null) {
			// type, parentId and address are ignored. The full list already held in
			// activity.addressList is reported as loaded at once.
			completedListener.onFullAddressLoadCompleted(true, activity.addressList);
		}
	}

	@Override
	public boolean onThirdAddressHasNext(int type, AddressBaseMode globalAddress) {
		return false;
	}

	@Override
	public void close() {
		if (activity.bottomDialog != null && activity.bottomDialog.isShowing()) {
			activity.bottomDialog.dismiss();
		}
	}
}
