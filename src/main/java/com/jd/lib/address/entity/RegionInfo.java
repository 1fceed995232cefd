package com.jd.lib.address.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One letter group of the city list: the group label and its cities.
 */
public class RegionInfo implements Serializable {
    /**
     * Both start null; regionItems is not initialized.
     */
    public String sortName;
    public List<RegionItem> regionItems;
}
