/*
 * Hides the soft keyboard through the search view model whenever the result list is touched.
 * Returning false leaves the touch for the list's own handling.
 */
package com.jd.lib.address.view;

import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.address.viewmodel.CitySearchViewModel;

/**
 * 城市-搜索 的listView触摸事件
 */
final class CitySearchTouchListener implements View.OnTouchListener {
   final CitySearchView view;

    CitySearchTouchListener(CitySearchView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((CitySearchViewModel)view.getViewModel()).hideInput();
        return false;
    }
}
