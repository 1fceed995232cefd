/*
 * Final AddressBaseEvent subtype; the action string goes straight to the parent constructor.
 */
package com.jd.lib.address.event;

public final class EasyBuyEvent extends AddressBaseEvent {
    public EasyBuyEvent(String act){
        super(act);
    }
}
