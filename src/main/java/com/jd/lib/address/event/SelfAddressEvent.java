/*
 * Final BaseEvent subtype posted for self-address edit outcomes, keyed by action string.
 */
package com.jd.lib.address.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class SelfAddressEvent extends BaseEvent {
    public SelfAddressEvent(String act){
        super(act);
    }
}
