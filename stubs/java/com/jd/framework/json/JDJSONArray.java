// Stand-in for the host platform's JSON array: a fastjson array read with org.json-style opt* defaults.
package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class JDJSONArray extends JDJSON {

    private final JSONArray json;

    public JDJSONArray(JSONArray json) {
        this.json = json == null ? new JSONArray() : json;
    }

    public int size() {
        return json.size();
    }

    /** null when out of range or not an object. */
    public JDJSONObject optJSONObject(int index) {
        Object value = index >= 0 && index < json.size() ? json.get(index) : null;
        return value instanceof JSONObject ? new JDJSONObject((JSONObject) value) : null;
    }

    /** The JSON text. */
    @Override
    public String toString() {
        return json.toJSONString();
    }
}
