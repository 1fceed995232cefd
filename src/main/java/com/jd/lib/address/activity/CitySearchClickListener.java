/*
 * Reports the same search-city click event that the search box sends when it gains focus, this
 * time for a direct tap on the search bar.
 */
package com.jd.lib.address.activity;

import android.view.View;

/**
 * 直接点击搜索栏的事件
 */
final class CitySearchClickListener implements View.OnClickListener {
    final CityChooseActivity activity;
    CitySearchClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickEventWithPageId("AddrLocate_SearchCity", "NeworderAddressLocate");
    }
}
