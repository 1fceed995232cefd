package com.jd.lib.address.entity;

/**
 * Model of the detail-address row.
 */
public class AddressDetailEntity {
    /**
     * A plain holder: the content starts null and the flag false.
     */
    public String addressDetailContent;
    public boolean isShowDetailAddressTip;
}
