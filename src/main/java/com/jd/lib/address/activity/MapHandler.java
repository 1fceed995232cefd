/*
 * Drives the map's timed updates. Message 1 moves the camera to a LatLng and shows its info
 * window. Messages 4 and 1 schedule message 6, though message 1 does so only when an address
 * location exists. Message 6 zooms to fit both the address and the selected site.
 */
package com.jd.lib.address.activity;

import android.os.Handler;
import android.os.Message;

import com.tencent.mapsdk.raster.model.LatLng;

final class MapHandler extends Handler {

	final SelfPickMapActivity activity;
	MapHandler(final SelfPickMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				if (msg.obj instanceof LatLng) {
					LatLng newLatLng = (LatLng) msg.obj;
					activity.moveCamera(newLatLng);
					SelfPickMapActivity.showSiteInfoWindow(activity, newLatLng);
				}
				if (activity.getAddressLatLng() != null) {
					activity.handler.sendMessageDelayed(createRefreshMessage(), 2 * 1000);
				}
				
				break;
			case 4:
				activity.handler.sendMessageDelayed(createRefreshMessage(), 1500);
				break;
			case 6:
				
				LatLng from = activity.getAddressLatLng();
				LatLng to = SelfPickMapActivity.toLatLng(activity.getSelectedSite());
				// The zoom is skipped only when both points exist and are equal. A null on either
				// side still calls zoomToShowBoth.
				if (from == null || to == null || !from.equals(to)) {
					SelfPickMapActivity.zoomToShowBoth(activity, activity.getAddressLatLng(), SelfPickMapActivity.toLatLng(activity.getSelectedSite()));
				}
				break;
		}
	}
	
	private static Message createRefreshMessage() {
		Message refreshMsg = new Message();
		refreshMsg.what = 6;
		return refreshMsg;
	}
}
