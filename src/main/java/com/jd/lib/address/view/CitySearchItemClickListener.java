/*
 * Forwards a tap on a city search result row to the shared SyncEventBus for this view's manager
 * key. It posts the city name at the tapped position as a cityChoose event.
 */
package com.jd.lib.address.view;

import android.view.View;
import android.widget.AdapterView;

import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 城市-搜索 的listView点击事件监听
 */
final class CitySearchItemClickListener implements AdapterView.OnItemClickListener {
    final CitySearchView view;

    CitySearchItemClickListener(CitySearchView view) {
        this.view = view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SyncEventBus
                .getInstances(this.view.getManagerKey())
                .post("cityChoose", "cityChooseSelect", this.view.cityListAdpter.getCityName(position));
    }
}
