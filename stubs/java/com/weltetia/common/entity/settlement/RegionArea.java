// Stand-in for the host platform's region item ({id, name}) inside RealRegion and AddressRegion.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class RegionArea implements Serializable {

    public int id;
    public String name;

    public String getName() {
        return name;
    }
}
