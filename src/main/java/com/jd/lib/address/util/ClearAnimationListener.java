/*
 * Animation listener holding a view; it clears that view's animation when the animation ends, and
 * start and repeat do nothing.
 */
package com.jd.lib.address.util;

import android.view.View;
import android.view.animation.Animation;

final class ClearAnimationListener implements Animation.AnimationListener {
	final View view;

	ClearAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		AnimationUtil.clearAnimation(view);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
