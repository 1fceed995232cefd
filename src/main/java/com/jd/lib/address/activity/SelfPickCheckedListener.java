/*
 * Handles a check change on a self-pick site's radio button in a map marker's info window. An
 * uncheck is undone, a site whose cabinet is not available is refused with a toast, and otherwise
 * the site stored in the check box tag is confirmed.
 */
package com.jd.lib.address.activity;

import android.widget.CompoundButton;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.SinceSite;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * 自提地点 radioButton check事件
 */
final class SelfPickCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SelfPickMapActivity.MarkerInfoAdapter mapHolder;
    final SelfPickMapActivity.MarkerInfoAdapter.MarkerInfoHolder cabinetInfo;

    SelfPickCheckedListener(SelfPickMapActivity.MarkerInfoAdapter mapHolder, SelfPickMapActivity.MarkerInfoAdapter.MarkerInfoHolder cabinetInfo) {
        this.mapHolder = mapHolder;
        this.cabinetInfo = cabinetInfo;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) { // 只做选择（选中）事件的响应，压根不允许自己去取消。
            // Forcing the button back to checked lets the user select a site but never deselect
            // one; setChecked fires this listener again with true.
            compoundButton.setChecked(true);
        }

        // The availability check uses the activity's currently selected site, not the site stored
        // in the tag.
        if (!mapHolder.activity.getSelectedSite().cabinetAvailable){
            ToastUtils.showToastInCenter(mapHolder.activity, JdSdk.getInstance().getApplication().getResources().getString(R.string.settlement_address_self_pick_disable));
            compoundButton.setChecked(false);
            return;
        }

        // Reads isChecked again because the calls above may have changed it; only an info window
        // view carries the site in its check box tag.
        if (compoundButton.isChecked() && cabinetInfo.infoView instanceof SelfPickMapActivity.MarkerInfoAdapter.InfoWindowView) {
            Object content = ((SelfPickMapActivity.MarkerInfoAdapter.InfoWindowView) cabinetInfo.infoView).checkBox.getTag();
            if (content != null && content instanceof SinceSite) {
                SelfPickMapActivity.confirmPickSite(mapHolder.activity, (SinceSite) content, true);
            }
        }
    }
}
