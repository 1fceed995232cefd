/*
 * Plays the jump_bottom_anim resource on a view and relies on ClearAnimationListener to clear it
 * from the view once it ends.
 */
package com.jd.lib.address.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jd.lib.address.R;

public class AnimationUtil {

	public static final String TAG = AnimationUtil.class.getSimpleName();

	/**
	 * 开始底部向上跳动的动画
	 */
	public static void startJumpBottomAnimation(Context context, View view) {
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.jump_bottom_anim);

		// The listener is attached even for a null view, because clearAnimation returns early for
		// null.
		if (anim != null) {
			if (view != null) {
				view.requestLayout();
				view.setAnimation(anim);
			}
			//动画结束清除动画
			anim.setAnimationListener(new ClearAnimationListener(view));
		}
	}

	/**
	 * 清除动画
	 */
	public static void clearAnimation(View view) {
		if (view != null) {
			view.clearAnimation();
		}
	}
}
