/*
 * Row click handler that PackSiteListAdapter builds per site. It passes that site to the adapter's
 * activity through returnSelectedSite.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.entity.NewEasyBuyPackSite;

final class PackSiteClickListener implements View.OnClickListener {

	final PackSiteListAdapter adapter;
	final NewEasyBuyPackSite site;

	PackSiteClickListener(final PackSiteListAdapter adapter, final NewEasyBuyPackSite site) {
		this.adapter = adapter;
		this.site = site;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.returnSelectedSite(site);
	}
}
