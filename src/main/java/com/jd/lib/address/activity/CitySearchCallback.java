/*
 * Drives the city search box on the city chooser: gaining focus reports a click event, a count
 * change builds the search view, and each text change posts an event on the screen's event bus,
 * either the empty-text event or the changed-text event carrying the text.
 */
package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextUtils;

import com.jd.lib.address.listener.EditTextListener;
import com.jd.lib.address.view.CitySearchView;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 城市搜索的状态响应
 */
final class CitySearchCallback implements EditTextListener {


    final CityChooseActivity activity;

    CitySearchCallback(CityChooseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            activity.onClickEventWithPageId("AddrLocate_SearchCity", "NeworderAddressLocate");
        }
    }

    @Override
    public void onCountChanged(int number) {
        // The search view is built and attached to the search container only on the first count
        // change; later changes reuse it.
        if (activity.citySearchView == null) {
            activity.citySearchView = new CitySearchView(activity,activity.getManagerKey(),activity);
            activity.citySearchView.attachViewGroup(activity.searchContainer, false);
        }
    }

    @Override
    public void onTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            SyncEventBus.getInstances(activity.getManagerKey()).post("citySearch","citySearchEmpty");
        } else{
            SyncEventBus.getInstances(activity.getManagerKey()).post("citySearch","citySearchTextChanged",s.toString());
        }
    }


}
