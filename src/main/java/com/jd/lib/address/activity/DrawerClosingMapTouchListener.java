/*
 * Any touch on the view scrolls the activity's bottom drawer to its exit state, if the drawer
 * exists. Returning false lets the view still handle the touch.
 */
package com.jd.lib.address.activity;

import android.view.MotionEvent;
import android.view.View;

final class DrawerClosingMapTouchListener implements View.OnTouchListener {

	final SelfPickMapActivity activity;
	DrawerClosingMapTouchListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.bottomDrawer != null) {
			activity.bottomDrawer.scrollToExit();
		}
		return false;
	}
}
