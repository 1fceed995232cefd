package com.jd.lib.address.entity;

import com.weltetia.common.entity.AddressGlobal;

/**
 * Configures the region row: the explanation link, and whether the picker opens by itself.
 */
public class AddressRegionEntity {
    public String areaExplainMsg;
    public String areaExplainUrl;
    public boolean isAreaWrong;
    /**
     * Primitive here, so the "not stated" null of AddressData.isNoIdTown cannot be held.
     */
    public boolean isNoIdTown;
    public AddressGlobal addressGlobal;
}
