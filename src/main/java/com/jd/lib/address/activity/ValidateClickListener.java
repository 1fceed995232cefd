package com.jd.lib.address.activity;

import android.view.View;

// 点击地址栏：收起键盘并打开地址选择
final class ValidateClickListener implements View.OnClickListener {

	final NewAddressBaseActivityNew activity;
	ValidateClickListener(NewAddressBaseActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 1 秒内的重复点击不处理
		if (!activity.isRapidClick()) {
			// The keyboard is hidden before the region selector opens; a second tap within a second
			// is ignored.
			activity.hideKeyboard();
			activity.showAddressSelect();
		}
	}
}
