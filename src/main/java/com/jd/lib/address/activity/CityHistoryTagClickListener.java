/*
 * Handles taps on the city history tags. The tapped city name is added back to the view model's
 * history queue, the whole queue is persisted through AddressTracker, and the city is then
 * selected on the activity.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.util.AddressTracker;
import com.jd.lib.address.viewmodel.CityChooseViewModel;
import com.jd.lib.un.basewidget.widget.flow.FlowLayout;
import com.jd.lib.un.basewidget.widget.flow.TagFlowLayout;

final class CityHistoryTagClickListener implements TagFlowLayout.OnTagClickListener {
    final CityChooseObserver parent;

    CityHistoryTagClickListener(CityChooseObserver cityChooseObserver) {
        this.parent = cityChooseObserver;
    }

    @Override
    // com.jd.lib.un.basewidget.widget.flow.TagFlowLayout.OnTagClickListener
    public final boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // Items that are not strings are skipped. Both branches return false to the tag layout.
        if (this.parent.activity.historyAdapter.getItem(position) instanceof String) {
            String str = (String) this.parent.activity.historyAdapter.getItem(position);
            ((CityChooseViewModel) this.parent.activity.getViewModel()).getCityHistoryQueue().add(str);
            AddressTracker.saveCityHistory(((CityChooseViewModel) this.parent.activity.getViewModel()).getCityHistoryQueue());
            this.parent.activity.selectCity(str);
            return false;
        }
        return false;
    }
}
