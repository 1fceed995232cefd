// Stand-in for the host app's voice input receiver: the most recently opened one (listener set, not closed) gets the dictation started by DeepLinkVoiceHelper, on the main thread.
package com.weltetia.app.mall.voice;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class JDVoiceInputUtils {

    private static final List<JDVoiceInputUtils> OPEN = new ArrayList<>();

    private JDVoiceInputListener listener;

    public JDVoiceInputUtils() {
    }

    public void setListener(JDVoiceInputListener listener) {
        this.listener = listener;
        synchronized (OPEN) {
            OPEN.remove(this);
            OPEN.add(this);
        }
    }

    public void close() {
        synchronized (OPEN) {
            OPEN.remove(this);
        }
    }

    /** One dictation session for the most recently opened input: create, the text as a final result (when any), destroy; posted to the main looper. */
    public static void dictate(final String text) {
        final JDVoiceInputUtils target;
        synchronized (OPEN) {
            target = OPEN.isEmpty() ? null : OPEN.get(OPEN.size() - 1);
        }
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JDVoiceInputListener l = target.listener;
                if (l == null) {
                    return;
                }
                l.onVoiceInputCreate();
                if (!TextUtils.isEmpty(text)) {
                    l.onResult(text, true);
                }
                l.onVoiceInputDestroy();
            }
        });
    }
}
