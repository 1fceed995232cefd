/*
 * Final BaseEvent subtype; the no-argument constructor leaves the action to BaseEvent's defaults.
 */
package com.jd.lib.address.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class PinAddressEvent extends BaseEvent {
    public PinAddressEvent() {
    }

    public PinAddressEvent(String act) {
        super(act);
    }
}
