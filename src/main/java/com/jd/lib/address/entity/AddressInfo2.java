package com.jd.lib.address.entity;

import org.json.JSONObject;

/**
 * Descriptor of an easy-buy insert/update request: the method tag, the functionId and the JSON body.
 */
public class AddressInfo2 {
    /**
     * All three start null. setParams keeps the same JSONObject reference and getJsonParams
     * returns it, so later edits to that object show here.
     */
    private String method;
    private String functionId;
    private JSONObject params;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * The method ("insertAddress"/"updateAddress"); it only tags the listener.
     */
    public String getKey() {
        return method;
    }

    public String getFunctionId() {
        return functionId;
    }

    public JSONObject getJsonParams() {
        return params;
    }
}
