/*
 * Posted by the image load listener after the notification background image fails to load. It
 * hides the bar only when the notification has no text to show without the image, and any
 * exception is printed and dropped.
 */
package com.jd.lib.address.view;

import android.text.TextUtils;
import android.view.View;

 final  class HideBarTask implements Runnable {
    final NotifyImageLoadListener listener;

    HideBarTask(NotifyImageLoadListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        try {
            if (TextUtils.isEmpty(listener.infos.notifyMessage)) {
                listener.owner.notifyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
