/*
 * Posted 4 s after the tip popup is shown; it dismisses owner.tipPopup if it is still showing and
 * the activity is not finishing.
 */
package com.jd.lib.address.view;

import com.weltetia.common.BaseActivity;

/**
 * 隐藏详细地址提示框 Runnable
 */
final class DismissDetailTipRunnable implements Runnable {

    final BaseActivity activity;

    final DetailAddressInputItem owner;

    DismissDetailTipRunnable(DetailAddressInputItem owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any exception from the dismiss is printed and swallowed.
        try {
            if (activity != null && !activity.isFinishing()) {
                if (owner.tipPopup != null && owner.tipPopup.isShowing()) {
                    owner.tipPopup.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
