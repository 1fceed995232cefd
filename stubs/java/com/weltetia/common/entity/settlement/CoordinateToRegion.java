// Stand-in for the host platform's coordinate-to-region answer (the region of a map position).
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class CoordinateToRegion implements Serializable {

    /** 0 means success. */
    public int code;
    public String message;
    public boolean isCloseLocateCity;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;
    public double latitude;
    public double longitude;
    public String coord_type;
    public AddressRegion address;

    public AddressRegion getAddress() { return address; }
}
