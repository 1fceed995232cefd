/*
 * Returns the located city to the caller. When the view model holds city info with a non-empty
 * name, that info is put on a result intent as "positionInfo" with result code 1000, and the
 * activity finishes.
 */
package com.jd.lib.address.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.viewmodel.CityChooseViewModel;

final class ConfirmLocationClickListener implements View.OnClickListener {
    final CityChooseObserver activity;

    ConfirmLocationClickListener(CityChooseObserver cityChooseObserver) {
        this.activity = cityChooseObserver;
    }

    @Override
    public final void onClick(View view) {
        // With no located city, or a city with a blank name, the click does nothing and the screen
        // stays open.
        if (((CityChooseViewModel) this.activity.activity.getViewModel()).getmLocationCityInfo() == null || TextUtils.isEmpty(((CityChooseViewModel) this.activity.activity.getViewModel()).getmLocationCityInfo().name)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("positionInfo", ((CityChooseViewModel) this.activity.activity.getViewModel()).getmLocationCityInfo());
        this.activity.activity.setResult(1000, intent);
        this.activity.activity.finish();
    }
}
