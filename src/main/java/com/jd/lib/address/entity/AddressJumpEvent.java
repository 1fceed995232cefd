package com.jd.lib.address.entity;

import java.io.Serializable;

/**
 * The easy-buy draft; also the payload that opens the self-pick page.
 */
public class AddressJumpEvent implements Serializable {
    /**
     * Must stay Serializable for this event to serialize; AddressData implements Serializable.
     */
    public AddressData addressData;
    public int paymentId;
    public int pickId;
    public String pickName;
    public boolean isPayOnline;
    public boolean isZiti;
    public boolean isJump2Order;
}
