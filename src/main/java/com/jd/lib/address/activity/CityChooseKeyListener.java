/*
 * Runs the activity's search when the Enter key reaches the view and reports the key as handled.
 * Any other key returns false, so default handling continues.
 */
package com.jd.lib.address.activity;

import android.view.KeyEvent;
import android.view.View;

final class CityChooseKeyListener implements View.OnKeyListener {

	final CityChooseActivity activity;
	CityChooseKeyListener(final CityChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handler = false;

		// 按下回车键执行搜索操作
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			activity.search();
			handler = true;
		}

		return handler;
	}
}
