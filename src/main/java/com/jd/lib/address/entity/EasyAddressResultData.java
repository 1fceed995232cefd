/*
 * Builds the request body by serializing this object, nested address included, to JSON text with
 * JDJSON and reparsing that text as a JSONObject.
 */
package com.jd.lib.address.entity;

import com.jd.framework.json.JDJSON;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of the easyBuyInsertAddress / easyBuyUpdateAddress request.
 */
public class EasyAddressResultData implements AddressInfo3 {
    public EasyAddressInfo address;
    public boolean supportAllEncode;
    public boolean validRegion;

    @Override
    public JSONObject toJsonObject() {
        try {
            return new JSONObject(JDJSON.toJSONString(this));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
