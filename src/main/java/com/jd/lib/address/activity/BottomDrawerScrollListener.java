/*
 * Keeps the bottom drawer's visuals in step with its scroll. The background fades as progress
 * rises, and the foot hint with its top line hides during a scroll and returns on exit. An opened
 * drawer with sites scrolls its list back to the top.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.unification.jdbottomdrawer.JDBottomDrawer;

final class BottomDrawerScrollListener implements JDBottomDrawer.OnScrollChangedListener {

	final SelfPickMapActivity activity;
	BottomDrawerScrollListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollProgressChanged(float currentProgress) {
		if (currentProgress >= 0) {
			// Progress is scaled to 0–255, clamped and inverted. For example, progress 0.4 gives
			// 102 and a background alpha of 153, and progress above 1 gives alpha 0. Negative
			// progress skips this step.
			float alpha = 255 * currentProgress;
			if (alpha > 255) {
				alpha = 255;
			} else if (alpha < 0) {
				alpha = 0;
			}
			activity.bottomDrawer.getBackground().setAlpha(255 - (int) alpha);
		}

		if (activity.openFootText.getVisibility() == View.VISIBLE) {
			activity.openFootText.setVisibility(View.GONE);
			activity.footTopLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollFinished(JDBottomDrawer.Status currentStatus) {
		if (JDBottomDrawer.Status.EXIT.equals(currentStatus)) {
			activity.openFootText.setVisibility(View.VISIBLE);
			activity.footTopLine.setVisibility(View.VISIBLE);
		}

		if (JDBottomDrawer.Status.OPENED.equals(currentStatus) && SelfPickMapActivity.hasSites(activity)) {
			activity.siteList.scrollToPosition(0);
		}

	}

	@Override
	public void onChildScroll(int deltaY) {

	}
}
