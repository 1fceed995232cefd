package com.jd.lib.address.model;

import com.weltetia.common.entity.settlement.AddressTagInfo;

import java.util.List;

/**
 * The three preset tags and the tag selected at start.
 */
public class AddressTagModel {
    /**
     * Both start null.
     */
    public List<AddressTagInfo> addressTagInfoList;
    public AddressTagInfo selectedAddressInfo;
}
