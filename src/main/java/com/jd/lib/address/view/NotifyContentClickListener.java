/*
 * Acts on a tap on the notification text according to the clickType stored by the bar's last
 * onNotify. Type 1 shows the click message in a dialog, type 2 opens the click URL in a web page,
 * and any other type does nothing. A click report is sent in every case.
 */
package com.jd.lib.address.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.SerializableContainer;
import com.weltetia.jdsdk.utils.URLParamMap;

/**
 * 通知条内容点击
 */
 final class NotifyContentClickListener implements View.OnClickListener {
    final NotifyBarView owner;

    NotifyContentClickListener(NotifyBarView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (owner.clickType) {
            case 1:
                //弹窗模式
                if (!TextUtils.isEmpty(owner.clickMessage)) {
                    owner.showDialog(owner.clickMessage);
                }
                break;
            case 2:
                //h5页面
                if (!TextUtils.isEmpty(owner.clickUrl)) {
                    Bundle bundle = new Bundle();
                    SerializableContainer container = new SerializableContainer();
                    URLParamMap map = new URLParamMap();
                    // The URL is placed in a parameter map under the key "to", and urlAction names
                    // that same key so the web activity knows where to read it.
                    map.put("to", owner.clickUrl);
                    container.setMap(map);
                    bundle.putSerializable("urlParamMap", container);
                    bundle.putString("urlAction", "to");
                    DeepLinkMHelper.startWebActivityForResult(owner.activity, bundle, 8215);
                }
                break;
            default:
                break;
        }
        JDMtaUtils.onClickWithPageId(JdSdk.getInstance().getApplicationContext(),
                "NeworderAddress_NoticeBar", owner.activity.getClass().getSimpleName(),
                NotifyBarView.getTypeName(owner.clickType), "NeworderReceiverList");
    }
}
