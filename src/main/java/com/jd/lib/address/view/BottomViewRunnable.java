/*
 * When posted, dismisses the region's address selection dialog, or does nothing if no dialog has
 * been created yet.
 */
package com.jd.lib.address.view;

/**
 * 地址选择弹窗关闭
 */
final class BottomViewRunnable implements Runnable {
    final RegionInputView region;

    BottomViewRunnable(RegionInputView region) {
        this.region = region;
    }

    @Override
    public void run() {
        if (region.bottomView != null) {
            region.bottomView.dismiss();
        }
    }
}
