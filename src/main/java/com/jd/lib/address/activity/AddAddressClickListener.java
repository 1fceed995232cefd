/*
 * Hides the activity's title bar when the view is clicked, then asks the activity's presenter,
 * cast to EasyBuyAddressPresenter, to load the address list again.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.presenter.EasyBuyAddressPresenter;

// 重新加载地址列表
final class AddAddressClickListener implements View.OnClickListener {

	final NewEasyBuyAddressListActivityNew activity;
	AddAddressClickListener(final NewEasyBuyAddressListActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.titleBar.setVisibility(View.GONE);
		((EasyBuyAddressPresenter) activity.getPresenter()).loadAddressList();
	}
}
