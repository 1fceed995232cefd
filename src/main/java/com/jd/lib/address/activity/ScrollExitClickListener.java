/*
 * Clicking the view scrolls the bottom drawer to its exit state, then asks SelfPickPresenter to
 * reload self-pick data from the activity's transferData.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.presenter.SelfPickPresenter;

final class ScrollExitClickListener implements View.OnClickListener {

	final SelfPickMapActivity activity;
	ScrollExitClickListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.bottomDrawer.scrollToExit();
		((SelfPickPresenter) activity.getPresenter()).loadSelfPickData(activity.transferData);
	}
}
