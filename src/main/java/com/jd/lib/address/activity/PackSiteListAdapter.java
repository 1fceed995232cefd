/*
 * Self-pick site list adapter. MySimpleAdapter binds each row first; this code then marks the
 * chosen site with a highlight colour and a visible check icon and attaches a click that returns
 * the site. With no earlier pick (pickId of 0 or less), row 0 is marked and stored as the selected
 * site.
 */
package com.jd.lib.address.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.entity.NewEasyBuyPackSite;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.MySimpleAdapter;

import java.util.List;

final class PackSiteListAdapter extends MySimpleAdapter {

	final SelfPickListListActivity activity;
	PackSiteListAdapter(final SelfPickListListActivity activity, final IMyActivity host, final List data,
		final int resource, final String[] from, final int[] to) {
		super(host, data, resource, from, to);
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		NewEasyBuyPackSite site = (NewEasyBuyPackSite) getItem(position);
		TextView tv = (TextView) view.findViewById(R.id.textview_new_easy_buy_self_pack_list_item_name);
		ImageView iv = (ImageView) view.findViewById(R.id.imageview_new_easy_buy_self_pack_list_item_select);
		View rootView = view.findViewById(R.id.layout_new_easy_buy_self_pack_list_item_root);

		int pickId = activity.userAddress.getPickId();
		// 如果上次选择的自提点为空或者返回的自提点不存在值，则默认，显示第一个自提点信息
		if (position == 0 && pickId <= 0) {
			tv.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_F15353));
			iv.setVisibility(View.VISIBLE);
			// This runs on every bind of row 0, so selectedSite and markSiteLoaded are set again
			// each time that row is redrawn.
			activity.selectedSite = site;
			activity.markSiteLoaded();
		} else {
			// Otherwise a row is marked only when its site id equals pickId. For example, with
			// pickId 12 only the row for site 12 is highlighted.
			if (site.getSiteId().intValue() == activity.userAddress.getPickId().intValue()) {
				tv.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_F15353));
				iv.setVisibility(View.VISIBLE);
			} else {
				tv.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.pd_black_25));
				iv.setVisibility(View.GONE);
			}
		}

		// A new listener is attached on each bind, so a recycled row returns the site now at its
		// position.
		rootView.setOnClickListener(new PackSiteClickListener(this, site));

		return view;
	}
}
