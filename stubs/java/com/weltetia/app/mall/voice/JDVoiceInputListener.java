// Stand-in for the host app's voice input callback interface.
package com.weltetia.app.mall.voice;

public interface JDVoiceInputListener {
    void onResult(String text, boolean isFinal);

    void onVoiceInputCreate();

    void onVoiceInputDestroy();
}
