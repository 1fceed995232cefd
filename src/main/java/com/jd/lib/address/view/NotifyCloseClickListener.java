/*
 * Forwards a tap on the close icon to the bar's onClose, which hides the bar and records its area
 * as closed.
 */
package com.jd.lib.address.view;

import android.view.View;

/**
 * 点击关闭图标
 */
 final class NotifyCloseClickListener implements View.OnClickListener {
    final NotifyBarView owner;

    NotifyCloseClickListener(NotifyBarView owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.onClose();
    }
}
