package com.jd.lib.address.entity;

/**
 * The view-side slice of AddressInitData that feeds the input rows.
 */
public class AddressInputEntity {
    /**
     * All fields start unset; pageType 0 is neither new (1) nor edit (2).
     */
    public AddressData addressData;
    public int pageType;
    public boolean isOpenLocate;
    public boolean isShowDetailAddressTip;

    public AddressInputEntity() {
    }
}
