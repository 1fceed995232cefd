/*
 * When the adapter has rows, refreshes them, shows the list and hides the empty view. With zero
 * rows it shows the empty view instead.
 */
package com.jd.lib.address.activity;

import android.view.View;

/** 更新自提点列表UI */
final class UpdateListViewRunnable implements Runnable {

	final SelfPickListListActivity activity;
	UpdateListViewRunnable(final SelfPickListListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.adapter.getCount() > 0) {
			activity.adapter.notifyDataSetChanged();
			// INVISIBLE, unlike GONE, keeps the hidden view's space in the layout.
			activity.noDataView.setVisibility(View.INVISIBLE);
			activity.listView.setVisibility(View.VISIBLE);
		} else {
			activity.noDataView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.INVISIBLE);
		}
	}
}
