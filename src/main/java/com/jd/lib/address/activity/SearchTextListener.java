package com.jd.lib.address.activity;

import android.text.Editable;
import android.text.TextUtils;

import com.jd.lib.address.listener.EditTextListener;

final class SearchTextListener implements EditTextListener {

    final LocationPickerActivity activity;

    SearchTextListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    /**
     * Non-empty text runs a search; empty text shows state 4 when history exists, otherwise state
     * 2.
     */
    @Override
    public final void onTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            activity.searchAddress(editable.toString());
        } else if (null != activity.addressHistory && activity.addressHistory.getCount() > 0) {
            activity.switchLayoutState(4);
        } else {
            activity.switchLayoutState(2);
        }
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        activity.onSearchFocusChanged(hasFocus);
    }

    @Override
    public final void onCountChanged(int count) {
    }

}
