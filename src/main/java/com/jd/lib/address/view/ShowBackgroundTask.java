/*
 * Sets a loaded bitmap as the notification bar's background once the image listener posts it back.
 * A null bitmap is treated like a failed load: the bar is hidden only if the notification has no
 * text. Nothing happens if onShow never looked up the bar, and any error is printed and dropped.
 */
package com.jd.lib.address.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

 final class ShowBackgroundTask implements Runnable {
    final NotifyImageLoadListener listener;
    final Bitmap bitmap;

    ShowBackgroundTask(NotifyImageLoadListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            if (listener.owner.notifyLayout == null) {
                return;
            }
            if (bitmap == null) {
                if (TextUtils.isEmpty(listener.infos.notifyMessage)) {
                    listener.owner.notifyLayout.setVisibility(View.GONE);
                }
            } else {
                listener.owner.notifyLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
