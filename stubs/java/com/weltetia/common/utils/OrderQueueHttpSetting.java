// Stand-in for the host platform's queued checkout request setting: adds the transfer JSON to the body.
package com.weltetia.common.utils;

import android.text.TextUtils;

import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderQueueHttpSetting extends HttpSetting {

    public OrderQueueHttpSetting() {
    }

    /** The stand-in has no queue, so nothing is cancelled. */
    public void setOnQueueCancelListener(JDGetWayQueueTools.OnQueueCancelListener listener) {
    }

    public void setTransferJson(String transferJson) {
        putJsonText("transferJson", transferJson);
    }

    public void setAddTransferJson(String addTransferJson) {
        putJsonText("addTransferJson", addTransferJson);
    }

    /** Sends the text as a JSON object when it is one, else as a string; empty text is left out. */
    private void putJsonText(String key, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            putJsonParam(key, new JSONObject(text));
        } catch (JSONException e) {
            putJsonParam(key, text);
        }
    }
}
