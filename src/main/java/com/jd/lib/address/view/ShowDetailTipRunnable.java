/*
 * Posted 50 ms after detail data is shown; it calls owner.showDetailTip unless the activity is
 * null or finishing.
 */
package com.jd.lib.address.view;

import com.weltetia.common.BaseActivity;

/**
 * 显示详细地址提示框 Runnable
 */
final class ShowDetailTipRunnable implements Runnable {

    final BaseActivity activity;

    final DetailAddressInputItem owner;

    ShowDetailTipRunnable(DetailAddressInputItem owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity != null && !activity.isFinishing()) {
            owner.showDetailTip();
        }
    }
}
