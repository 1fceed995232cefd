/*
 * Keeps the region content's typeface in step with its text. The text is normal weight while empty
 * and bold once any text is present, and it switches on every change, including setRegionText
 * calls.
 */
package com.jd.lib.address.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 地址文本变化监听
 */
final class RegionTextWatcher implements TextWatcher {
    final RegionInputView region;

    RegionTextWatcher(RegionInputView region) {
        this.region = region;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // TextUtils.isEmpty treats null and zero-length text alike, so clearing the field returns
        // it to normal weight.
        if (TextUtils.isEmpty(s)) {
            region.regionContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            region.regionContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
