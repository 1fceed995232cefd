/*
 * Handles taps on any marker other than the address marker, logging a click event for each.
 * Tapping the selected marker toggles its visibility. Tapping another marker moves the address
 * point there, and if the marker maps to a valid site it selects the site, centres the camera and
 * shows its info window.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;

import com.jd.lib.address.entity.SinceSite;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

final class MarkerClickListener implements TencentMap.OnMarkerClickListener {

	final SelfPickMapActivity activity;
	MarkerClickListener(final SelfPickMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// 防止添加的地址标记和门店信息重复
		if (marker != null) {
			if (activity.addressMarker == null || !marker.equals(activity.addressMarker)) {
				// 自提点当前被选择的就隐藏，方便查看其他的周边门店
				activity.onClickEventWithPageId("NeworderSelfPick_MapSelfPickDetail",
						"NeworderSelfPickList");
				if (activity.selectedMarker != null && activity.selectedMarker.equals(marker)) {
					if (activity.selectedMarker.isVisible()) {
						activity.selectedMarker.setVisible(false);
					} else {
						activity.selectedMarker.setVisible(true);
					}
				} else {
					// 更新地址中心点
					activity.addressLatLng = marker.getPosition();
					
					// Sites are looked up in markerSiteMap by marker id. An empty or unknown id,
					// or a site id of 0 or less, leaves selectedSite unchanged, although
					// addressLatLng has already moved.
					if (!TextUtils.isEmpty(marker.getId())) {
						SinceSite site = (SinceSite) activity.markerSiteMap.get(marker.getId());
						if (site != null && site.id > 0) {
							activity.selectedSite = site;
							LatLng latLng = SelfPickMapActivity.toLatLng(site);
							if (latLng != null) {
								activity.moveCamera(latLng);
								SelfPickMapActivity.showSiteInfoWindow(activity, latLng);
							}
						}
					}
				}
			}
		}
		return false;
	}
}
