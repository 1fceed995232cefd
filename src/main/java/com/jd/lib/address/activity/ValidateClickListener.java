package com.jd.lib.address.activity;

import android.view.View;

// 点击校验按钮后输入框边框画红
final class ValidateClickListener implements View.OnClickListener {

	final NewAddressBaseActivityNew activity;
	ValidateClickListener(NewAddressBaseActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//监测当前地址输入是否正确，否则要变成红框子
		if (!activity.hasValidAddress()) {
			// The old invalid state is cleared before the red border is drawn, so repeated taps
			// never stack up states.
			activity.clearInvalidState();
			activity.showInvalidBorder();
		}
	}
}
