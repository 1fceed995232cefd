/*
 * One click handler for site rows, telling views apart by id. The call button dials the phone
 * number in its tag, and the main layout passes its SinceSite tag to gotoSite with false.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.SinceSite;
import com.jd.lib.address.util.SelfPickDialer;

final class SinceSiteClickListener implements View.OnClickListener {

	final SelfPickMapActivity activity;
	SinceSiteClickListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (R.id.self_pick_call == v.getId()) {
			Object tag = v.getTag();
			// A missing or wrongly typed tag makes the click do nothing.
			if (tag != null && (tag instanceof String)) {
				String telephoneNumber = (String) tag;
				SelfPickDialer.dialPhone(activity, telephoneNumber);
			}
		} else if (R.id.self_pick_main_layout == v.getId()) {
			Object tag = v.getTag();
			if (tag != null && (tag instanceof SinceSite)) {
				activity.gotoSite((SinceSite) tag, false);
			}
		}
	}
}
