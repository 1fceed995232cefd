/*
 * Clicking the view opens the bottom drawer, but only when the activity reports it has sites.
 * Otherwise the click does nothing.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class MapScrollOpenClickListener implements View.OnClickListener {

	final SelfPickMapActivity activity;
	MapScrollOpenClickListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (SelfPickMapActivity.hasSites(activity)) {
			activity.bottomDrawer.scrollToOpen();
		}
	}
}
