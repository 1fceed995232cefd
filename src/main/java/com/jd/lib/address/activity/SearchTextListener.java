/*
 * Drives LocationPickerActivity's search from the search field: non-empty text starts a search,
 * and empty text shows search state 4 when there is history, or state 2 otherwise.
 */
package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextUtils;

import com.jd.lib.address.listener.EditTextListener;

final class SearchTextListener implements EditTextListener {

    final LocationPickerActivity activity;

    SearchTextListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            LocationPickerActivity.searchAddress(activity, editable.toString());
        } else if (null != activity.addressHistory && activity.addressHistory.size() > 0) {
            LocationPickerActivity.showSearchState(activity, 4);
        } else {
            LocationPickerActivity.showSearchState(activity, 2);
        }
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        // Focus changes go straight to the activity's static handler; count changes are ignored.
        LocationPickerActivity.onSearchFocusChanged(activity, hasFocus);
    }

    @Override
    public final void onCountChanged(int count) {
    }

}
