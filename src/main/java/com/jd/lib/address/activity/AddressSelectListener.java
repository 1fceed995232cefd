package com.jd.lib.address.activity;

import com.jd.lib.address.view.CustomerInfoView;

/**
 * Maps the address level codes (1 domestic, 2 overseas, 3 HK/Macau/Taiwan) to the form: every level shows
 * the tag row when exactly three preset tags exist; only level 2 turns voice input of the detail off.
 */
final class AddressSelectListener implements CustomerInfoView.AddressSelectCallback {
    final NewAddressBaseActivityNew activity;

    AddressSelectListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(int type) {
        switch (type) {
            case 1:
                if (activity.addressTagList != null && activity.addressTagList.size() == 3) {
                    // Visibility 0 is View.VISIBLE.
                    activity.tagRegion.setVisibility(0);
                }
                activity.detailEditText.setVoiceEnabled(true);
                break;
            case 2:
                if (activity.addressTagList != null && activity.addressTagList.size() == 3) {
                    activity.tagRegion.setVisibility(0);
                }
                activity.detailEditText.setVoiceEnabled(false);
                break;
            case 3:
                if (activity.addressTagList != null && activity.addressTagList.size() == 3) {
                    activity.tagRegion.setVisibility(0);
                }
                activity.detailEditText.setVoiceEnabled(true);
                break;
        }
    }
}
