/*
 * Handles taps on the close area of the selection dialog by calling showAddressDialog, which posts
 * a BottomViewRunnable that dismisses the dialog.
 */
package com.jd.lib.address.view;

import android.view.View;

/**
 * 关闭地址选择弹窗
 */
final class CloseClickListener implements View.OnClickListener {
    final RegionInputView region;

    CloseClickListener(RegionInputView region) {
        this.region = region;
    }

    @Override
    public void onClick(View v) {
        region.showAddressDialog();
    }
}
