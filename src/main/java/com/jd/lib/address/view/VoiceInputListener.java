/*
 * Callbacks from JDVoiceInputUtils for the detail field. Each result is appended to the field's
 * text and logged, with address association switched off through the event bus. When voice input
 * closes, association is switched back on and the field is re-enabled.
 */
package com.jd.lib.address.view;

import android.os.Bundle;

import com.weltetia.app.mall.voice.JDVoiceInputListener;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 语音输入监听器
 */
final class VoiceInputListener implements JDVoiceInputListener {

    final DetailAddressInputItem owner;

    VoiceInputListener(DetailAddressInputItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onVoiceInputCreate() {
        if (owner.detailInput != null) {
            owner.detailInput.clearFocus();
        }
    }

    @Override
    public final void onResult(String text, boolean isFinish) {
        if (Log.D) {
            Log.d("NewAddressBaseActivityNew", text);
        }

        // 语音输入过程中，暂停展示地址自动联想能力
        SyncEventBus.getInstances(owner.managerKey).post("addressInputBaseViewModelAction",
                "addressInputBaseUpdateAssociationViewModelAction", false);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isUseVoice", true);

        if (owner.detailInput != null) {
            try {
                // Appends rather than replaces: existing "Building 5" plus the result "Room 2"
                // gives "Building 5Room 2". isFinish is not used. If reading the field fails, only
                // the recognized text is kept.
                text = owner.detailInput.getText().toString() + text;
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
            // When detailInput is null, the bundle carries only isUseVoice.
            bundle.putString("voiceText", text);
            owner.detailInput.setText(text);
        }

        SyncEventBus.getInstances(owner.managerKey).post("address", "addressMtaVoiceAction", bundle);
    }

    @Override
    public final void onVoiceInputDestroy() {
        // 语音输入结束，恢复展示地址自动联想能力
        SyncEventBus.getInstances(owner.managerKey).post("addressInputBaseViewModelAction",
                "addressInputBaseUpdateAssociationViewModelAction", true);

        if (owner.detailInput != null) {
            owner.detailInput.clearFocus();

            owner.detailInput.setEnabled(true);            // 语音输入关闭后，恢复地址详情编辑框使用
        }
    }
}
