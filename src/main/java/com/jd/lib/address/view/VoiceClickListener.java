/*
 * Handles a tap on the detail field's voice icon. It logs the tap, starts voice input and disables
 * the field; VoiceInputListener re-enables the field when voice input closes.
 */
package com.jd.lib.address.view;

import com.weltetia.common.deeplinkhelper.DeepLinkVoiceHelper;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 语音点击监听器
 */
final class VoiceClickListener implements JDClearEditText.OnVoiceClickListener {

    final DetailAddressInputItem owner;

    VoiceClickListener(DetailAddressInputItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onVoiceClick() {
        // 语音输入的mta埋点
        SyncEventBus.getInstances(owner.managerKey).post("address", "addressMtaVoiceClickAction");
        DeepLinkVoiceHelper.start(owner.context);
        if (owner.detailInput != null) {
            owner.detailInput.setEnabled(false);   // 点击语音后，地址详情输入框置灰
        }
    }
}
