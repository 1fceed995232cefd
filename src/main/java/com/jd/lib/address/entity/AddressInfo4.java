package com.jd.lib.address.entity;

import java.io.Serializable;

/**
 * Settlement context of an address query: address text, SKU list, transfer JSONs and payment type.
 */
public class AddressInfo4 implements Serializable {
    /**
     * Strings start null and paymentId 0 until the caller fills them.
     */
    public String where;
    /**
     * JSON array text of the SKUs.
     */
    public String pickAddressSkus;
    public String transferJson;
    public String addTransferJson;
    public int paymentId;

    public AddressInfo4() {
    }
}
