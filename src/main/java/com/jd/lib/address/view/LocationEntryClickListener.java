/*
 * Handles taps on the locate entry. Taps pass a 1000 ms debounce that is shared with
 * RegionClickListener through region.lastClickTime. After a location permission check, it either
 * posts the GPS settings prompt or posts the go-to-location action on the manager key's event bus.
 * The LocationPermissionCallback handed to PermissionHelper repeats that last step once permission
 * is granted.
 */
package com.jd.lib.address.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 定位
 */
final class LocationEntryClickListener implements View.OnClickListener {
    final RegionInputView region;

    LocationEntryClickListener(RegionInputView region) {
        this.region = region;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - region.lastClickTime;
        // Both listeners write the same timestamp, so a tap here within 1000 ms of an accepted
        // region tap is also dropped. For example, with an accepted tap at 5000 ms, a tap at 5800
        // ms is ignored and leaves the mark unchanged, while a tap at 6100 ms proceeds.
        boolean isRepeatClick = timeD < 1000;
        // 仅在非重复点击时记录点击时间
        if (!isRepeatClick) {
            region.lastClickTime = currentTimeMillis;
            if (region.context instanceof BaseActivity) {
                Bundle bundle = PermissionHelper.generateBundle("settlement", EditAddressActivity.class.getSimpleName(),
                        "onClick");
                if (PermissionHelper.hasGrantedLocation((BaseActivity) region.context, bundle,
                        new LocationPermissionCallback(this))) {
                    // Below API 23 the fine-location check is repeated with ContextCompat. If it
                    // fails, the permissions are requested with code 1100 and this tap goes no
                    // further.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        int selfPermission = ContextCompat.checkSelfPermission(region.context,
                                Manifest.permission.ACCESS_FINE_LOCATION);
                        if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                            // 定位权限请求码
                            ActivityCompat.requestPermissions((BaseActivity) region.context,
                                    RegionInputView.LOCATION_PERMISSIONS, 1100);
                            return;
                        }
                    }

                    if (!AddressTextUtils.isLocationEnabled(region.context)) {
                        if (region.context instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) region.context;
                            baseActivity.post(new GpsSettingDialogRunnable(region, baseActivity));
                        }
                    } else {
                        SyncEventBus.getInstances(region.managerKey).post("addressInputBaseViewAction",
                                "addressInputBaseViewGotoLocationAction");
                    }
                }
            }
        }
    }
}
