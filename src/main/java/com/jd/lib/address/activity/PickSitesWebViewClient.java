/*
 * After the pick-site page loads, calls its JavaScript in order. First comes setCity with the
 * provinceId and the user's payment id, then setPickSites with the activity-built sites parameters
 * and the device SDK level.
 */
package com.jd.lib.address.activity;

import android.os.Build;

import com.weltetia.common.lbs.LocManager;
import com.weltetia.common.utils.WebViewHelper;
import com.weltetia.corelib.utils.Log;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

final class PickSitesWebViewClient extends WebViewClient {
	final SelfPickListListActivity activity;
	
	PickSitesWebViewClient(final SelfPickListListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// A load error first calls WebViewHelper.enablePlatformNotifications. Any exception there
		// is only printed when error logging is on, and default handling still runs.
		try {
			WebViewHelper.enablePlatformNotifications();
		} catch (Exception e) {
			if (Log.E) {
				e.printStackTrace();
			}
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	@Override
	public void onPageFinished(WebView mapView, String url) {
		super.onPageFinished(mapView, url);

		// 选中城市
		StringBuffer city = new StringBuffer();
		// For example, province 1 and payment id 4 give javascript:setCity(1,4).
		city.append("javascript:setCity(");
		city.append(LocManager.provinceId);
		city.append(",");
		city.append(activity.userAddress.getPaymentId());
		city.append(")");

		// 设置自提点
		StringBuffer sitesBuffer = new StringBuffer();
		sitesBuffer.append("javascript:setPickSites(");
		sitesBuffer.append(activity.buildPickSitesParams(activity.userAddress.getPickId()));
		sitesBuffer.append(",");
		sitesBuffer.append(Build.VERSION.SDK_INT);
		sitesBuffer.append(")");

		activity.mapView.loadUrl(city.toString());
		activity.mapView.loadUrl(sitesBuffer.toString());
	}
}
