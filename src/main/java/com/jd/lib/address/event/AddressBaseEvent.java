/*
 * Address event base that hands its action string to BaseEvent.
 */
package com.jd.lib.address.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public class AddressBaseEvent extends BaseEvent {

    public AddressBaseEvent(String act) {
        super(act);
    }
}
