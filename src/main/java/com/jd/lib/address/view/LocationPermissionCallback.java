/*
 * Continues the locate-tap flow once location permission is granted. If location services are off,
 * it posts the GPS settings prompt to the BaseActivity. Otherwise it posts the go-to-location
 * action on the manager key's event bus, matching the end of LocationEntryClickListener.onClick.
 */
package com.jd.lib.address.view;

import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 地址定位权限回调
 */
final class LocationPermissionCallback extends PermissionHelper.PermissionResultCallBack {
    final LocationEntryClickListener parentClick;


    LocationPermissionCallback(LocationEntryClickListener parentClick) {
        this.parentClick = parentClick;
    }

    @Override
    public void onGranted() {
        RegionInputView region = parentClick.region;
        if (!AddressTextUtils.isLocationEnabled(region.context)) {
            // A context that is not a BaseActivity gets no prompt at all.
            if (region.context instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) region.context;
                baseActivity.post(new GpsSettingDialogRunnable(region, baseActivity));
            }
        } else {
            SyncEventBus.getInstances(region.managerKey).
                    post("addressInputBaseViewAction", "addressInputBaseViewGotoLocationAction");
        }
    }
}
