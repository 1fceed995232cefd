package com.jd.lib.address.model;

/**
 * Email, post code and telephone of overseas / HK-Macau-Taiwan addresses.
 */
public class AddressInputOtherModel {
    /**
     * All start null.
     */
    public String email;
    public String postCode;
    public String telephone;
}
