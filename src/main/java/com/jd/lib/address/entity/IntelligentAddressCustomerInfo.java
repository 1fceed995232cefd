package com.jd.lib.address.entity;

import java.io.Serializable;

/**
 * Name, phone, region and detail found by the address parse; field names are the JSON keys.
 */
public class IntelligentAddressCustomerInfo implements Serializable {
    /**
     * Ids are long here but int in AddressData, so copying them narrows the value.
     */
    public long IdProvince;
    public long IdCity;
    /**
     * The county id.
     */
    public long Country;
    public long IdTown;
    public String provinceName;
    public String cityName;
    public String countryName;
    public String townName;
    public String Name;
    public String Phone;
    public String addressDetail;

    public IntelligentAddressCustomerInfo() {
    }
}
