/*
 * Final BaseEvent subtype posted by the address-list callbacks, keyed by action string.
 */
package com.jd.lib.address.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class EditAddressEvent extends BaseEvent {
    public EditAddressEvent(String act){
        super(act);
    }
}
