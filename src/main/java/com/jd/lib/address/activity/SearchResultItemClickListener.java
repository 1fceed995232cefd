/*
 * Turns a tapped search suggestion into a region lookup on the location picker. The suggestion's
 * id, coordinates, titles and region names are copied into a ToAddressBody. The body is recorded
 * in the search history when it has a short title. It is then passed to
 * locationSelector.coordinateToRegion with the activity's region callback, and a click event is
 * logged.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.common.entity.settlement.ToAddressBody;

final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final LocationPickerActivity activity;

    SearchResultItemClickListener(LocationPickerActivity locationPickerActivity) {
        this.activity = locationPickerActivity;
    }

    @Override
    // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AutoCompleteAddress autoCompleteAddress;
        // Positions outside the list and null entries are ignored. For example, position 5 in a
        // list of 5 returns before anything is built.
        if (position >= this.activity.relationAddresses.size() || position < 0 || (autoCompleteAddress = (AutoCompleteAddress) this.activity.relationAddresses.get(position)) == null) {
            return;
        }
        ToAddressBody body;
        if (autoCompleteAddress == null) {
            body = null;
        } else {
            body = new ToAddressBody();
            body.id = autoCompleteAddress.id;
            // coord_type is always sent as 4, whichever suggestion was tapped.
            body.coord_type = 4;
            body.latitude = autoCompleteAddress.latitude;
            body.longitude = autoCompleteAddress.longitude;
            body.shortTitle = autoCompleteAddress.shortTitle;
            body.shortAddress = autoCompleteAddress.shortAddress;
            body.provinceName = autoCompleteAddress.provinceName;
            body.cityName = autoCompleteAddress.cityName;
            body.areaName = autoCompleteAddress.areaName;
        }
        // Entries without a short title are still looked up but are not added to history. When the
        // history list is null, nothing is recorded.
        if (this.activity.addressHistory != null && !TextUtils.isEmpty(autoCompleteAddress.shortTitle)) {
            this.activity.addressHistory.add(body);
        }
        // The region result comes back through regionResultCallback, not as the value of this
        // call.
        this.activity.locationSelector.coordinateToRegion(this.activity.regionResultCallback, body);
        this.activity.onClickEventWithPageId("AddrLocate_SearchAddrResult", "NeworderAddressLocate");
    }
}
