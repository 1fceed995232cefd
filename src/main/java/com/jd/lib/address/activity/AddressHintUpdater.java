/*
 * Runnable that refreshes the activity's city text and search hint from a coordinate-to-address
 * result, reaching the activity through the CoordinateResultListener that holds it.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;

import com.jd.lib.address.R;
import com.weltetia.common.entity.settlement.CoordinateToAddress;

final class AddressHintUpdater implements Runnable {

    final CoordinateResultListener holder;

    final CoordinateToAddress address;

    AddressHintUpdater(CoordinateResultListener holder, CoordinateToAddress address) {
        this.holder = holder;
        this.address = address;
    }

    @Override
    public final void run() {
        // Re-enables the city text and shows positionInfo's name, or a fixed tip string when there
        // is no position or its name is empty.
        if (null != holder.activity.cityText) {
            holder.activity.cityText.setEnabled(true);
            if (null != holder.activity.positionInfo && !TextUtils.isEmpty(holder.activity.positionInfo.name)) {
                holder.activity.cityText.setText(holder.activity.positionInfo.name);
            } else {
                holder.activity.cityText.setText(R.string.location_address_city_name_none_tip);
            }
        }
        // The hint is left unchanged when the result carries no prompt words.
        if (null != holder.activity.searchEditText && !TextUtils.isEmpty(address.searchAddressPromptWords)) {
            holder.activity.searchEditText.setHint(address.searchAddressPromptWords);
        }
    }

}
