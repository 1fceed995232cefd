package com.jd.lib.address.model;

import com.jd.lib.address.entity.AddressData;

/**
 * Model of the easy-buy switch and its payment / shipment / order options.
 */
public class EasyBuySwitchModel {
    /**
     * The pick and payment fields are held separately from those in addressData.
     */
    public AddressData addressData;
    public boolean isSwitchShown;
    public boolean isEasyBuy;
    public boolean isDomestic;
    public boolean isNewAddress;
    public int paymentId;
    public int pickId;
    public String pickName;
}
