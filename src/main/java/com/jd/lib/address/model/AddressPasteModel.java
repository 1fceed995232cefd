package com.jd.lib.address.model;

import com.weltetia.common.entity.settlement.AddressIntelligentReminder;

/**
 * Model of the paste-and-parse box.
 */
public class AddressPasteModel {
    /**
     * Both fields start unset: null and false.
     */
    public AddressIntelligentReminder mAddressIntelligentReminder;
    public boolean mIsCloseClipboard;
    /**
     * 1 uses the layout with the floating extra view.
     */
    public int sourceType;
}
