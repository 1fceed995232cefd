/*
 * Forwards taps on the region row as an addressObtainAddressGlobalAction event on the manager
 * key's bus. Taps within 1000 ms of the last accepted tap are ignored, and that timestamp is
 * shared with LocationEntryClickListener.
 */
package com.jd.lib.address.view;

import android.view.View;

import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 地址内容点击
 */
final class RegionClickListener implements View.OnClickListener {
    final RegionInputView region;

    RegionClickListener(RegionInputView region) {
        this.region = region;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - region.lastClickTime;
        boolean isRepeatClick = timeD < 1000;
        // 仅在非重复点击时记录点击时间
        if (!isRepeatClick) {
            region.lastClickTime = currentTimeMillis;
            SyncEventBus.getInstances(region.managerKey).post("address",
                "addressObtainAddressGlobalAction");
        }
    }
}
