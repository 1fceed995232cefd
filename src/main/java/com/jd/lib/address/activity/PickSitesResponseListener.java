/*
 * Handles the pick-sites HTTP response. It stores the pickSitesInfo object on the activity,
 * replaces packSites with the parsed PickSites array and refreshes the list.
 */
package com.jd.lib.address.activity;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.NewEasyBuyPackSite;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

/** 请求自提点返回回调 */
final class PickSitesResponseListener implements HttpGroup.OnCommonListener {

	final SelfPickListListActivity activity;
	PickSitesResponseListener(final SelfPickListListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
		
	}

	@Override
	public void onError(HttpError error) {
		
	}

	@Override
	public void onEnd(HttpResponse response) {
		if (response != null) {
			JDJSONObject json = response.getFastJsonObject();
			if (json != null) {
				activity.pickSitesJson = json.optJSONObject("pickSitesInfo");
				if (activity.pickSitesJson != null) {
					JDJSONArray sites = activity.pickSitesJson.optJSONArray("PickSites");
					if (sites != null && activity.packSites != null) {
						// The list is changed in place, and only when both the array and packSites
						// exist. A missing array keeps the old entries.
						activity.packSites.clear();
						activity.packSites.addAll(NewEasyBuyPackSite.parseList(sites));
					}
				}
			}
		}
		// The refresh runs even when the response or its JSON is null. onError does nothing, so
		// only onEnd triggers it.
		activity.refreshPackSiteList();
	}
}
