// Stand-in for the host platform's response: the answer text parsed as JSON.
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.framework.json.JDJSONObject;

public class HttpResponse {

    private final String text;
    private JDJSONObject json;

    public HttpResponse(String text) {
        this.text = text;
    }

    /** The body as a JSON object, or null when it is not one. */
    public JDJSONObject getFastJsonObject() {
        if (json == null && text != null) {
            try {
                Object parsed = JSON.parse(text);
                if (parsed instanceof JSONObject) {
                    json = new JDJSONObject((JSONObject) parsed);
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return json;
    }

    /** The body's "code" value; 0 when absent. */
    public int getCode() {
        JDJSONObject body = getFastJsonObject();
        return body == null ? 0 : body.optInt("code");
    }
}
