package com.jd.lib.address.entity;

import org.json.JSONObject;

/**
 * Payload of an address add/update request; toJsonObject gives the request body.
 */
public interface AddressInfo3 {
    /**
     * May return null; EasyAddressResultData does when its JSON text fails to parse.
     */
    JSONObject toJsonObject();
}
