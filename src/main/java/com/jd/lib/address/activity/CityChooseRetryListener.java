/*
 * Retry button for the city chooser: it hides the error layout, then asks the view model to
 * request the data again.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.viewmodel.CityChooseViewModel;

final class CityChooseRetryListener implements View.OnClickListener {

    final CityChooseActivity activity;

    CityChooseRetryListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.errorLayout.setLayoutVisibility(View.GONE);
        ((CityChooseViewModel) activity.getViewModel()).requestData();
    }

}
