/*
 * Tag click handler for the history flow: a ToAddressBody item is appended to addressHistory and
 * sent for a coordinate-to-region lookup, whose result comes back through the activity's
 * regionResultCallback.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.un.basewidget.widget.flow.FlowLayout;
import com.jd.lib.un.basewidget.widget.flow.TagFlowLayout;
import com.weltetia.common.entity.settlement.ToAddressBody;

final class TagClickListener implements TagFlowLayout.OnTagClickListener {

    final LocationPickerActivity activity;

    TagClickListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        // Items of any other type are ignored, and false is returned in both cases.
        if (activity.historyAdapter.getItem(position) instanceof ToAddressBody) {
            ToAddressBody address = (ToAddressBody) activity.historyAdapter.getItem(position);
            activity.addressHistory.add(address);
            activity.locationSelector.coordinateToRegion(activity.regionResultCallback, address);
        }
        return false;
    }

}
