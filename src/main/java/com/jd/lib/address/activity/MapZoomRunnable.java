/*
 * Sets the activity's Tencent map zoom to level 16, reaching the activity through the
 * MapLoadedListener that created it.
 */
package com.jd.lib.address.activity;

final class MapZoomRunnable implements Runnable {

	final MapLoadedListener listener;
	MapZoomRunnable(final MapLoadedListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.activity.tencentMap.setZoom(16);
	}
}
