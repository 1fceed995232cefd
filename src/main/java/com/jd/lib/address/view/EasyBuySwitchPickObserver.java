/*
 * Shows the pickup address name sent by the view model in the pickup label. A null or empty name
 * is ignored, so the label keeps its previous text.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * view对viewMaodel的监听-自提地址
 */
final class EasyBuySwitchPickObserver implements Observer<String> {
    final EasyBuySwitchView view;

    EasyBuySwitchPickObserver(EasyBuySwitchView view) {
        this.view = view;
    }


    @Override
    public void onChanged(@Nullable String s) {
        if(!TextUtils.isEmpty(s)){
            view.mTextViewPick.setText(s);
        }
    }
}
