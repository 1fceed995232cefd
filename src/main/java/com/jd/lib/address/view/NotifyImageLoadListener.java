/*
 * Receives the outcome of loading the bar's background image and hands it back to the bar through
 * the application handler. Failure posts a HideBarTask and success posts a ShowBackgroundTask with
 * the bitmap. Start and cancel are ignored, so a cancelled load leaves the bar as it was. It holds
 * the NotifyInfos of the notification that started the load.
 */
package com.jd.lib.address.view;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.BaseApplication;
import com.weltetia.common.entity.settlement.NotifyInfos;

final  class NotifyImageLoadListener implements JDImageLoadingListener {
    final NotifyBarView owner;
    final NotifyInfos infos;

    NotifyImageLoadListener(NotifyBarView owner, NotifyInfos infos) {
        this.owner = owner;
        this.infos = infos;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
        // 当图片加载失败时，若notifyMessage为空，则隐藏通知条
        BaseApplication.getHandler().post(new HideBarTask(this));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 当图片加载成功时，为通知条设置背景
        BaseApplication.getHandler().post(new ShowBackgroundTask(this,loadedImage));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
