// Stand-in for the host platform's request description: functionId, JSON body, listener and flags.
package com.weltetia.jdsdk.network.toolbox;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpSetting {

    private String functionId;
    private JSONObject jsonParams = new JSONObject();
    private HttpGroup.HttpTaskListener listener;
    private int effect;

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    /** Replaces the whole body; later putJsonParam calls add to it. */
    public void setJsonParams(JSONObject params) {
        this.jsonParams = params == null ? new JSONObject() : params;
    }

    /** Adds one body key; a null value (or a NaN number) leaves the key out. */
    public void putJsonParam(String key, Object value) {
        try {
            jsonParams.put(key, value);
        } catch (JSONException e) {
            jsonParams.remove(key);
        }
    }

    public void setListener(HttpGroup.HttpTaskListener listener) {
        this.listener = listener;
    }

    public void setUseFastJsonParser(boolean useFastJsonParser) {
    }

    /** true: the platform itself reports failures to the user (not done by this stand-in). */
    public void setNotifyUser(boolean notifyUser) {
    }

    /** 1: show a loading indicator on the owning activity while the request runs. */
    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setAlertErrorDialogType(int type) {
    }

    String getFunctionId() {
        return functionId;
    }

    JSONObject getJsonParams() {
        return jsonParams;
    }

    HttpGroup.HttpTaskListener getListener() {
        return listener;
    }

    int getEffect() {
        return effect;
    }
}
