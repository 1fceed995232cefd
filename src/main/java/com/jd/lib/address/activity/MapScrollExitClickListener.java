/*
 * Clicking the attached view scrolls the activity's bottom drawer straight to its exit state.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class MapScrollExitClickListener implements View.OnClickListener {

	final SelfPickMapActivity activity;
	MapScrollExitClickListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bottomDrawer.scrollToExit();
	}
}
