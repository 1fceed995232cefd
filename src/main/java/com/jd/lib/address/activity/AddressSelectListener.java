package com.jd.lib.address.activity;

import com.jd.lib.address.view.CustomerInfoView;

/**
 * Maps the address selector's type codes to how the detail-address field behaves. Every type shows
 * the area tip once exactly three area levels are selected; only type 2 turns the detail tips off.
 */
final class AddressSelectListener implements CustomerInfoView.AddressSelectCallback {
    final NewAddressBaseActivityNew activity;

    AddressSelectListener(NewAddressBaseActivityNew naban) {
        activity = naban;
    }

    @Override
    public final void onSelect(int type) {
        switch (type) {
            case 1:
                if (activity.selectedAreaList != null && activity.selectedAreaList.size() == 3) {
                    // Visibility 0 is View.VISIBLE.
                    activity.areaTipView.setVisibility(0);
                }
                activity.detailAddressEdit.setTipsEnabled(true);
                break;
            case 2:
                if (activity.selectedAreaList != null && activity.selectedAreaList.size() == 3) {
                    activity.areaTipView.setVisibility(0);
                }
                activity.detailAddressEdit.setTipsEnabled(false);
                break;
            case 3:
                if (activity.selectedAreaList != null && activity.selectedAreaList.size() == 3) {
                    activity.areaTipView.setVisibility(0);
                }
                activity.detailAddressEdit.setTipsEnabled(true);
                break;
        }
    }
}
