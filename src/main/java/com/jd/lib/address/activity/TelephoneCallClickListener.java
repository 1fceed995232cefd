/*
 * On click, dials the telephone number of the activity's selected site, reaching the activity
 * through the enclosing MarkerInfoAdapter.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.util.SelfPickDialer;

final class TelephoneCallClickListener implements View.OnClickListener {

	final SelfPickMapActivity.MarkerInfoAdapter outer;
	TelephoneCallClickListener(final SelfPickMapActivity.MarkerInfoAdapter outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(View v) {
		SelfPickDialer.dialPhone(outer.activity, outer.activity.getSelectedSite().telephone);
	}
}
