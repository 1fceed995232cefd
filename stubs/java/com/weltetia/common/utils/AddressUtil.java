// Stand-in for the host platform's address helper: the process-wide current address and encrypted JSON values.
package com.weltetia.common.utils;

import android.text.TextUtils;

import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.DesCommonUtils;

import org.json.JSONObject;

public class AddressUtil {

    private static AddressGlobal addressGlobal;

    /** The current address of the app; an empty one until something is stored. */
    public static synchronized AddressGlobal getAddressGlobal() {
        if (addressGlobal == null) {
            addressGlobal = new AddressGlobal();
        }
        return addressGlobal;
    }

    public static synchronized void updateAddressGlobal(AddressGlobal global) {
        addressGlobal = global;
    }

    /** Puts value under key, 3DES-encrypted with the shared key; an empty value is put as "". */
    public static void encodeValue(JSONObject json, String key, String value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, TextUtils.isEmpty(value) ? "" : DesCommonUtils.encryptThreeDESECB(value, DesCommonUtils.key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
