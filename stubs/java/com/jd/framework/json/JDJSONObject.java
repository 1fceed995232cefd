// Stand-in for the host platform's JSON object: a fastjson object read with org.json-style opt* defaults.
package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JDJSONObject extends JDJSON {

    private final JSONObject json;

    public JDJSONObject(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    /** null when absent or not an object. */
    public JDJSONObject optJSONObject(String key) {
        Object value = json.get(key);
        return value instanceof JSONObject ? new JDJSONObject((JSONObject) value) : null;
    }

    /** null when absent or not an array. */
    public JDJSONArray optJSONArray(String key) {
        Object value = json.get(key);
        return value instanceof JSONArray ? new JDJSONArray((JSONArray) value) : null;
    }

    /** "" when absent or null. */
    public String optString(String key) {
        Object value = json.get(key);
        return value == null ? "" : value.toString();
    }

    /** false when absent or not a boolean. */
    public boolean optBoolean(String key) {
        try {
            return json.getBooleanValue(key);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** 0 when absent or not a number. */
    public int optInt(String key) {
        try {
            return json.getIntValue(key);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The JSON text. */
    @Override
    public String toString() {
        return json.toJSONString();
    }
}
