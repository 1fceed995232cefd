/*
 * After the Tencent map finishes loading, hands a MapZoomRunnable to activity.post so the zoom is
 * set to 16.
 */
package com.jd.lib.address.activity;

import com.tencent.tencentmap.mapsdk.map.TencentMap;

final class MapLoadedListener implements TencentMap.OnMapLoadedListener {

	final SelfPickMapActivity activity;
	MapLoadedListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMapLoaded() {
		activity.post(new MapZoomRunnable(this));
	}
}
