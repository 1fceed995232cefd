/*
 * Posted by KeyboardVisibilityHandler when the keyboard appears, it trims the layout by which
 * field holds focus. When the custom tag field is focused it hides five surrounding views, and
 * when the address assist field is focused it calls updateDetailAssist instead. With neither field
 * focused it does nothing.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class HideUnfocusedViewsRunnable implements Runnable {

    final KeyboardVisibilityHandler callback;

    HideUnfocusedViewsRunnable(KeyboardVisibilityHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.activity.customTagEditText != null && callback.activity.customTagEditText.hasFocus()) {
            callback.activity.setViewVisibility(callback.activity.commonAddrUserOther, View.GONE);
            callback.activity.setViewVisibility(callback.activity.commonAddrUserLayout, View.GONE);
            callback.activity.setViewVisibility(callback.activity.addressRegionView, View.GONE);
            callback.activity.setViewVisibility(callback.activity.commonAddrUserLine, View.GONE);
            callback.activity.setViewVisibility(callback.activity.customAddrContentLine, View.GONE);
        } else if (callback.activity.addressAssistEditText != null && callback.activity.addressAssistEditText.hasFocus()) {
            callback.activity.updateDetailAssist();
        }
    }
}
