/*
 * Maps drag panel state codes to UI changes on the activity. States 1, 2 and 3 all show tagRegion
 * when addressTagList holds exactly three entries, and they differ only in the voice flag they
 * set.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.view.DragPannelView;

/**
 * Applies panel states 1–3 to tag visibility and detail voice input. Other states change nothing.
 */
final class PanelStateCallback implements DragPannelView.PanelStateListener {

    final NewAddressBaseActivityNew activity;

    PanelStateCallback(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelStateChanged(int state) {
        switch (state) {
            case 1:
                // A null list, or one whose size is not 3, leaves tagRegion as it was rather than
                // hiding it, so a region shown earlier stays visible.
                if (activity.addressTagList != null && activity.addressTagList.size() == 3) {
                    activity.tagRegion.setVisibility(View.VISIBLE);
                }
                activity.detailEditText.setVoiceEnabled(true);
                break;
            case 2:
                if (activity.addressTagList != null && activity.addressTagList.size() == 3) {
                    activity.tagRegion.setVisibility(View.VISIBLE);
                }
                // State 2 is the only state that turns the detail voice input off.
                activity.detailEditText.setVoiceEnabled(false);
                break;
            case 3:
                if (activity.addressTagList != null && activity.addressTagList.size() == 3) {
                    activity.tagRegion.setVisibility(View.VISIBLE);
                }
                activity.detailEditText.setVoiceEnabled(true);
                break;
            default:
                break;
        }
    }
}
