// Stand-in for the host platform's voice-input deep link: instead of a dictation screen, it "hears" the text of system property stub.voice.text and hands it to the open voice inputs.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;

import com.weltetia.app.mall.voice.JDVoiceInputUtils;

public class DeepLinkVoiceHelper {

    public static void start(Context context) {
        JDVoiceInputUtils.dictate(System.getProperty("stub.voice.text", ""));
    }
}
