/*
 * Final event type that forwards its action string to BaseEvent unchanged.
 */
package com.jd.lib.address.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class AddressStatusEvent extends BaseEvent {
    public AddressStatusEvent(String act){
        super(act);
    }
}
