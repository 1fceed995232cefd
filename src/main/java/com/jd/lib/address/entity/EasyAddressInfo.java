/*
 * Flat set of public fields that EasyAddressResultData serializes as its "address" object. It
 * holds no logic, so each value is whatever the caller sets before the request body is built.
 */
package com.jd.lib.address.entity;

/**
 * The "address" object of the easy-buy save request; field names are the JSON keys.
 */
public class EasyAddressInfo {
    public long id;
    public int provinceId;
    public int cityId;
    public int countyId;
    public int townId;
    public int paymentId;
    public int pickId;
    public int retTag;
    public int tagSource;
    public int coord_type;

    public boolean addressDefault;
    public boolean easyBuy;
    public boolean defaultFirst;

    public String addressDetail;
    public String areaCode;
    public String fullAddress;
    public String mobile;
    public String name;
    public String nameCode;
    public String postCode;
    public String pickName;
    public String phone;
    public String email;
    public String userDefinedTag;

    public double latitude;
    public double longitude;
}
