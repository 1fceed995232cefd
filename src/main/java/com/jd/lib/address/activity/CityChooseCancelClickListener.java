/*
 * Cancel action of the city chooser: reports the cancel click for the locate page, then finishes
 * CityChooseActivity without choosing a city.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class CityChooseCancelClickListener implements View.OnClickListener {
    final CityChooseActivity activity;

    CityChooseCancelClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onClickEventWithPageId("AddrLocate_CancelChooseCity", "NeworderAddressLocate");
        activity.finish();
    }
}
